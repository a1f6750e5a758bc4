/*
 * Lets a permission request go on whenever the library asks for a rationale, by calling
 * again(true) at once, so no explanation is shown first.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

/**
 * 电话权限请求回调
 */
object CallShopRationaleListener : PermissionUtils.OnRationaleListener {

    override fun rationale(
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        //允许继续申请权限
        shouldRequest!!.again(true)
    }
}
