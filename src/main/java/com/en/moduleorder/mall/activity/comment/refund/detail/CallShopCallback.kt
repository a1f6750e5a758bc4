/*
 * Handles the outcome of a permission request on the refund detail screen: denial shows a toast,
 * and a grant opens a confirmation dialog.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

import com.blankj.utilcode.util.PermissionUtils
import com.en.libcommon.dialog.TipDialog

/**
 * 拨打电话
 */
class CallShopCallback(val activity: MallOrderRefundDetailActivity) : PermissionUtils.SimpleCallback {

    override fun onDenied() {
        activity.showToast("权限被拒绝，拨打失败")
    }

    /**
     * The dialog listener keeps this callback so it can later reach the activity's refund details.
     */
    override fun onGranted() {
        //获取权限成功，给个对话框
        TipDialog(activity.mContext, "是否电话联系商家？", "我再想想", "呼叫", CallShopDialogListener(this)).show()
    }
}
