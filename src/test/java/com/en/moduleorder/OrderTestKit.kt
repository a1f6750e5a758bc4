/*
 * Gathers helpers the order tests share. login writes the login state into SPUtils. caller and
 * route start screens the way the app's own starters and ARouter do. launch turns a recorded
 * Intent into a set-up activity. until polls the main looper while answers arrive on other
 * threads. texts reads back what a view tree shows, and sent reads what the test server recorded
 * for a path.
 */
package com.en.moduleorder

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.TestServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the order tests share: a stored login, routes as the callers build them, waiting, and what the user sees. */
object OrderTestKit {
    /**
     * A getter, so each read returns the application of the test that is running.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** An activity to start screens from, as the app's callers do (their starters use an activity context). */
    fun caller(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    fun login() {
        // Stored under is_login and app_token, so screens that read those keys see a logged-in
        // user.
        SPUtils.getInstance().put("is_login", true)
        SPUtils.getInstance().put("app_token", "token-1")
    }

    /**
     * Runs every task queued on the main looper that is due now.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, for at most ~5 s (Retrofit and Rx answer on other threads). */
    fun until(done: () -> Boolean) {
        // 100 rounds with a 50 ms sleep make the limit of about 5 s. done is checked after each
        // idle, so a condition that is already true returns before any sleep.
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        // Reached only when done never held, which fails the test.
        throw AssertionError("condition not met in time")
    }

    /** Starts [intent]'s activity as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Navigates [path] as the app's callers do and starts the activity it leads to. */
    fun <T : Activity> route(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): T {
        // extras gets the Postcard before navigation, so callers can add route arguments.
        ARouter.getInstance().build(path).also(extras).navigation()
        // nextStartedActivity also removes the intent from the record, so each start is taken only
        // once.
        return launch(shadowOf(app).nextStartedActivity)
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Taps the view [id] in the dialog shown last (TipDialog, DeleteDialog and the like). */
    fun tapInDialog(id: Int) {
        // Needs a shown dialog whose layout holds id. Otherwise the lookup yields null and the
        // click throws.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        // Idling after the tap lets the work the click posts run before the caller checks.
        idle()
    }

    fun toast(): String? = com.elvorio.xiaogeshangcheng.Screens.toast()

    fun sent(path: String) = TestServer.requested(path)

    /** The texts shown on screen, in order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden or gone view hides its whole subtree, so the walk stops there.
            if (v.visibility != View.VISIBLE) return
            // Blank texts are dropped, so empty labels do not shift the positions that tests
            // compare.
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            // Children are visited depth first in index order.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(a: Activity) = texts(a.window.decorView)
}
