/*
 * Holds MallSearchSelectListEntity items in a BaseQuickAdapter that inflates the resLayoutId row
 * for each item; convert sets no view content.
 */
package com.norrorel.modulemall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.home.entity.MallSearchSelectListEntity

class MallSearchSelectListAdapter(
    resLayoutId: Int,
    data: List<MallSearchSelectListEntity>?,
) : BaseQuickAdapter<MallSearchSelectListEntity, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: MallSearchSelectListEntity?) {

    }
}
