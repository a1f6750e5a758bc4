/*
 * Application start-up: it sets up utilcode, installs the app's hosts into the shared HttpManager,
 * and rebuilds its OkHttp client with the header interceptor. It then starts ARouter and, except
 * on the first launch, runs PrivateActivity's privateInit.
 */
package com.elvorio.xiaogeshangcheng

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.en.httputil.config.ApiConfigProvider
import com.en.httputil.manager.HttpManager
import com.en.libcommon.interceptor.RequestHeaderInterceptor
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulelogin.ui.PrivateActivity

/**
 * Starts the app as a whole: the HTTP layer's hosts and request headers, ARouter, and, on launches
 * after the first, the SDK start-up that PrivateActivity runs when the privacy policy is accepted.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        HttpManager.instance.mApiConfigProvider = apiConfig()
        // newBuilder keeps the existing client's settings and interceptors and adds one more. The
        // !! throws if HttpManager has no client yet.
        HttpManager.instance.mOkHttpClient = HttpManager.instance.mOkHttpClient!!.newBuilder()
            .addInterceptor(RequestHeaderInterceptor())
            .build()
        ARouter.init(this)
        if (!SpConstant.isFirst) {
            with(PrivateActivity) { privateInit() }
        }
    }

    /**
     * Open so that a subclass can supply other hosts; the values come from string and bool
     * resources.
     */
    open fun apiConfig(): ApiConfigProvider = AppApiConfigProvider(
        getString(R.string.api_release_host),
        getString(R.string.api_debug_host),
        resources.getBoolean(R.bool.api_debug),
        resources.getBoolean(R.bool.log_http)
    )
}
