/*
 * Click handler for one takeout order. Each click builds a new DeleteDialog with a fixed title and
 * message, paired with TakeoutDeleteFirstConfirm, and shows it.
 */
package com.en.moduleorder.all.adapter

import android.view.View

import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity

class TakeoutDeleteFirstClickListener(val adapter: AllOrderAdapter, val item: TakeoutOrderEntity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Only asks for confirmation; deletion happens in the confirm callback, which reads
        // adapter and item from this.
        DeleteDialog(
                adapter.mContext,
                "确认删除订单？",
                "订单删除后将不可恢复，是否删除订单？",
                TakeoutDeleteFirstConfirm(this)
        ).show()
    }
}
