/*
 * Guards routes whose extra flag is 1. When the stored is_login flag is false, it opens the login
 * page and interrupts the route; otherwise the route continues.
 */
package com.en.libcommon

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils

@Interceptor(priority = 8, name = "login")
class ARouterLoginInterceptor:IInterceptor {
    private lateinit var mContext: Context

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Routes with any other extra value skip the check, and a login flag that was never saved
        // counts as false.
        if (postcard!!.extra== 1){
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                // 判断是否登录，如果登录了，则继续该路由
                // 一定要调用callback.onContinue(postcard)
                callback!!.onContinue(postcard)
            }else {
                // 未登录，跳转到登录页并中断该路由
                // 一定要调用callback.onInterrupt()
                ARouter.getInstance().build("/login/loginActivity").navigation(mContext)
                callback?.onInterrupt(null)
            }
        }else{
            callback!!.onContinue(postcard)
        }
    }

    override fun init(context: Context?) {
        // process opens the login page with this context, so it relies on init having run first.
        mContext = context!!
    }
}
