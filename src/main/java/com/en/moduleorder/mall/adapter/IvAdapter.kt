/*
 * Shows image URLs as square thumbnails with 6-unit rounded corners, each sized so five fit across
 * the screen width minus 80dp.
 */
package com.en.moduleorder.mall.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

class IvAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_iv) {

    /**
     * Computed once per adapter; e.g. a 1080px screen where 80dp is 240px gives (1080 - 240) / 5 =
     * 168px per side, with integer division dropping any remainder.
     */
    private var w = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)) / 5

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val iv = helper!!.getView<ImageView>(R.id.iv)
        iv.setWidthHeight(w, w)
        iv.loadImage(item!!, radius = 6)
    }
}
