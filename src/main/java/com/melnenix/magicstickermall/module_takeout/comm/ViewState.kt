/*
 * copy(view) fills a snapshot from a live view. Until a field is set, it keeps its default, the
 * identity transform with full alpha.
 */
package com.melnenix.magicstickermall.module_takeout.comm

import android.view.View
import android.view.ViewGroup

/**
 * A snapshot of a view's transform, alpha, size and margins, kept in a view tag so that
 * stateRefresh can move the view between two snapshots. The short setters change one value and
 * return the snapshot for chaining.
 */
class ViewState {
    var translationX = 0f
    var translationY = 0f
    var scaleX = 1f
    var scaleY = 1f
    var rotation = 0f
    var alpha = 1f
    /**
     * Copied from LayoutParams, so these can hold MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather
     * than pixel sizes.
     */
    var width = 0
    var height = 0
    var topMargin = 0
    var bottomMargin = 0
    var leftMargin = 0
    var rightMargin = 0

    /** Takes the view's current values. */
    fun copy(view: View) {
        translationX = view.translationX
        translationY = view.translationY
        scaleX = view.scaleX
        scaleY = view.scaleY
        rotation = view.rotation
        alpha = view.alpha
        // Without layout params, size and margins keep their previous values; margins are read
        // only from MarginLayoutParams.
        view.layoutParams?.let {
            width = it.width
            height = it.height
            (it as? ViewGroup.MarginLayoutParams)?.let { lm ->
                topMargin = lm.topMargin
                bottomMargin = lm.bottomMargin
                leftMargin = lm.leftMargin
                rightMargin = lm.rightMargin
            }
        }
    }

    /**
     * For example, state.a(0f) sets alpha to 0 and returns state itself.
     */
    fun a(alpha: Float): ViewState = apply { this.alpha = alpha }
}
