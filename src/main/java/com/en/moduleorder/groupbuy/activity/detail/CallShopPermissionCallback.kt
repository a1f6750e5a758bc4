/*
 * Handles the result of the permission request for calling the shop: denial shows a toast, while a
 * grant opens a TipDialog whose choice goes to CallShopDialogCallback.
 */
package com.en.moduleorder.groupbuy.activity.detail

import com.blankj.utilcode.util.PermissionUtils
import com.en.libcommon.dialog.TipDialog

class CallShopPermissionCallback(val activity: GroupBuyOrderDetailActivity) :
    PermissionUtils.SimpleCallback {

    override fun onDenied() {
        activity.showToast(
            "权限被拒绝，拨打失败"
        )
    }

    override fun onGranted() {
        TipDialog(
            activity.mContext, "是否电话联系商家？", "我再想想", "呼叫",
            CallShopDialogCallback(this)
        ).show()
    }
}
