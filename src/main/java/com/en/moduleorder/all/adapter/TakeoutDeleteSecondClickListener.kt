/*
 * Click handler for one takeout order. Each click shows a fresh DeleteDialog with a fixed title
 * and message, paired with TakeoutDeleteSecondConfirm, which is given this listener.
 */
package com.en.moduleorder.all.adapter

import android.view.View

import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity

class TakeoutDeleteSecondClickListener(val adapter: AllOrderAdapter, val item: TakeoutOrderEntity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Nothing is deleted here; the confirm callback reaches the presenter and order id through
        // this listener.
        DeleteDialog(
                adapter.mContext,
                "确认删除订单？",
                "订单删除后将不可恢复，是否删除订单？",
                TakeoutDeleteSecondConfirm(this)
        ).show()
    }
}
