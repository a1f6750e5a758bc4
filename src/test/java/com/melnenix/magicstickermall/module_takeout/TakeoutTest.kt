/*
 * Shared helpers for the takeout tests. waitFor drives the paused main looper itself: it runs one
 * task, checks the condition, and only when the looper is idle does it check a ten-second deadline
 * and sleep 20 ms. texts walks the view tree depth first and collects the text of every TextView,
 * and shows runs it over an activity's decor view to look for a substring.
 */
package com.melnenix.magicstickermall.module_takeout

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/** What the takeout tests share: the app, a bounded wait on the main looper, and the texts on a screen. */
object TakeoutTest {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        val looper = shadowOf(Looper.getMainLooper())
        // One task at a time, so that a screen's own follow-ups (a list asking for its next page)
        // wait until the test has seen what it waits for.
        while (true) {
            if (!looper.isIdle) looper.runOneTask()
            if (cond()) return
            if (!looper.isIdle) continue
            // The deadline is checked only while the looper is idle, so a looper that always has
            // work keeps looping past ten seconds; on timeout, the message lists the path of every
            // request sent so far.
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; sent: ${com.elvorio.xiaogeshangcheng.TestServer.requests.map { it.path }}"
            }
            Thread.sleep(20)
        }
    }

    /**
     * Views that are neither a TextView nor a ViewGroup add nothing; child order is kept, so texts
     * appear in layout order.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { text in it }
}
