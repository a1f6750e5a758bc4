/*
 * Gathers what the Mine screen tests import: a login written straight to SPUtils, activity start
 * under Robolectric, main-looper idling, polling until a condition holds, and view lookup by
 * resource name. Views are found through Resources.getIdentifier with the app's package, so the
 * tests need no R import. The helpers that start or tap idle the looper afterwards, so posted work
 * has run before a test reads the screen. firstRow and pickArea build on until and idle to wait
 * for lists and dialogs that fill in the background.
 */
package com.norrorel.modulemain.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the Mine tests share: a stored login as the login screens store it, screen start, waits. */
object MineScreens {
    /**
     * The application context, used to build the intents that start() sends.
     */
    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    fun logIn() {
        // Writes the same is_login and app_token keys the login screens write, so screens see a
        // login without any login call.
        SPUtils.getInstance().put("is_login", true)
        SPUtils.getInstance().put("app_token", "t0k")
    }

    /**
     * setup() takes the activity through create, start and resume; the extras block fills the
     * intent first, and idling afterwards runs posted work.
     */
    fun <T : Activity> start(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(cls, Intent(app, cls).apply(extras)).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the clock pass the app's click debounce (singleClick, 600 ms) before a view is tapped again. */
    fun debounce() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))

    /** Idles the main looper until [done] holds (background Rx/Retrofit calls), at most ~10 s. */
    fun until(done: () -> Boolean): Boolean {
        // 200 tries with 50 ms sleeps is about 10 s; done is checked after each idle, so this
        // returns true as soon as it holds and false if it never does.
        repeat(200) { idle(); if (done()) return true; Thread.sleep(50) }
        return false
    }

    /** The latest toast's text (ToastUtils puts it in its own view), passing over TestServer's answer to an unanswered call. */
    fun toast(): String? {
        // Idling first lets a toast posted by a click show before it is read.
        idle()
        return com.elvorio.xiaogeshangcheng.Screens.toast()
    }

    fun Activity.view(name: String): View =
        findViewById(resources.getIdentifier(name, "id", packageName))

    /** Lays the screen out at [width] x [height] px, as a device's window would (nothing draws it in a test). */
    fun Activity.layOut(width: Int, height: Int) = window.decorView.apply {
        // EXACTLY specs make the measure take the given size, and layout then places the window at
        // 0,0.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    /** The text of the view [name]; null while the screen (or the popup it shows) doesn't hold that view yet. */
    fun Activity.text(name: String) = (findViewById<View?>(resources.getIdentifier(name, "id", packageName)) as TextView?)?.text?.toString()

    /**
     * The named view must be a TextView, or the cast fails.
     */
    fun Activity.type(name: String, value: String) = (view(name) as TextView).setText(value)

    /**
     * Taps, then idles so the click's posted work has run before the test goes on.
     */
    fun Activity.click(name: String) = view(name).performClick().also { idle() }

    /** The list's first row once the list holds [count] rows of data (not counting its empty or load-more view). */
    fun Activity.firstRow(count: Int, list: String = "recyclerView"): View? {
        val rv = view(list) as androidx.recyclerview.widget.RecyclerView
        // BaseQuickAdapter's data list holds only data rows, so its size leaves out empty and
        // load-more views; other adapters fall back to itemCount.
        val rows = { (rv.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size ?: rv.adapter?.itemCount }
        // Returns null if the list never holds exactly count rows within the wait.
        if (!until { rows() == count }) return null
        // Lays the list out at 1080 x 1920 so its view holders exist; unlaid-out,
        // findViewHolderForAdapterPosition finds nothing.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); idle()
        return rv.findViewHolderForAdapterPosition(0)?.itemView
    }

    /** Taps [names], one a level, in the address picker (solvator BottomDialog / BottomDialog2) showing now. */
    fun pickArea(vararg names: String) = names.forEach { name ->
        fun list(v: View): android.widget.ListView? = v as? android.widget.ListView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // Searches the latest dialog's decor view depth first for its first ListView, which holds
        // the names of the current level; names are tapped top level first, one per level.
        val picker = list(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)!!
        // first() throws if no item equals the name.
        picker.performItemClick(null, (0 until picker.count).first { picker.getItemAtPosition(it) == name }, 0)
        idle()
    }

    /** Every visible text in [this] view's tree. */
    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
