/*
 * Lists Rights1 entries by name and icon, using a layout chosen by the caller and starting from an
 * empty list.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.Rights1

class ExplainLevelAdapter
    /**
     * Any layout passed in must hold the views tvText and ivIcon, because convert looks both up by
     * id.
     */
    constructor(layoutResId: Int) : BaseQuickAdapter<Rights1, BaseViewHolder>(layoutResId, arrayListOf()) {

    override fun convert(helper: BaseViewHolder, item: Rights1) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tvText).text = item.name
            findViewById<ImageView>(R.id.ivIcon).glideLoad(item.icon)
        }
    }
}
