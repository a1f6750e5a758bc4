/*
 * Holds TakeOutSearchSelectListEntity rows in the caller's layout but binds no data, so every row
 * shows its layout exactly as inflated, whichever entity it holds.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchSelectListEntity

class TakeOutSearchSelectListAdapter(resLayoutId: Int, data: List<TakeOutSearchSelectListEntity>?) :
    BaseQuickAdapter<TakeOutSearchSelectListEntity, BaseViewHolder>(resLayoutId,data){
    override fun convert(helper: BaseViewHolder, item: TakeOutSearchSelectListEntity?) {

    }
}
