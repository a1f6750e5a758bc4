/*
 * Shows a grid of image strings for a refund request, where one special entry stands for an
 * add-image tile. Real entries are loaded by Glide and get a visible close button. Close taps go
 * to the adapter's child-click listener.
 */
package com.en.moduleorder.hxb.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R

class HxbRefundImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_add) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            // "1" marks the add-image placeholder
            if (item == "1"){
                // The add tile hides its close button, so it can't be removed through that view,
                // and it shows a bundled mipmap image instead of a loaded one.
                helper.itemView.findViewById<ImageView>(R.id.img_close).visibility = View.GONE
                Glide.with(helper.itemView.context).load(R.mipmap.img_hxb_refund_img).into(helper.itemView.findViewById(R.id.img))
            }else{
                helper.itemView.findViewById<ImageView>(R.id.img_close).visibility = View.VISIBLE
                // Any other string is handed straight to Glide as its load source, with no check
                // on its form.
                Glide.with(helper.itemView.context).load(item).into(helper.itemView.findViewById(R.id.img))
            }
            // Registered for every row, including the add tile, where the close view is gone and
            // so can't be tapped.
            helper.addOnClickListener(R.id.img_close)
        }
    }
}
