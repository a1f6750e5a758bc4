/*
 * Callback for animation progress that passes two integer tags and a float value.
 */
package com.melnenix.magicstickermall.module_takeout.comm

interface AnimationUpdateListener {
    fun onAnimationUpdate(tag1: Int, tag2: Int, p: Float)
}
