/*
 * Hit-tests touch events against a view's on-screen rectangle, so callers can tell whether a tap
 * landed outside an input field or inside a given view.
 */
package com.norrorel.lib_keyboard

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

object KingKeyboardUtil {
    fun isShouldHideKeyboard(
        v: View?,
        event: MotionEvent
    ): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.getHeight()
            val right = left + v.getWidth()
            // All four bounds are exclusive, so a touch exactly on an edge counts as outside: with
            // left 100 and width 200, rawX 150 gives false and rawX 300 gives true.
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        // A null view or any view that is not an EditText never asks for the keyboard to be
        // hidden.
        return false
    }

    /**
     * 判断触摸点是否落在View的范围内
     */
    fun inRangeOfView(view: View?, ev: MotionEvent): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        return if (ev.x < x
            || ev.x > x + view.getWidth()
            || ev.y < y || ev.y > y + view.getHeight()
        ) {
            false
        } else true
    }
}
