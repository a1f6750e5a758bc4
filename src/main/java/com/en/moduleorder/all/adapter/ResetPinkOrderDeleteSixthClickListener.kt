/*
 * Click handler that deletes nothing itself: each click shows a DeleteDialog whose confirm action,
 * ResetPinkOrderDeleteSixthConfirm, later reads the public adapter and abroadOrderEntity from this
 * listener.
 */
package com.en.moduleorder.all.adapter

import android.view.View

import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

class ResetPinkOrderDeleteSixthClickListener(val adapter: AllOrderAdapter, val abroadOrderEntity: AbroadOrderEntity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        DeleteDialog(
                adapter.mContext,
                "确认删除订单？",
                "订单删除后将不可恢复，是否删除订单？",
                ResetPinkOrderDeleteSixthConfirm(this)
        ).show()
    }
}
