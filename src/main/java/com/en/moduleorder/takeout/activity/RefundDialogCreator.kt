/*
 * Builds the refund-options dialog for the order details screen each time it is invoked, wiring
 * its three callbacks to that activity: start a refund for the current order id, call the shop, or
 * open a chat.
 */
package com.en.moduleorder.takeout.activity

import com.en.libcommon.util.EMUtils
import com.en.moduleorder.takeout.dialog.ApplyRefundDialog

class RefundDialogCreator(private val activity: TakeoutOrderDetailsActivity) : () -> ApplyRefundDialog {
    override fun invoke(): ApplyRefundDialog {
        return ApplyRefundDialog(activity.mContext,
            {
                // The order id must be set before this callback runs, or the !! throws.
                RefundActivity.starter(activity.mContext, activity.mOrderId!!)
            },
            {
                activity.callShop()
            },
            {
                // Order details must be loaded by the time the chat callback runs; the shop's
                // alias, title and cover image go to the chat screen.
                val entity = activity.mOrderDetailsEntity!!
                EMUtils.startChatActivity(
                    activity.mContext,
                    entity.alias,
                    entity.shop_title,
                    entity.shop_cover_image
                )
            }
        )
    }
}
