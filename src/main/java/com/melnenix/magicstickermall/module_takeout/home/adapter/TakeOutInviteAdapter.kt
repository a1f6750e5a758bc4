/*
 * Binds one shop row of the invite-to-browse list from a TakeOutInviteEntity, using the same view
 * ids and rules as the nearby rows on the home page. Each row shows the score, sales, rounded
 * distance, delivery time, a three-way delivery-fee line, the per-person price, closed and
 * delivery-type badges, and a flexbox list of tags. Every view that one branch shows is hidden by
 * the other, because rows are recycled. The nested NearbyInfoTagsAdapter is created per bind and
 * writes only tag titles.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.MyAppUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutInviteEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

import java.math.BigDecimal

/**
 * description: 邀请逛店
 */
class TakeOutInviteAdapter(resLayoutId: Int, data: List<TakeOutInviteEntity>?)
    : BaseQuickAdapter<TakeOutInviteEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: TakeOutInviteEntity?) {
        helper.apply {
            val iv = getView<ImageView>(R.id.iv_shop)
            iv.loadImage(item!!.shop_cover_image)
            setText(R.id.tv_goods_name,item.shop_title)
            setText(R.id.tv_grade, item.composite_evaluate_score + "分")//评分
            setText(R.id.tv_scale, "销量" + item.sale_amount + "份")//销量
            // Rounds half-up to two decimals and converts back to Double, so trailing zeros drop:
            // 0.125 shows "0.13km" and 3.0 shows "3.0km".
            val disBig = BigDecimal(item.distance).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            setText(R.id.tv_distance, disBig.toString() + "km")//距离
            setText(R.id.tv_time, "${item.delivery_estimated_time}分钟")//配送时间


            val oldDeliveryPrice = getView<TextView>(R.id.tv_old_delivery_price)
            oldDeliveryPrice.centerLine()
            // A price that parses to 0.0 shows the free-delivery text and hides the old price.
            // Otherwise, is_delivery_discount "0" shows delivery_price, and any other value shows
            // delivery_discount and puts delivery_price into the old-price view.
            if (item.delivery_price.toDouble()==0.0){/*配送费为0*/
                oldDeliveryPrice.visibility= View.GONE
                setText(R.id.tv_describe, "起送¥${item.delivery_order_amount}  免配送费")
            }else{

                if (item.is_delivery_discount == "0"){//配送费不打折
                    oldDeliveryPrice.visibility= View.GONE
                    setText(R.id.tv_describe, "起送¥${item.delivery_order_amount}  配送¥${item.delivery_price}")
                }else{//打折
                    oldDeliveryPrice.visibility= View.VISIBLE
                    setText(R.id.tv_describe, "起送¥${item.delivery_order_amount}  配送¥${item.delivery_discount}")//配送费
                    oldDeliveryPrice.text  ="¥${item.delivery_price}"
                }
            }

            setText(R.id.tv_per_price, "人均¥${item.perperson_consumption}")//人均价格
            //休息
            val tvClose = getView<TextView>(R.id.tv_close)
            // The closed badge shows for shop_isclose "1". Otherwise it shows only when the
            // business-time check on takeout_shop_business_time returns false.
            if(item.shop_isclose == "1"){
                tvClose.visibility= View.VISIBLE
            }else{
                if (MyAppUtils.checkTakeoutShopIsBusiness(item.takeout_shop_business_time)){
                    tvClose.visibility= View.GONE
                }else{
                    tvClose.visibility= View.VISIBLE
                }
            }
            //配送类型为2时显示
            val tvPeiSong = getView<TextView>(R.id.tv_pei_song)
            // Only delivery_service_type "2" shows this badge, and any other value, including
            // null, hides it.
            if (item.delivery_service_type =="2"){
                tvPeiSong.visibility=View.VISIBLE
            }else{
                tvPeiSong.visibility=View.GONE
            }
            // A fresh layout manager and tag adapter on each bind keep a recycled row from showing
            // the previous shop's tags.
            getView<RecyclerView>(R.id.rec_shop_in_tags).run {
                layoutManager= FlexboxLayoutManager(mContext)
                adapter=NearbyInfoTagsAdapter(R.layout.item_take_out_shop_tag,item.shop_tags)
            }
        }
    }

    class NearbyInfoTagsAdapter(resLayoutId:Int,data: List<TakeOutInviteEntity.ShopTagsBean>?) : BaseQuickAdapter<TakeOutInviteEntity.ShopTagsBean, BaseViewHolder>(resLayoutId,data){
        override fun convert(helper: BaseViewHolder, item: TakeOutInviteEntity.ShopTagsBean?) {
            helper.run {
                setText(R.id.tv_shop_long_tag,item!!.tag_title)
            }
        }
    }
}
