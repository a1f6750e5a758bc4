/*
 * Login gate: when the stored "is_login" flag is false or missing, it opens the login route with
 * returnUrl and then runs the optional notLoginFunction; otherwise it runs only
 * alreadyLoggingFunction.
 */
package com.norrorel.modulebuyabroad.util

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils

object Util {
    /**
     * 带返回链接 若没有登录 跳转登录界面
     *
     * @param returnUrl 跳转连接
     */
    fun isLogin(
        returnUrl: String,
        notLoginFunction: (() -> Unit)? = null,
        alreadyLoggingFunction: () -> Unit
    ) {
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance()
                .build("/login/loginActivity")
                .withString("returnUrl", returnUrl)
                .navigation()
            notLoginFunction?.invoke()
        } else {
            alreadyLoggingFunction()
        }
    }

}
