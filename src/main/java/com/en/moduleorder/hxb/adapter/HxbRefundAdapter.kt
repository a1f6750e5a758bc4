/*
 * Binds each goods line of an order detail into an item_hxb_refund row, filling the image, title,
 * spec and quantity.
 */
package com.en.moduleorder.hxb.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.moduleorder.R
import com.en.moduleorder.hxb.entity.HxbOrderListDetailsEntity

class HxbRefundAdapter : BaseQuickAdapter<HxbOrderListDetailsEntity.GoodsBean, BaseViewHolder>(R.layout.item_hxb_refund){
    override fun convert(helper: BaseViewHolder?, item: HxbOrderListDetailsEntity.GoodsBean?) {
        // Only binds when both the holder and the item are non-null.
        if (null != helper && null != item){
            // Loads cover_img through the shared glideLoad extension, passing it a radius of 5.
            helper.itemView.findViewById<ImageView>(R.id.img_photo).glideLoad(item.cover_img,radius = 5)
            helper.itemView.findViewById<TextView>(R.id.txt_name).text = item.goods_title
            helper.itemView.findViewById<TextView>(R.id.txt_spec).text = item.spec_text
            // The quantity gets a leading "x", so a goods_num of 3 reads "x3".
            helper.itemView.findViewById<TextView>(R.id.txt_number).text = "x" + item.goods_num
        }
    }
}
