/*
 * Answers every permission rationale callback by requesting the permission again at once, with no
 * explanation shown.
 */
package com.en.moduleorder.takeout.activity

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

object CallShopRationaleListener : PermissionUtils.OnRationaleListener {
    override fun rationale(activity: UtilsTransActivity, request: PermissionUtils.OnRationaleListener.ShouldRequest) {
        request!!.again(true)
    }

}
