/*
 * Binds one shop card per ActionShopBean: cover, title, score, sales, distance, delivery time,
 * price line and average spend. It then decides whether the closed marker and the delivery-type
 * badge are shown. Each card also hosts a RecyclerView whose tags are bound by the nested
 * NearbyInfoTagsAdapter.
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
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutActionEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage
import java.math.BigDecimal

class TakeOutActionAdapter(resLayoutId: Int, data: List<TakeOutActionEntity.ActionShopBean>?) :
    BaseQuickAdapter<TakeOutActionEntity.ActionShopBean, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: TakeOutActionEntity.ActionShopBean?) {
        helper.getView<ImageView>(R.id.iv_shop).loadImage(item!!.shop_cover_image)
        helper.setText(R.id.tv_goods_name, item.shop_title)
        helper.setText(R.id.tv_grade, item.composite_evaluate_score+"分")
        helper.setText(R.id.tv_scale, "销量"+item.sale_amount+"份")
        var distance= BigDecimal(item.distance).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        helper.setText(R.id.tv_distance, "${distance}km")
        helper.setText(R.id.tv_time, item.delivery_estimated_time.toString()+"分钟")
        helper.getView<TextView>(R.id.tv_old_delivery_price).centerLine()
        // A delivery price of 0 swaps in the free-delivery wording; otherwise the price is
        // appended. For example, a minimum of 20 and a price of 3 give 起送¥20 配送¥3.
        var sendPrice = if(item.delivery_price.toDouble()==0.0) " 免费送费" else " 配送¥"+item.delivery_price
        helper.setText(R.id.tv_describe, "起送¥"+item.delivery_order_amount+sendPrice)
        helper.getView<TextView>(R.id.tv_old_delivery_price).visibility=View.GONE
        helper.setText(R.id.tv_per_price, "人均¥"+item.perperson_consumption)

        val tv_close=helper.getView<TextView>(R.id.tv_close)
        // shop_isclose "1" shows tv_close outright. Otherwise tv_close shows only when
        // MyAppUtils.checkTakeoutShopIsBusiness returns false for the shop's business time.
        if (item.shop_isclose =="1"){
            tv_close.visibility=View.VISIBLE
        }else{
            if(MyAppUtils.checkTakeoutShopIsBusiness(item.takeout_shop_business_time)){
                tv_close.visibility=View.GONE
            }else{
                tv_close.visibility=View.VISIBLE
            }
        }
        val tv_pei_song=helper.getView<TextView>(R.id.tv_pei_song)
        // Only delivery_service_type "2" shows the tv_pei_song badge.
        if (item.delivery_service_type =="2"){
            tv_pei_song.visibility=View.VISIBLE
        }else{
            tv_pei_song.visibility=View.GONE
        }

        val mRecTopCategory = helper.getView<RecyclerView>(R.id.rec_shop_in_tags)
        // A new layout manager and a new tag adapter are set on every bind, so a recycled card
        // never keeps the previous shop's tags.
        mRecTopCategory.layoutManager = FlexboxLayoutManager(mContext)
        mRecTopCategory.adapter = NearbyInfoTagsAdapter(R.layout.item_take_out_shop_tag,item.shop_tags)
    }



    /**
     * Writes each tag's tag_title into tv_shop_long_tag.
     */
    class NearbyInfoTagsAdapter(resLayoutId:Int,data: List<TakeOutActionEntity.ActionShopBean.ShopTagsBean>):BaseQuickAdapter<TakeOutActionEntity.ActionShopBean.ShopTagsBean,BaseViewHolder>(resLayoutId,data){
        override fun convert(helper: BaseViewHolder, item: TakeOutActionEntity.ActionShopBean.ShopTagsBean?) {

            helper.setText(R.id.tv_shop_long_tag, item!!.tag_title)
        }

    }

}
