/*
 * Binds one recommended shop per list row: cover image, title, score, sales, distance, delivery
 * time, pricing line, per-person price, tag list, closed label and delivery tag. Each convert call
 * sets the visibility of every conditional view in all of its branches, so recycled rows never
 * keep a previous shop's state. The nested tag adapter is rebuilt for each row from the item's
 * shop_tags.
 */
package com.melnenix.magicstickermall.module_takeout.cart.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.MyAppUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutLovelyEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * convert expects the given row layout to contain ids such as iv_shop, tv_describe,
 * tv_old_delivery_price, rec_shop_in_tags, tv_close and tv_pei_song.
 */
class TakeOutCartLovelyAdapter : BaseQuickAdapter<TakeOutLovelyEntity, BaseViewHolder> {
    constructor(layoutResId: Int, data: List<TakeOutLovelyEntity>?)
            : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: TakeOutLovelyEntity?) {
        val mIvImg = helper.getView<ImageView>(R.id.iv_shop)
        mIvImg.loadImage(item!!.shop_cover_image)
        helper.setText(R.id.tv_goods_name, item.shop_title)
        helper.setText(R.id.tv_grade, "${item.composite_evaluate_score}分")
        helper.setText(R.id.tv_scale, "销量${item.sale_amount}份")
        val distance = BigDecimal(item.distance).setScale(2, RoundingMode.HALF_UP).toDouble()
        helper.setText(R.id.tv_distance, "${distance}km")
        helper.setText(R.id.tv_time, "${item.delivery_estimated_time}分钟")
        val mTvOldDeliveryPrice = helper.getView<TextView>(R.id.tv_old_delivery_price)
        mTvOldDeliveryPrice.centerLine()
        // Three pricing cases: a zero delivery price shows the free-delivery text;
        // is_delivery_discount "0" shows the regular delivery_price; any other flag value shows
        // delivery_discount and reveals the old-price view holding delivery_price.
        if (item.delivery_price.toDouble() == 0.0) {
            mTvOldDeliveryPrice.visibility = View.GONE
            helper.setText(R.id.tv_describe, "起送¥${item.delivery_order_amount}  免配送费")
        } else {
            if (item.is_delivery_discount == "0") {
                mTvOldDeliveryPrice.visibility = View.GONE
                helper.setText(R.id.tv_describe, "起送¥${item.delivery_order_amount}  配送¥${item.delivery_price}")
            } else {
                mTvOldDeliveryPrice.visibility = View.VISIBLE
                helper.setText(R.id.tv_describe, "起送¥${item.delivery_order_amount}  配送¥${item.delivery_discount}")
                mTvOldDeliveryPrice.text = "¥${item.delivery_price}"
            }
        }
        helper.setText(R.id.tv_per_price, "人均¥${item.perperson_consumption}")
        val recyclerView = helper.getView<RecyclerView>(R.id.rec_shop_in_tags)
        // A new layout manager and tag adapter are created on every bind, so the tag list always
        // matches the current item.
        recyclerView.layoutManager = FlexboxLayoutManager(mContext)
        recyclerView.adapter = NearbyInfoTagsAdapter(R.layout.item_take_out_shop_tag, item.shop_tags)

        val orderTv: TextView = helper.getView(R.id.tv_close)
        //店铺关闭或不在营业时间内时显示关闭标签
        if (item.shop_isclose == "1") {
            orderTv.visibility = View.VISIBLE
        } else {
            // A shop not flagged closed still gets the close label when checkTakeoutShopIsBusiness
            // returns false for its business time.
            if (MyAppUtils.checkTakeoutShopIsBusiness(item.takeout_shop_business_time)) {
                orderTv.visibility = View.GONE
            } else {
                orderTv.visibility = View.VISIBLE
            }
        }
        //配送标签
        val peiSongTv: TextView = helper.getView(R.id.tv_pei_song)
        if (item.delivery_service_type == "2") {
            peiSongTv.visibility = View.VISIBLE
        } else {
            peiSongTv.visibility = View.GONE
        }
    }

    /**
     * Writes each tag's tag_title into tv_shop_long_tag of the given tag layout.
     */
    class NearbyInfoTagsAdapter : BaseQuickAdapter<TakeOutLovelyEntity.ShopTagsBean, BaseViewHolder>{
        constructor(layoutResId: Int, data: List<TakeOutLovelyEntity.ShopTagsBean>?)
                : super(layoutResId, data)
        override fun convert(helper: BaseViewHolder, item: TakeOutLovelyEntity.ShopTagsBean?) {
            helper.setText(R.id.tv_shop_long_tag, item!!.tag_title)
        }
    }
}
