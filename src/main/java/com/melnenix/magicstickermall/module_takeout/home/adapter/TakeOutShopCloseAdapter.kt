/*
 * Binds rows of a recommended-shop list: cover image, title, score, sales, distance, delivery
 * time, delivery-fee text, per-person spend, a nested tag list, and badges for closed and delivery
 * service. The fee text is chosen from three cases checked in order. The closed badge depends
 * first on shop_isclose and then on the business-hours check in MyAppUtils. Tags are drawn by the
 * nested NearbyInfoTagsAdapter, which is created anew on every bind.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.MyAppUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.CloseRecommendShopEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import java.math.BigDecimal

class TakeOutShopCloseAdapter(resLayoutId: Int, data: List<CloseRecommendShopEntity>?) :
    BaseQuickAdapter<CloseRecommendShopEntity, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: CloseRecommendShopEntity?) {
        //图片
        helper.getView<ImageView>(R.id.iv_shop).loadImage(item!!.shop_cover_image)

        //商户名称
        helper.setText(R.id.tv_goods_name,item.shop_title)
        //分数
        helper.setText(R.id.tv_grade,item.composite_evaluate_score.toString()+"分")
        //销量
        helper.setText(R.id.tv_scale,"销量"+item.sale_amount+"份")
        //距离 保留两位小数
        helper.setText(R.id.tv_distance, BigDecimal(item.distance).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString()+"km")
        //外送时间
        helper.setText(R.id.tv_time, item.delivery_estimated_time.toString() + "分钟")
        //配送费
        val tvOldDeliveryPrice = helper.getView<TextView>(R.id.tv_old_delivery_price)
        tvOldDeliveryPrice.centerLine()
        // A zero fee is checked first, so it hides the old price and shows free delivery whatever
        // is_delivery_discount holds.
        if (item.delivery_price.toDouble() == 0.00) {
            // 免配送
            tvOldDeliveryPrice.visibility = View.GONE
            helper.setText(R.id.tv_describe, "起送¥${item.delivery_order_amount}  免配送费")
        } else if (item.is_delivery_discount == "0") {
            tvOldDeliveryPrice.visibility = View.GONE
            helper.setText(R.id.tv_describe, "起送¥${item.delivery_order_amount}  配送¥${item.delivery_price}")
        } else {
            // 满减
            tvOldDeliveryPrice.visibility = View.VISIBLE
            helper.setText(R.id.tv_describe, "起送¥${item.delivery_order_amount}  配送¥${item.delivery_discount}")
            tvOldDeliveryPrice.text = "¥${item.delivery_price}"
        }
        //人均
        helper.setText(R.id.tv_per_price,"人均¥"+item.perperson_consumption)

        //标签
        val recShopInTags = helper.getView<RecyclerView>(R.id.rec_shop_in_tags)
        // Layout manager and adapter are replaced on each bind, so a recycled row shows only this
        // shop's tags, laid out by Flexbox.
        recShopInTags.layoutManager = FlexboxLayoutManager(mContext)
        recShopInTags.adapter = NearbyInfoTagsAdapter(R.layout.item_take_out_shop_tag, item.shop_tags)

        // 歇业

        if (item.shop_isclose=="1"){
            // A shop flagged "1" shows the badge without checking hours. Otherwise the badge shows
            // only when the business-time check returns false.
            helper.getView<TextView>(R.id.tv_close).visibility = View.VISIBLE
        }else{
            //营业中 true 休息中falase
            if (MyAppUtils.checkTakeoutShopIsBusiness(item.takeout_shop_business_time)) {
                helper.getView<TextView>(R.id.tv_close).visibility = View.GONE
            } else {
                helper.getView<TextView>(R.id.tv_close).visibility = View.VISIBLE

            }
      }


        // 配送
        if (item.delivery_service_type=="2"){
            // The badge shows only when delivery_service_type is "2", and is hidden for any other
            // value.
            helper.getView<TextView>(R.id.tv_pei_song).visibility = View.VISIBLE
        }else{
            helper.getView<TextView>(R.id.tv_pei_song).visibility = View.GONE

        }
    }

    class NearbyInfoTagsAdapter(resLayoutId: Int, data: List<CloseRecommendShopEntity.ShopTagsBean>?) : BaseQuickAdapter<CloseRecommendShopEntity.ShopTagsBean, BaseViewHolder>(resLayoutId, data) {

        /**
         * Each tag cell shows only its tag_title.
         */
        override fun convert(helper: BaseViewHolder, item: CloseRecommendShopEntity.ShopTagsBean?) {
            helper.setText(R.id.tv_shop_long_tag, item!!.tag_title)
        }
    }
}
