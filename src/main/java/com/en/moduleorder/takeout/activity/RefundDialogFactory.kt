package com.en.moduleorder.takeout.activity

import com.en.libcommon.util.EMUtils
import com.en.moduleorder.takeout.dialog.ApplyRefundDialog

class RefundDialogFactory(private val activity: TakeoutOrderDetailsMapActivity) : () -> ApplyRefundDialog {
    /**
     * Builds a new dialog each call; the button lambdas read the order id/mOrderBean when tapped, so
     * !! throws if unset.
     */
    override fun invoke(): ApplyRefundDialog {
        return ApplyRefundDialog(
            activity.mContext,
            { RefundActivity.starter(activity.mContext, activity.getMOrderId()!!) },
            { activity.call("是否联系商家？", activity.mOrderBean!!.contact_information) },
            { EMUtils.startChatActivity(activity.mContext, activity.mOrderBean!!.alias, activity.mOrderBean!!.shop_title, activity.mOrderBean!!.shop_cover_image) }
        )
    }
}
