/*
 * Handles a click on an abroad order item by showing a new DeleteDialog that asks to confirm
 * deletion. The listener never runs TypeStringSecondDeleteAction itself; the dialog receives that
 * action as its last argument.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

/**
 * 全部-留学-删除点击事件
 */
class TypeStringSecondClickListener(
    val adapter: AllOrderAdapter,
    val abroadOrderEntity: AbroadOrderEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = DeleteDialog(
            adapter.mContext,
            "确认删除订单？",
            "订单删除后将不可恢复，是否删除订单？",
            TypeStringSecondDeleteAction(this@TypeStringSecondClickListener)
        )
        dialog.show()
    }
}
