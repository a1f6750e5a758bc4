/*
 * Shows each hot search keyword for a shop as the text of tv_hot, in whatever row layout the
 * caller passes as resLayoutId.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopSearchEntity

/**
 * 外卖-店铺 搜索热词
 */
class TakeOutShopSearchHotAdapter(resLayoutId: Int, data: List<TakeOutShopSearchEntity>?)
    : BaseQuickAdapter<TakeOutShopSearchEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: TakeOutShopSearchEntity?) {
        // Only the keyword is shown; the entity's other fields are not read here.
        helper.setText(R.id.tv_hot,item!!.keyword)
    }
}
