/*
 * Shows each hot search entry's search_title as the text of its row.
 */
package com.norrorel.modulemall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NSearchHotEntity

class NSearchHotAdapter(resLayoutId: Int, data: List<NSearchHotEntity>?) :
    BaseQuickAdapter<NSearchHotEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: NSearchHotEntity?) {
        helper.setText(R.id.tv_hot, item!!.search_title)
    }
}
