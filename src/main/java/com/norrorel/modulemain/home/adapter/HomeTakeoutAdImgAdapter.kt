/*
 * Binds a takeout advert's shop goods to item_home_takeout_ad_img rows, showing the cover image,
 * title and the sale price with a ¥ prefix. A struck-through old price is shown only when
 * market_price is not empty.
 */
package com.norrorel.modulemain.home.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.HomeAdTakeoutEntity
import com.xx.baseuilibrary.util.loadImage

class HomeTakeoutAdImgAdapter(private var list: List<HomeAdTakeoutEntity.ShopGoodsBean>): BaseQuickAdapter<HomeAdTakeoutEntity.ShopGoodsBean, BaseViewHolder>(R.layout.item_home_takeout_ad_img, list) {
    override fun convert(helper: BaseViewHolder?, item: HomeAdTakeoutEntity.ShopGoodsBean?) {
        helper?.getView<ImageView>(R.id.iv_img)?.loadImage(item!!.cover_image, radius = 4)
        helper!!.setText(R.id.tv_goods_price, "¥" + item!!.sale_price )
        helper.setText(R.id.tv_goods_name, item.goods_title )
        helper.getView<TextView>(R.id.tv_goods_price_old).apply {
            // TextUtils.isEmpty treats both null and "" as empty, and either case hides the view
            // with GONE so it takes no space.
            if(TextUtils.isEmpty(item.market_price)){
                visibility = View.GONE
            }else{
                // Visibility is set back explicitly because a recycled holder may have been hidden
                // by an earlier item that had no market price.
                visibility = View.VISIBLE
                paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                text = "¥"+item.market_price
            }
        }
    }

}
