/*
 * Binds each cover entry's cover_title into its row's title view.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutCoverListEntity

/**
 * @desc 外卖封面列表
 */
class TakeOutCoverListAdapter(resLayoutId: Int, data: List<TakeOutCoverListEntity>?)
    : BaseQuickAdapter<TakeOutCoverListEntity, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: TakeOutCoverListEntity?) {
        // A null item throws instead of showing an empty title.
        helper.setText(R.id.tv_cover_title, item!!.cover_title)
    }

}
