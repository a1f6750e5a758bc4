/*
 * Handles a click on a market order item by showing a new DeleteDialog titled as a cancel
 * confirmation, with a JdWaitPayCancelAction holding this listener as its callback.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.market.entity.MarketOrderEntity

/**
 * 全部-待付款-外购-取消点击事件
 */
class JdWaitPayClickListener(
    val adapter: AllOrderAdapter,
    val item: MarketOrderEntity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = DeleteDialog(
            adapter.mContext,
            "确认取消订单？",
            "订单取消后将不可恢复，是否删除订单？",
            JdWaitPayCancelAction(this)
        )
        dialog.show()
    }
}
