package com.elvorio.xiaogeshangcheng

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.en.httputil.config.ApiConfigProvider
import com.en.httputil.manager.HttpManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The app as Robolectric hosts it. The host's part of the start: ARouter on a device finds its
 * generated tables by scanning the APK's dex files, which Robolectric has not, so this seeds
 * ARouter's own router-map cache with them; it also clears the state that statics keep from one
 * run to the next and runs ARouter's interceptor chain inline.
 */
open class HostApp : App() {

    override fun onCreate() {
        resetARouter()
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTE_TABLES.toSet())
            .putString("LAST_VERSION_NAME", packageManager.getPackageInfo(packageName, 0).versionName)
            .putInt("LAST_VERSION_CODE", packageManager.getPackageInfo(packageName, 0).versionCode)
            .commit()
        ARouter.setExecutor(object : ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue()) {
            override fun execute(command: Runnable) = command.run()
        })
        HttpManager.instance.mOkHttpClient = null
        HttpManager.instance.mRetrofit = null
        super.onCreate()
    }

    private fun resetARouter() {
        fun set(cls: String, field: String, value: Any?) =
            Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, value)
        // screens of earlier runs stay subscribed to EventBus's default bus: give this run its own
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null)
        set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false)
        set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false)
        set("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false)
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
    }

    companion object {
        /** What the dex scan finds: the tables kapt generated for the app and those of arouter-api. */
        val ROUTE_TABLES = listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"
        )
    }
}

/** The Application of the tests (robolectric.properties): the app's API setting points at [TestServer]. */
class TestApp : HostApp() {
    override fun onCreate() {
        settleCallsInFlight()
        // utilcode's SPUtils keeps the preferences of earlier runs in a static map: each run starts with none stored
        runCatching { com.blankj.utilcode.util.SPUtils.getInstance().clear(true) }
        TestServer.reset()
        super.onCreate()
    }

    /** Robolectric ends each run with this: calls still in flight land now, while this run's screens are alive. */
    override fun onTerminate() {
        settleCallsInFlight()
        super.onTerminate()
    }

    /**
     * Calls that the run before left in flight answer on the main looper, where their answers (a
     * list, a failure toast) would fall into this run, or even into its set-up before this
     * Application exists: let them land at the end of each run and, for any still late, before the next starts.
     */
    private fun settleCallsInFlight() {
        // the client's getter builds one if there is none, and throws before the first run has set the API
        val calls = runCatching { HttpManager.instance.mOkHttpClient!!.dispatcher }.getOrNull() ?: return
        val end = System.currentTimeMillis() + 5_000
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
        Thread.sleep(50) // the last answers' hop from their threads to the main looper
        val looper = shadowOf(Looper.getMainLooper())
        // an answer for a screen of the run before may fail in this run's host: it is dropped
        while (!looper.isIdle) runCatching { looper.runOneTask() }
        ShadowToast.reset()
    }

    override fun apiConfig(): ApiConfigProvider =
        AppApiConfigProvider(TestServer.host, TestServer.host, false, false)
}
