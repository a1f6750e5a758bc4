/*
 * Fills each row, inflated from the given layout, with the search_title of a hot-search entity; no
 * other field of the entity is shown.
 */
package com.norrorel.modulegroup.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupSearchHotEntity

class GroupSearchHotAdapter(resLayoutId: Int, data: List<GroupSearchHotEntity>?) :
        BaseQuickAdapter<GroupSearchHotEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: GroupSearchHotEntity?) {
        helper.setText(R.id.tv_hot, item!!.search_title)
    }
}
