/*
 * Binds a list of image URL strings to item_home_img rows, loading each one into iv_img with a
 * corner radius of 4.
 */
package com.norrorel.modulemain.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.util.loadImage

class HomeImgAdapter(private var list: List<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_img, list) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // item!! throws if the list holds a null entry.
        helper?.getView<ImageView>(R.id.iv_img)?.loadImage(item!!, radius = 4)
    }

}
