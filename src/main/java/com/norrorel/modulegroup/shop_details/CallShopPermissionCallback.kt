package com.norrorel.modulegroup.shop_details

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.showToast

/**
 * @describe : 拨打店家电话 权限申请
 */
class CallShopPermissionCallback(private val activity: GroupShopDetailsActivity) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        // Only a dialog result of 1 places the call; any other result just closes the dialog.
        TipDialog(activity, "是否电话联系商家？", "我再想想", "呼叫") {
            if (it == 1) {
                // mData is read with ?., so a missing shop record passes an empty number.
                PhoneUtils.call(activity.mData?.shop_contact_information.orEmpty())
            }
        }.show()
    }

    override fun onDenied() {
        activity.showToast("权限被拒绝，拨打失败")
    }

}
