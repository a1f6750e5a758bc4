/*
 * Provides wait and visibility helpers for the global-buy tests, which move the main looper's
 * clock forward rather than only draining it. waitFor advances the looper in 50 ms steps until its
 * condition holds, and fails after ten seconds with the paths requested so far. shows and
 * listShows lay views out at a fixed size before reading their texts.
 */
package com.norrorel.modulebuyabroad

import android.app.Activity
import android.os.Looper
import android.view.View
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the global-buy screen tests share: waiting with the clock running (lists lay out on frames), and the texts a tall screen shows. */
object AbroadTest {
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // The failure message lists every request path sent, which tells an unanswered request
            // apart from a screen that never asked.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; sent: ${TestServer.requests.map { it.path }}" }
            // idleFor also moves the clock forward, so posts delayed by up to 50 ms run on each
            // turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    fun shows(activity: Activity, text: String): Boolean {
        val root = activity.window.decorView
        // An exact 1080 × 8000 size lays out rows that would sit below a phone-sized screen, so
        // their text can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 8000)
        return Screens.shows(activity, text)
    }

    /** Lays [list] out and tells whether one of its rows shows exactly [text]. */
    fun listShows(list: androidx.recyclerview.widget.RecyclerView, text: String): Boolean {
        // A measure spec of 0 is UNSPECIFIED with no size; the layout call then gives the list
        // 1000 × 2000 to place its rows in.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return text in Screens.texts(list)
    }
}
