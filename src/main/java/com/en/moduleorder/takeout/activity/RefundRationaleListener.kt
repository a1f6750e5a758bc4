/*
 * Permission rationale handler that goes on with the request whenever a rationale appears.
 */
package com.en.moduleorder.takeout.activity

import com.blankj.utilcode.util.PermissionUtils

internal var RefundRationaleListener: PermissionUtils.OnRationaleListener =
    PermissionUtils.OnRationaleListener { _, request ->
        request.again(true)
    }
