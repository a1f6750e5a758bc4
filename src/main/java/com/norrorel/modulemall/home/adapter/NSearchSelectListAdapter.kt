/*
 * Holds NSearchSelectListEntity items for a list, but convert binds nothing, so each row appears
 * exactly as its layout was inflated.
 */
package com.norrorel.modulemall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.home.entity.NSearchSelectListEntity

class NSearchSelectListAdapter(resLayoutId: Int, data: List<NSearchSelectListEntity>?) :
    BaseQuickAdapter<NSearchSelectListEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: NSearchSelectListEntity?) {
    }
}
