/*
 * Handles a click on a group-buy order item by building a new DeleteDialog with a cancel-order
 * title and a warning text, and gives it a GroupWaitPayCancelAction bound to this listener as its
 * callback.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity

/**
 * 全部-待付款-团购-取消点击事件
 */
class GroupWaitPayClickListener(
    val adapter: AllOrderAdapter,
    val item: GroupBuyOrderEntity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = DeleteDialog(
            adapter.mContext,
            "确认取消订单？",
            "订单取消后将不可恢复，是否取消订单？",
            GroupWaitPayCancelAction(this@GroupWaitPayClickListener)
        )
        dialog.show()
    }
}
