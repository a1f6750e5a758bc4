/*
 * Adapts order entities to the item_take_out_cart_lovely row layout; binding writes a log line and
 * sets no view content.
 */
package com.en.moduleorder.takeout.adapter

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity

/**
 *@Description: 购物车之猜你喜欢
 */
class OrderLovelyAdapter(data: List<TakeoutOrderEntity>) :
    BaseQuickAdapter<TakeoutOrderEntity, BaseViewHolder>(
        com.en.moduleorder.R.layout.item_take_out_cart_lovely, data
    ) {
    override fun convert(helper: BaseViewHolder?, item: TakeoutOrderEntity?) {
        // Every bound row logs this fixed marker, so the row shows only what its layout defines.
        LogUtils.i("-------OrderLovelyAdapter-------")
    }
}
