/*
 * Acts on the result of a permission request for the takeout order details screen: when granted it
 * confirms in a TipDialog, then dials the shop's contact number; when denied it shows a toast.
 */
package com.en.moduleorder.takeout.activity

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.TipDialog

class CallShopPermissionListener(private val activity: TakeoutOrderDetailsActivity) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        TipDialog(activity.mContext, "是否电话联系商家？", "我再想想", "呼叫") {
            // Dials only for dialog result 1, and the activity's order details must already be
            // loaded or the !! throws.
            if (it == 1) {
                val entity = activity.mOrderDetailsEntity
                PhoneUtils.call(entity!!.contact_information)
            }
        }.show()
    }

    override fun onDenied() {
        activity.showToast("权限被拒绝，拨打失败")
    }

}
