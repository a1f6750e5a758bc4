/*
 * Handles the result of a permission request: on grant it shows a confirm dialog before dialing
 * the fragment's shop phone, on denial it shows a toast.
 */
package com.norrorel.modulegroup.group_goods_details

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.showToast

class CallShopPermissionCallback(private val fragment: GroupGoodsDetailsFragment) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        TipDialog(fragment.mContext, "是否电话联系商家？", "我再想想", "呼叫") {
            when (it) {
                // Only dialog result 1 dials; any other value does nothing.
                1 -> PhoneUtils.call(fragment.shopPhone)
            }
        }.show()
    }
    override fun onDenied() {
        fragment.showToast("权限被拒绝，拨打失败")
    }
}
