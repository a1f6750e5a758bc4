/*
 * Binds one category cell: it shows the item's title and, for every position except the tenth, the
 * item's cover image. At position 9, a bundled icon replaces the cover, but the title still comes
 * from that item.
 */
package com.norrorel.modulebuyabroad.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.CategoryChildren

/**
 *    desc   : 首页-其他分类
 */
class AbroadHomeOtherChildAdapter(data : List<CategoryChildren>) : BaseQuickAdapter<CategoryChildren, BaseViewHolder>(R.layout.item_abroad_home_category, data) {
    override fun convert(helper: BaseViewHolder?, item: CategoryChildren?) {
        // The holder is asserted non-null, but the item is not; with a null item, the title is set
        // from null.
        val imageView = helper!!.getView<ImageView>(R.id.circleImageView)
        helper.setText(R.id.tvText, item?.category_title)
        // The tenth cell is the "all categories" entry
        if (helper.layoutPosition == 9){
            imageView.glideLoad(R.mipmap.ic_category_all)
        }else {
            imageView.glideLoad(item?.category_cover_image.toString())
        }
    }
}
