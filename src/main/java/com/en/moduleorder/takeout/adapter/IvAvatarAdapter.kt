/*
 * Binds each string in the list to the row's ImageView through loadImage, passing qishou1 for both
 * drawable arguments and true as the last one.
 */
package com.en.moduleorder.takeout.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.xx.baseuilibrary.util.loadImage

class IvAvatarAdapter(list: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    com.en.moduleorder.R.layout.item_takeout_iv,list
) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val view = helper!!.getView<ImageView>(R.id.iv)
        loadImage(view, item, R.drawable.qishou1, R.drawable.qishou1,true)
    }

}
