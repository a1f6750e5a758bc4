/*
 * Answers the call-permission rationale prompt by always asking for the permission again, without
 * showing the user any explanation first.
 */
package com.norrorel.modulegroup.shop_details

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

/**
 * @describe : 拨打店家电话 权限申请
 */
object CallShopRationaleListener : PermissionUtils.OnRationaleListener {

    override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
        shouldRequest!!.again(true)
    }

}
