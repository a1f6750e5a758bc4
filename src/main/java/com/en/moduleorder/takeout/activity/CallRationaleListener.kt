/*
 * Answers every permission rationale prompt by asking the request to proceed again at once.
 */
package com.en.moduleorder.takeout.activity

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

object CallRationaleListener : PermissionUtils.OnRationaleListener {
    override fun rationale(activity: UtilsTransActivity, request: PermissionUtils.OnRationaleListener.ShouldRequest) {
        request!!.again(true)
    }
}
