/*
 * Saves snapshots of a view's properties in view tags and blends a view between two of those
 * snapshots. stateSave fills a tag, stateRefresh applies the from-to blend at fraction p, and
 * statesChangeByAnimation drives p with a ValueAnimator across several views. If either snapshot
 * is missing, the view is left unchanged. Views that implement AnimationUpdateListener do the
 * blending themselves.
 */
package com.melnenix.magicstickermall.module_takeout.comm

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * View.setTag(int, Object) throws IllegalArgumentException unless the key is an application
 * resource id.
 */
fun View.stateSet(tag: Int, vs: ViewState) {
    this.setTag(tag, vs)
}

/**
 * Returns null when the tag is absent or holds some other type.
 */
fun View.stateRead(tag: Int): ViewState? {
    return this.getTag(tag) as? ViewState
}

/**
 * 暂存状态
 */
fun View.stateSave(tag: Int): ViewState {
    // Reuses any ViewState already under the tag, so a repeat save updates that same object.
    val vs = stateRead(tag) ?: ViewState()
    vs.copy(this)
    stateSet(tag, vs)
    return vs
}

/**
 * 根据 [tagFrom], [tagTo] 状态(toState - fromState) : 更新当前 View
 */
fun View.stateRefresh(tagFrom: Int, tagTo: Int, p: Float) {
    val view = this

    // Such a view gets only the callback, and no snapshots are read.
    if (view is AnimationUpdateListener) {
        (view as AnimationUpdateListener).onAnimationUpdate(tagFrom, tagTo, p)
    } else {
        val vsFrom = view.stateRead(tagFrom)
        val vsTo = view.stateRead(tagTo)

        if (vsFrom == null || vsTo == null)
            return

        // A property is written only when the two snapshots differ. Example: translationY 0 to 100
        // at p 0.25 gives 25. Values of p outside 0..1 extrapolate past the snapshots.
        if (vsFrom.translationX != vsTo.translationX)
            view.translationX = vsFrom.translationX + (vsTo.translationX - vsFrom.translationX) * p
        if (vsFrom.translationY != vsTo.translationY)
            view.translationY = vsFrom.translationY + (vsTo.translationY - vsFrom.translationY) * p
        if (vsFrom.scaleX != vsTo.scaleX)
            view.scaleX = vsFrom.scaleX + (vsTo.scaleX - vsFrom.scaleX) * p
        if (vsFrom.scaleY != vsTo.scaleY)
            view.scaleY = vsFrom.scaleY + (vsTo.scaleY - vsFrom.scaleY) * p
        if (vsFrom.rotation != vsTo.rotation)
            // Example: rotation 350 to 370 at p 1 gives 370 % 360 = 10.
            view.rotation = (vsFrom.rotation + (vsTo.rotation - vsFrom.rotation) * p) % 360
        if (vsFrom.alpha != vsTo.alpha)
            view.alpha = vsFrom.alpha + (vsTo.alpha - vsFrom.alpha) * p

        var layoutChanged = false
        val lParam = view.layoutParams
        if (vsFrom.width != vsTo.width) {
            // Truncated toward zero: width 100 to 200 at p 0.333 gives 133.
            lParam.width = (vsFrom.width + (vsTo.width - vsFrom.width) * p).toInt()
            layoutChanged = true
        }
        if (vsFrom.height != vsTo.height) {
            lParam.height = (vsFrom.height + (vsTo.height - vsFrom.height) * p).toInt()
            layoutChanged = true
        }

        (lParam as? ViewGroup.MarginLayoutParams)?.also { lm ->
            if (vsFrom.topMargin != vsTo.topMargin) {
                lm.topMargin = (vsFrom.topMargin + (vsTo.topMargin - vsFrom.topMargin) * p).toInt()
                layoutChanged = true
            }
            if (vsFrom.bottomMargin != vsTo.bottomMargin) {
                lm.bottomMargin = (vsFrom.bottomMargin + (vsTo.bottomMargin - vsFrom.bottomMargin) * p).toInt()
                layoutChanged = true
            }
            if (vsFrom.leftMargin != vsTo.leftMargin) {
                lm.leftMargin = (vsFrom.leftMargin + (vsTo.leftMargin - vsFrom.leftMargin) * p).toInt()
                layoutChanged = true
            }
            if (vsFrom.rightMargin != vsTo.rightMargin) {
                lm.rightMargin = (vsFrom.rightMargin + (vsTo.rightMargin - vsFrom.rightMargin) * p).toInt()
                layoutChanged = true
            }
        }
        // Reassigning layoutParams requests layout, so it happens only when a size or margin
        // changed.
        if (layoutChanged)
            view.layoutParams = lParam
    }
}


/**
 * Animates valueFrom to valueTo with accelerate-decelerate easing after delay ms. Each frame calls
 * refreshCallback before any view, then stateRefresh on each view with the same value. The
 * listener is added before start so it sees the start event, and the returned animator is already
 * running.
 */
fun Any?.statesChangeByAnimation(
    views: Array<out View>,
    tagFrom: Int,
    tagTo: Int,
    valueFrom: Float = 0f,
    valueTo: Float = 1f,
    refreshCallback: AnimationUpdateListener? = null,
    am: AnimatorListenerAdapter? = null,
    duration: Long = 400,
    delay: Long = 0): ValueAnimator {

    val animator = ValueAnimator.ofFloat(valueFrom, valueTo).apply {
        startDelay = delay
        this.duration = duration
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                refreshCallback?.onAnimationUpdate(tagFrom, tagTo, valueAnimator.animatedValue as Float)
                views.forEach { it.stateRefresh(tagFrom, tagTo, valueAnimator.animatedValue as Float) }
            }
        })
        am?.also { addListener(am) }
    }
    return animator.apply { start() }
}
