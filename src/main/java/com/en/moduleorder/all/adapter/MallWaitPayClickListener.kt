/*
 * Handles a click on a mall order item by showing a new DeleteDialog titled as a cancel
 * confirmation, and passes it a MallWaitPayCancelAction that holds this listener.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.mall.entity.MallOrderEntity

/**
 * 全部-待付款-商城-取消点击事件
 */
class MallWaitPayClickListener(
    val adapter: AllOrderAdapter,
    val item: MallOrderEntity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = DeleteDialog(
            adapter.mContext,
            "确认取消订单？",
            "订单取消后将不可恢复，是否删除订单？",
            MallWaitPayCancelAction(this)
        )
        dialog.show()
    }
}
