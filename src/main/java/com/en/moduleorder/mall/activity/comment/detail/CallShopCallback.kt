/*
 * Handles the phone-permission result for the order detail screen. When permission is granted it
 * asks the user to confirm and then dials the shop. When permission is denied it shows a toast.
 */
package com.en.moduleorder.mall.activity.comment.detail

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.TipDialog

internal class CallShopCallback(
        private val activity: MallOrderDetailActivity
) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        TipDialog(
                activity.mContext,
                "是否电话联系商家？",
                "我再想想",
                "呼叫"
        ) {
            // Only a dialog result of 1 places the call; any other value just closes the dialog.
            if (it == 1) {
                // This requires mDetailBean on the activity to be loaded before the permission
                // request; a null value throws here.
                PhoneUtils.call(activity.mDetailBean!!.contact_information)
            }
        }.show()
    }

    override fun onDenied() {
        activity.showToast("权限被拒绝，拨打失败")
    }

}
