/*
 * Shows each image URL string in iv_goods_cover, loaded through glideLoad with 5dp rounded
 * corners, one picture per row.
 */
package com.norrorel.modulegroup.home.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulegroup.R

class GroupGoodsDetailsImageAdapter(resLayoutId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.getView<ImageView>(R.id.iv_goods_cover).glideLoad(item, radius = ConvertUtils.dp2px(5f))
    }

}
