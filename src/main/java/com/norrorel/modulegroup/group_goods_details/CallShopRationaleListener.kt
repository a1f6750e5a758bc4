/*
 * Stateless singleton rationale listener used for permission requests.
 */
package com.norrorel.modulegroup.group_goods_details

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest
import com.blankj.utilcode.util.UtilsTransActivity

object CallShopRationaleListener : PermissionUtils.OnRationaleListener{

    override fun rationale(activity: UtilsTransActivity, request: ShouldRequest) {
        // Passes true to again so the request goes on without any explanation shown in between.
        request.again(true)
    }

}
