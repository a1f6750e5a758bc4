/*
 * Handles the call permission result: when it is granted, a confirmation dialog opens for the
 * given number, and when it is denied, a toast is shown.
 */
package com.en.moduleorder.takeout.activity

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.TipDialog

class CallPermissionCallback(
    private val activity: TakeoutOrderDetailsMapActivity,
    private val dialogTitle: String,
    private val phone: String
) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        TipDialog(
            activity.mContext,
            dialogTitle,
            "我再想想",
            "呼叫",
            {
                // Only a result of 1 places the call; other values do nothing here.
                if (it == 1) PhoneUtils.call(phone)
            }).show()
    }

    override fun onDenied() {
        activity.showToast("权限被拒绝，拨打失败")
    }
}
