/*
 * Inflates the caller-supplied layout once for each MainSearchSelectListEntity but binds nothing,
 * so every row shows only the layout's static content.
 */
package com.norrorel.modulemain.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.home.entity.MainSearchSelectListEntity

class MainSearchSelectListAdapter(resLayoutId:Int, data: List<MainSearchSelectListEntity>?) : BaseQuickAdapter<MainSearchSelectListEntity, BaseViewHolder>(resLayoutId, data) {
    /**
     * Changing the data changes only the number of rows.
     */
    override fun convert(helper: BaseViewHolder?, item: MainSearchSelectListEntity?) {
        // 不绑定任何数据
    }
}
