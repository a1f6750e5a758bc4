/*
 * Shared helpers for the main-shell tests: opening the main screen the way PrivateActivity does,
 * switching tabs, and reading or waiting for visible text. main comes first in each test, since
 * the other helpers act on the activity it builds.
 */
package com.norrorel.modulemain

import android.Manifest.permission
import android.app.Activity
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.Screens
import com.en.libcommon.bean.CurrentChooseCityEntity
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemall.MallTestKit
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the main-shell tests share: the main screen as PrivateActivity opens it, its tabs, and what it shows. */
object MainShell {

    /** Opens /main/mainActivity as PrivateActivity does, location and camera allowed, with a city chosen on an earlier run. */
    fun main(): ActivityController<MainActivity> {
        shadowOf(Screens.app).grantPermissions(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION,
            permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
        // Stored before the start, so the shell finds a city and its coordinates already chosen.
        SpConstant.putCurrentCity(CurrentChooseCityEntity(0, "浙江省", "杭州市", "", "330100", "30.27", "120.15"))
        // ARouter only records the start; the intent is read back from the shadow application and
        // built by Robolectric.
        ARouter.getInstance().build("/main/mainActivity").navigation()
        // setup runs the activity up to resumed; the controller is returned so tests can send new
        // intents or recreate it.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(Screens.app).nextStartedActivity).setup()
    }

    fun MainActivity.tab(index: Int) {
        findViewById<BottomBarLayout>(R.id.bbl).getBottomItem(index).performClick()
        // Idling the main looper runs the work the click posted before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every visible text of [activity], laid out as a tall screen so that lists bind their rows. */
    fun texts(activity: Activity) = MallTestKit.texts(activity)

    /**
     * Matches substrings, so a text that contains more than the target still counts.
     */
    fun waitForText(activity: Activity, text: String) = Screens.waitFor(text) { texts(activity).any { text in it } }

    /**
     * The !! fails the test when nothing was started since from.
     */
    fun <T : Activity> started(from: Activity? = null): T = Screens.start(Screens.nextStarted(from)!!)
}
