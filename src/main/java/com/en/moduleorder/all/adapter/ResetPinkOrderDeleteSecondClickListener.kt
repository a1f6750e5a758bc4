/*
 * Opens a delete-confirmation dialog for one abroad order and hands
 * ResetPinkOrderDeleteSecondConfirm a reference to this listener, which exposes the adapter and
 * entity it needs.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

/**重置粉 订单删除*/
class ResetPinkOrderDeleteSecondClickListener(
    /**全部订单适配器*/
    val adapter: AllOrderAdapter,
    /**海外订单实体*/
    val abroadOrderEntity: AbroadOrderEntity
) : View.OnClickListener {
    /**
     * Nothing is sent until the callback runs; adapter.mContext must be non-null or the !! throws.
     */
    override fun onClick(v: View?) {
        DeleteDialog(
            adapter.mContext!!, "确认删除订单？", "订单删除后将不可恢复，是否删除订单？",
            ResetPinkOrderDeleteSecondConfirm(this)
        ).show()
    }
}
