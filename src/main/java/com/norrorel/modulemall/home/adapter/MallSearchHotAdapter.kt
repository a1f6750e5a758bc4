/*
 * Shows the title of each hot search keyword, a MallSearchHotEntity, in tv_hot of the caller's row
 * layout; a null entry throws at the non-null assertion.
 */
package com.norrorel.modulemall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallSearchHotEntity

class MallSearchHotAdapter(resLayoutId: Int, data: List<MallSearchHotEntity>?) :
    BaseQuickAdapter<MallSearchHotEntity, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: MallSearchHotEntity?) {
        helper.setText(R.id.tv_hot, item!!.search_title)
    }
}
