/*
 * Gates an action on the login flag stored through SPUtils, sending the user to the login route
 * when the flag is not set.
 */
package com.en.libcommon.util

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils

object CommonUtil {




    /**
     * 判断是否登陆
     * @param returnUrl 返回路由地址
     * @param notLoginFunction 如果没登陆所执行的方法
     * @param alreadyLoggingFunction 如果已经登陆执行的方法
     */
    fun isLogin(
        returnUrl: String,
        notLoginFunction: (() -> Unit)? = null,
        alreadyLoggingFunction: () -> Unit
    ) {
        // A missing flag reads as false, so a fresh install counts as logged out. When logged out,
        // navigation to the login screen with returnUrl starts before notLoginFunction runs, and
        // alreadyLoggingFunction is skipped.
        val isLogin = SPUtils.getInstance().getBoolean("is_login")
        if (!isLogin) {
            ARouter.getInstance()
                .build("/login/loginActivity")
                .withString("returnUrl", returnUrl)
                .navigation()
            notLoginFunction?.run {
                invoke()
            }
        } else {
            alreadyLoggingFunction()
        }
    }
}
