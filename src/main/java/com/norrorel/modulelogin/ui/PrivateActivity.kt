/*
 * Shows a privacy agreement on first launch and blocks the app until the user accepts it. Only
 * after acceptance does it clear the first-run flag, open the main route and start third-party SDK
 * setup on a background thread. On later launches it routes straight to the main screen and runs
 * no setup from here. privateInit is a Context extension in the companion object, so any Context
 * can trigger the same setup. It runs the Umeng, one-key-login, MobSDK, initHX, JPush and initX5
 * steps in that order on one thread, and reads login state from the SPUtils keys is_login and
 * is_first.
 */
package com.norrorel.modulelogin.ui

import android.content.Context
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.en.libcommon.mvvm.entity.ClearBottomNumberEvent
import com.en.libcommon.popup.PrivatePopup
import com.en.libcommon.showToast
import com.en.libcommon.sp.SpConstant
import com.hyphenate.easeui.EaseUI
import com.hyphenate.easeui.domain.EaseAvatarOptions
import com.hyphenate.easeui.helper.DemoHelper
import com.hyphenate.easeui.helper.OnUserException
import com.lxj.xpopup.XPopup
import com.mob.MobSDK
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.norrorel.modulelogin.R
import com.norrorel.modulelogin.util.ShanYanConfigUtil
import org.greenrobot.eventbus.EventBus

class PrivateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(1)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )  //设置接入页全屏
        setContentView(R.layout.activity_private)
        // SpConstant.isFirst picks the path. When true, the popup is shown and navigation waits
        // until the user accepts. When false, the app routes at once to /main/mainActivity.
        if (SpConstant.isFirst) {
            showPrivate()
        } else {
            ARouter.getInstance().build("/main/mainActivity").navigation()
        }
    }

    /**
     * Outside taps and Back are both disabled. The only way forward is the lambda handed to
     * PrivatePopup; until it runs, the activity stays here and no SDK is set up.
     */
    private fun showPrivate() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(PrivatePopup(this) {
                // The flag is cleared before navigating and before setup starts, so the next
                // launch takes the direct route however the background setup turns out.
                SpConstant.isFirst = false
                ARouter.getInstance().build("/main/mainActivity").navigation()
                privateInit()
            })
            .show()
    }

    companion object {
    fun Context.privateInit() {
        // Setup runs on a new thread, so the caller returns at once. Every step below runs off the
        // main thread, and each call to privateInit starts another thread that repeats all of it.
        Thread(Runnable {
            initUmeng()
            OneKeyLoginManager.getInstance().setDebug(false)
            OneKeyLoginManager.getInstance()
                .init(applicationContext, ShanYanConfigUtil.APP_ID, object : InitListener {
                    override fun getInitStatus(code: Int, result: String) {
                        // Phone info is prefetched only when init reports code 1022 and is_login
                        // is false. Any other init code is only logged.
                        if (code == 1022) {
                            if (!SPUtils.getInstance().getBoolean("is_login")) {
                                OneKeyLoginManager.getInstance()
                                    .getPhoneInfo(object : GetPhoneInfoListener {
                                        override fun getPhoneInfoStatus(code: Int, result: String) {
                                            if (code != 1022) {
                                                LogUtils.d("OneKeyLoginGetPhoneInfoFail  code = $code  result = $result")
                                            }
                                        }
                                    })
                            }
                        } else {
                            LogUtils.d("OneKeyLoginInitFail  code = $code  result = $result")
                        }
                    }

                })
            // The priority drop comes after the one-key-login init call, so only the steps from
            // here on run at background priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            MobSDK.init(this@privateInit)
            initHX()
            //初始化jpush
            JPushInterface.init(this@privateInit)
            JPushInterface.setDebugMode(false)
            // SPUtils.getBoolean returns false for a missing key, so this cleanup also runs on a
            // fresh install where neither key was ever written. It resets the IM notifier, deletes
            // the JPush alias, logs the alias and registration ID, and clears shown notifications.
            if (!SPUtils.getInstance().getBoolean("is_login") && !SPUtils.getInstance().getBoolean("is_first")) {
                EaseUI.getInstance().notifier.reset()
                JPushInterface.deleteAlias(this@privateInit, 1)
                LogUtils.e(
                    "jiguang_application",
                    JPushInterface.getAlias(this@privateInit, 1),
                    JPushInterface.getRegistrationID(this@privateInit)
                )
                JPushInterface.clearAllNotifications(this@privateInit)
            }
            initX5()
            Thread.sleep(2500)
        }).start()
    }

    private fun Context.initX5() {
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                LogUtils.d("onCoreInitFinished")
            }

            override fun onViewInitFinished(hasFinished: Boolean) {
                LogUtils.d("onViewInitFinished  $hasFinished")
            }
        })
    }

    private fun Context.initHX() {
        DemoHelper.getInstance().init(this, false)
        // On a user exception the callback shows a re-login toast and posts
        // ClearBottomNumberEvent. It then opens the main route with isLogout=true so that screen
        // can handle the logout.
        DemoHelper.getInstance().setOnUserException(OnUserException {
            showToast("登录信息过期，请重新登录")
            EventBus.getDefault().post(ClearBottomNumberEvent())
            ARouter.getInstance().build("/main/mainActivity").withBoolean("isLogout", true)
                .navigation()
        })
        val easeAvatarOptions: EaseAvatarOptions = EaseUI.getInstance().avatarOptions
        easeAvatarOptions.avatarShape = 2

        // Keeps the IM session in step with the local flag: an IM login still active while
        // is_login is false is logged out.
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            if (DemoHelper.getInstance().isLoggedIn) {
                DemoHelper.getInstance().logout(false, null)
            }
        }
    }

    private fun Context.initUmeng() {
        UMConfigure.init(
            this,
            "YOUR_UMENG_APPKEY",
            "default",
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
    }
}
}
