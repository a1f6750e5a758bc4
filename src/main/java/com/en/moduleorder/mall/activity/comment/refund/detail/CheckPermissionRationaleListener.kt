/*
 * Behaves exactly like CallShopRationaleListener: on each rationale callback it calls again(true)
 * immediately, so the request continues with no extra UI.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

object CheckPermissionRationaleListener : PermissionUtils.OnRationaleListener {

    override fun rationale(
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        //允许继续申请权限
        shouldRequest!!.again(true)
    }
}
