/*
 * Handles a click on a market order item by showing a new DeleteDialog that asks to confirm
 * deletion. It passes a JdCancelDeleteAction bound to this listener as the dialog's callback.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.market.entity.MarketOrderEntity

/**
 * 外购-全部-已取消-删除点击事件
 */
class JdCancelClickListener(val adapter: AllOrderAdapter, val item: MarketOrderEntity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = DeleteDialog(
            adapter.mContext,
            "确认删除订单？",
            "订单删除后将不可恢复，是否删除订单？",
            JdCancelDeleteAction(this@JdCancelClickListener)
        )
        dialog.show()
    }
}
