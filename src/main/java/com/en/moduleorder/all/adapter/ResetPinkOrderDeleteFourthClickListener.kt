/*
 * Click handler for one abroad order. Each click builds a new DeleteDialog with a fixed title and
 * message and gives it ResetPinkOrderDeleteFourthConfirm, which reads adapter and
 * abroadOrderEntity back from this listener.
 */
package com.en.moduleorder.all.adapter

import android.view.View

import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

class ResetPinkOrderDeleteFourthClickListener(val adapter: AllOrderAdapter, val abroadOrderEntity: AbroadOrderEntity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Only asks for confirmation; the abroadType call is made by the confirm callback through
        // this listener.
        DeleteDialog(
                adapter.mContext,
                "确认删除订单？",
                "订单删除后将不可恢复，是否删除订单？",
                ResetPinkOrderDeleteFourthConfirm(this)
        ).show()
    }
}
