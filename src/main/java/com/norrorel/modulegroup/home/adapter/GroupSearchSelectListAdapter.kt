/*
 * Gives the quick adapter its list of GroupSearchSelectListEntity items and the row layout id,
 * which the base class inflates for each position.
 */
package com.norrorel.modulegroup.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.home.entity.GroupSearchSelectListEntity

class GroupSearchSelectListAdapter(resLayoutId: Int, data: List<GroupSearchSelectListEntity>?) :
        BaseQuickAdapter<GroupSearchSelectListEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: GroupSearchSelectListEntity?) {

    }
}
