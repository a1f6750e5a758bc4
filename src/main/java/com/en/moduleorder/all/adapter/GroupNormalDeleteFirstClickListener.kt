/*
 * Opens a delete-confirmation dialog for one group-buy order and gives
 * GroupNormalDeleteFirstConfirm a reference back to this listener, whose adapter and item it
 * reads.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity

/**拼团正常删除*/
class GroupNormalDeleteFirstClickListener(
    /**全部订单适配器*/
    val adapter: AllOrderAdapter,
    /**拼团正常订单实体*/
    val item: GroupBuyOrderEntity
) : View.OnClickListener {
    /**
     * Clicking sends no request by itself; adapter.mContext must be non-null here or the !!
     * throws.
     */
    override fun onClick(v: View?) {
        DeleteDialog(
            adapter.mContext!!, "确认删除订单？", "订单删除后将不可恢复，是否删除订单？",
            GroupNormalDeleteFirstConfirm(this)
        ).show()
    }
}
