/*
 * Rationale listener for PermissionUtils that asks for the permission again right away, without
 * first showing any explanation to the user.
 */
package com.en.moduleorder.groupbuy.activity.detail

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

object CallShopRationaleListener :
    PermissionUtils.OnRationaleListener {

    override fun rationale(
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        shouldRequest!!.again(true)
    }
}
