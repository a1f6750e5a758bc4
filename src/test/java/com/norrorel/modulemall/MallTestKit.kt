/*
 * Gives the mall Robolectric tests one shared way to set up and drive screens against TestServer.
 * login writes the login flags into SPUtils, page1 queues answers for a paged list, route or
 * started takes the activity the app launched and creates it, and waitFor pumps the main looper
 * until background answers have landed. Tests call them in that order: log in and queue answers,
 * open the screen, then wait for text before reading or clicking. texts, dialogList and popupList
 * force a layout, because otherwise lists bind no rows. All of them share the application's
 * started-activity queue, the main looper and TestServer's queued answers and recorded requests.
 */
package com.norrorel.modulemall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the mall and market tests share: logging in as the app stores it, starting a screen as its caller does, reading it. */
object MallTestKit {
    /**
     * A getter read on every access, so it returns the application of the running test rather than
     * one held from an earlier test.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** An activity to start screens from, as their callers (other screens) do. */
    val caller: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Call it before opening any screen whose route needs login; without it the login interceptor
     * opens the login page instead, as loggedOutRouteGoesToLogin shows.
     */
    fun login() {
        SPUtils.getInstance().put("is_login", true)
        SPUtils.getInstance().put("app_token", "t1")
    }

    /** Answers [path] with the list [data] on its first page and empty lists after it, as a paged list ends. */
    fun page1(path: String, data: String) {
        TestServer.ok(path, data)
        // Page 1 is answered under the bare path and pages 2 to 50 under an explicit page query
        // with an empty list, so a screen that loads more on scroll stops after one page.
        for (page in 2..50) TestServer.ok("$path?page=$page", "[]")
    }

    /** Idles the main looper until [done] holds (background HTTP answers arrive on it); fails after 10 s. */
    fun waitFor(done: () -> Boolean) {
        // A wall-clock budget of 10_000 ms; on timeout the message lists every path TestServer
        // received, which shows which call never went out.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting; sent: ${TestServer.requests.map { it.path }}" }
            // Each round runs what is due on the shadow main looper and moves its clock 50 ms,
            // then checks done again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Idles until the app has started [cls] itself (not just any screen). */
    fun waitForStart(cls: Class<out Activity>) = waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == cls.name }

    /** The activity the app started last (by ARouter or startActivity), created and shown. */
    fun <T : Activity> started(cls: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so each launch can be taken once
        // only; with nothing started this assignment throws.
        val intent: Intent = shadowOf(app).nextStartedActivity
        check(intent.component!!.className == cls.name) { "started ${intent.component!!.className}" }
        // Builds the activity with the very intent the app sent, so the caller's extras reach it,
        // and runs it through setup to the resumed state.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Starts [path] the way its callers do (ARouter), with string [extras]. */
    fun <T : Activity> route(path: String, cls: Class<T>, vararg extras: Pair<String, String>): T {
        val postcard = ARouter.getInstance().build(path)
        extras.forEach { postcard.withString(it.first, it.second) }
        // navigation() without a context starts from the application, so started() finds the
        // launch in the application's queue.
        postcard.navigation()
        return started(cls)
    }

    /** Every text shown in [activity], laid out as a tall screen so that lists bind their rows. */
    fun texts(activity: Activity): List<String> {
        // Idles first so callbacks already posted, such as arrived answers and adapter updates,
        // have run before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // An exact 1080 by 8000 px frame, far taller than a phone, so RecyclerViews bind many rows
        // instead of the few a normal height would hold.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 8000)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A view that is not VISIBLE is skipped together with all its children, so hidden text
            // never counts.
            if (v.visibility != View.VISIBLE) return
            // Each text is kept whole, so contains on the list needs an exact entry, while
            // waitForText matches parts.
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The list of the latest dialog, laid out: nothing draws a dialog in a test, so its list has no rows before. */
    fun dialogList(): RecyclerView = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView))

    /** The list of the latest popup window, laid out as [dialogList]'s. */
    fun popupList(): RecyclerView = laidOut(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.recyclerView))

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the fixed 600 by 600 layout then gives the list
     * room to bind its first rows.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 600, 600) }

    /**
     * Every round lays out the whole window again through texts and matches substrings, so a
     * longer text that holds [text] also counts.
     */
    fun waitForText(activity: Activity, text: String) = waitFor { texts(activity).any { it.contains(text) } }

    /** The text of the latest toast, whether plain or drawn in a custom view (libcommon's and ToastUtils' toasts). */
    fun lastToast(): String? = Screens.toast()
}
