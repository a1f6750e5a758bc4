/*
 * Helpers for Robolectric screen tests. Tests start activities from an intent or by ARouter path
 * and set the login state through utilcode's SPUtils. They then wait on the main looper for
 * background HTTP answers and check toasts and visible texts. waitFor is the point where they sync
 * up: it keeps idling the main looper, so results posted from OkHttp threads are delivered before
 * the assertions run.
 */
package com.elvorio.xiaogeshangcheng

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
import com.en.libcommon.sp.SpConstant
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** What the screen tests share: starting screens as the app does, waiting for its work, and what the user sees. */
object Screens {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Idles the main looper until [done] holds (background HTTP runs on real threads), at most 10 s. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // done is checked before the deadline, so a condition met at the last moment still
            // passes; after 10 s the assertion fails with the given label.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The next activity the app started (from [from] or through ARouter on the application). */
    fun nextStarted(from: Activity? = null): Intent? =
        from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Navigates to an ARouter [path] as the app's callers do and starts the screen it opens. */
    fun <T : Activity> route(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): T {
        // Because HostApp runs ARouter's work inline, the start is recorded when navigation()
        // returns, so the non-null read that follows holds.
        ARouter.getInstance().build(path).also(extras).navigation()
        return start(shadowOf(app).nextStartedActivity!!)
    }

    /** utilcode's SPUtils keeps its SharedPreferences in a static map, so a stored login outlives a test: start each logged out. */
    fun loggedOut() = SPUtils.getInstance().clear(true)

    fun logIn() {
        SpConstant.token = "token-1"
        SPUtils.getInstance().put("is_login", true)
    }

    /** The latest toast's text, passing over TestServer's "no answer for" for calls a test leaves unanswered (they land at any time). */
    fun toast(): String? = shadowOf(app).shownToasts.asReversed().asSequence()
        .mapNotNull { t ->
            ReflectionHelpers.getField<CharSequence?>(shadowOf(t), "text")?.toString()?.takeIf { it.isNotEmpty() }
                ?: t.view?.let { texts(it).firstOrNull { it.isNotEmpty() } }
        }
        .firstOrNull { !it.startsWith("no answer for ") }

    /** Whether a toast reading [text] was shown: a later toast (a background answer's) may cover the latest. */
    fun toasted(text: String) = ShadowToast.showedToast(text) ||
        shadowOf(app).shownToasts.any { t -> t.view?.let { text in texts(it) } == true }

    /**
     * Hidden views count too, unlike AppLauncher's walk, and empty texts are kept.
     */
    fun texts(root: View): List<String> = when {
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches a part of any text, not only the whole text.
     */
    fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { text in it }

    /** The list row (a RecyclerView child) that shows [text]. */
    fun View.rowWith(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first throws NoSuchElementException when no view shows the text.
        var v: View = found.first()
        // The climb stops at a direct child of a RecyclerView; with no RecyclerView above, it ends
        // in a failed cast.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /**
     * The id is resolved by its resource name at run time.
     */
    fun <V : View> Activity.view(name: String): V =
        findViewById(resources.getIdentifier(name, "id", packageName))
}
