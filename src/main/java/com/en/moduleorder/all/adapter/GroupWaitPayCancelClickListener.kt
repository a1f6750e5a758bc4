/*
 * Click handler that only opens a confirmation DeleteDialog and hands itself to
 * GroupWaitPayCancelConfirm, which can read the public adapter and item.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity

/**
 * 全部-待付款-团购-取消订单
 */
class GroupWaitPayCancelClickListener(
    val adapter: AllOrderAdapter,
    val item: GroupBuyOrderEntity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        DeleteDialog(
            adapter.mContext,
            "确认取消订单？",
            "订单取消后将不可恢复，是否取消订单？",
            GroupWaitPayCancelConfirm(this)
        ).show()
    }
}
