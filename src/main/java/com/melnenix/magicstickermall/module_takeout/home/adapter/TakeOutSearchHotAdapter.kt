/*
 * Shows hot search suggestions, writing each HotBean's search_title into tv_hot in the row layout
 * given by the caller.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchEntity

class TakeOutSearchHotAdapter (resLayoutId: Int, data: List<TakeOutSearchEntity.HotBean>?) :
    BaseQuickAdapter<TakeOutSearchEntity.HotBean, BaseViewHolder>(resLayoutId,data){
    override fun convert(helper: BaseViewHolder, item: TakeOutSearchEntity.HotBean?) {
        // The !! makes a null item throw instead of leaving a blank row.
        helper.setText(R.id.tv_hot,item!!.search_title)
    }
}
