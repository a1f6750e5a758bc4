/*
 * Binds shop search results: cover image, title, score, sales, rounded distance, delivery time and
 * a price line that switches to free-delivery wording. It also sets a closed badge from the shop
 * flag and business hours and a delivery-service badge. A nested flex-wrapped list uses
 * NearbyInfoTagsAdapter to show each tag's title.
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
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchEntity
import com.xx.baseuilibrary.util.loadImage

import java.math.BigDecimal

class TakeOutSearchShopAdapter(resLayoutId: Int, data: List<TakeOutSearchEntity.SearchShopBean>?) :
    BaseQuickAdapter<TakeOutSearchEntity.SearchShopBean, BaseViewHolder>(resLayoutId,data){
    override fun convert(helper: BaseViewHolder, item: TakeOutSearchEntity.SearchShopBean?) {
        val iv = helper.getView<ImageView>(R.id.iv_shop)
        iv.loadImage(item!!.shop_cover_image)
        helper.setText(R.id.tv_goods_name,item.shop_title)
        helper.setText(R.id.tv_grade,"${item.composite_evaluate_score}分")
        helper.setText(R.id.tv_scale,"销量${item.sale_amount}份")
        // The distance is rounded half-up to two places and printed as a Double, so 2.3456 shows
        // as 2.35km and 1.5 shows as 1.5km, not 1.50km.
        val distance = BigDecimal(item.distance).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        helper.setText(R.id.tv_distance,"${distance}km")
        helper.setText(R.id.tv_time,"${item.delivery_estimated_time}分钟")
        // A delivery price that parses to zero replaces the delivery fee with the free-delivery
        // wording.
        if(item.delivery_price.toDouble() == 0.0){
            helper.setText(R.id.tv_describe,"起送¥${item.delivery_order_amount} 免配送费 人均¥${item.perperson_consumption}")
        }else{
            helper.setText(R.id.tv_describe,"起送¥${item.delivery_order_amount} 配送¥${item.delivery_price} 人均¥${item.perperson_consumption}")
        }
        // setGone with false hides both views on every bind.
        helper.setGone(R.id.tv_per_price,false).setGone(R.id.tv_old_delivery_price,false)
        val tvClose = helper.getView<TextView>(R.id.tv_close)
        // The closed badge shows when shop_isclose is "1". Otherwise it shows when
        // MyAppUtils.checkTakeoutShopIsBusiness returns false for the shop's business time.
        if(item.shop_isclose == "1"){
            tvClose.visibility = View.VISIBLE
        }else{
            if(MyAppUtils.checkTakeoutShopIsBusiness(item.takeout_shop_business_time)){
                tvClose.visibility = View.GONE
            }else{
                tvClose.visibility = View.VISIBLE
            }
        }
        val tvPeiSong = helper.getView<TextView>(R.id.tv_pei_song)
        if(item.delivery_service_type == "2"){
            tvPeiSong.visibility = View.VISIBLE
        }else{
            tvPeiSong.visibility = View.GONE
        }
        val shopLabelRecycler = helper.getView<RecyclerView>(R.id.rec_shop_in_tags)
        // A new layout manager and tag adapter are built on every bind, so a recycled row never
        // keeps the previous shop's tags.
        shopLabelRecycler.layoutManager = FlexboxLayoutManager(mContext)
        val labelAdapter = NearbyInfoTagsAdapter(R.layout.item_take_out_shop_tag, item.shop_tags)
        shopLabelRecycler.adapter = labelAdapter
    }

    class NearbyInfoTagsAdapter(resLayoutId: Int, data: List<TakeOutSearchEntity.SearchShopBean.ShopTagsBean>?) :
        BaseQuickAdapter<TakeOutSearchEntity.SearchShopBean.ShopTagsBean, BaseViewHolder>(resLayoutId,data){
        override fun convert(helper: BaseViewHolder, item: TakeOutSearchEntity.SearchShopBean.ShopTagsBean?) {
            helper.setText(R.id.tv_shop_long_tag,item!!.tag_title)
        }
    }
}
