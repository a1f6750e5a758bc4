/*
 * Binds retail goods setting rows: each row shows the retail name, up to two images loaded through
 * glideLoad with radius 5, and a Switch that reflects isIs_show and reports its clicks back to the
 * adapter's host.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.RatioImageView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbRetailGoodsSetEntity

class HxbRetailGoodsSetAdapter :
    BaseQuickAdapter<HxbRetailGoodsSetEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_retail_goods_set) {
    override fun convert(helper: BaseViewHolder?, item: HxbRetailGoodsSetEntity.DataBean?) {
        if (helper == null || item == null) return
        helper.itemView.apply {
            findViewById<TextView>(R.id.txt_title).text = item.retail_name
            // The size check guards get(0) against an empty list; only the first URL goes to img1.
            if (item.img_url_list.size > 0)
                findViewById<RatioImageView>(R.id.img1).glideLoad(item.img_url_list.get(0), radius = 5)
            // A list with fewer than two entries is treated like an empty second URL. An
            // empty second URL makes img2 INVISIBLE, so it still keeps its space.
            if (item.img_url_list.size < 2 || item.img_url_list.get(1) == "") {
                findViewById<RatioImageView>(R.id.img2).visibility = View.INVISIBLE
            } else {
                findViewById<RatioImageView>(R.id.img2).visibility = View.VISIBLE
                findViewById<RatioImageView>(R.id.img2).glideLoad(item.img_url_list.get(1), radius = 5)
            }
            // isChecked only mirrors the data here; the click is registered as a child click, so
            // BaseQuickAdapter passes it to the host's OnItemChildClickListener along with the row
            // position.
            findViewById<Switch>(R.id.sw).isChecked = item.isIs_show
            helper.addOnClickListener(R.id.sw)
        }
    }
}
