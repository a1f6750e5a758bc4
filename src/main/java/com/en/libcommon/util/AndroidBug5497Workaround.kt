/*
 * The constructor attaches a global-layout listener to the activity's content view. From then on,
 * every layout pass compares the bottom of the window's visible frame with the last value it
 * applied. When the two differ, the view's height is set to the new value. The listener keeps the
 * object alive, so assistActivity need not hold it.
 */
package com.en.libcommon.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * For full-screen (translucent status bar) activities, where adjustResize does not shrink the
 * content when the soft keyboard opens: the content's height follows the visible part of the
 * window instead.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    /**
     * The first child of the content frame is the view setContentView installed.
     */
    private val mChildOfContent: View =
        activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        // The bottom edge is used rather than the frame's height, so area under a translucent
        // status bar stays included. Example: with the keyboard covering the lower 800 of a
        // 1920-pixel window, bottom is 1120 and the view becomes 1120 tall.
        val usableHeightNow = r.bottom
        // requestLayout triggers another global layout; the comparison stops that from looping.
        if (usableHeightNow != usableHeightPrevious) {
            mChildOfContent.layoutParams.height = usableHeightNow
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        /**
         * Call after setContentView.
         */
        @JvmStatic
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
