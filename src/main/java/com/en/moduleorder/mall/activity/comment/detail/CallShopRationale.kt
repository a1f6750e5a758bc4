/*
 * Rationale hook used when the phone permission is requested again after an earlier refusal.
 */
package com.en.moduleorder.mall.activity.comment.detail

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

internal object CallShopRationale : PermissionUtils.OnRationaleListener {

    override fun rationale(
            activity: UtilsTransActivity,
            shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        // Passing true re-requests the permission at once, without first showing any explanation
        // to the user.
        shouldRequest!!.again(true)
    }
}
