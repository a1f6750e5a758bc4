/*
 * Shows each MainSearchHotEntity's search_title in the tv_hot view of the layout the caller
 * supplies.
 */
package com.norrorel.modulemain.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.MainSearchHotEntity

/**描述:搜索搜索
 */
class MainSearchHotAdapter(resLayoutId:Int, data: List<MainSearchHotEntity>?) : BaseQuickAdapter<MainSearchHotEntity, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: MainSearchHotEntity?) {
        // The item is asserted non-null, so a null entry in the data throws NullPointerException
        // during binding.
        helper.setText(R.id.tv_hot, item!!.search_title)
    }

}
