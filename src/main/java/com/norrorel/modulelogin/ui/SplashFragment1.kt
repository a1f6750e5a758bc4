/*
 * Drives the first splash page, which slides the rider image in each time the page becomes the
 * visible one and hides and stops it when the user swipes away. initView makes the first start
 * once the view exists. setUserVisibleHint handles every later change of visibility.
 */
package com.norrorel.modulelogin.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.norrorel.modulelogin.R
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment

class SplashFragment1 : BaseMvpViewFragment() {
    /**
     * Becomes true after initView, so a visibility hint that arrives before the view is built
     * never reaches startAnim.
     */
    private var isStarted = false
    private val leftAnimation: Animation by lazy { AnimationUtils.loadAnimation(mContext, R.anim.slide_left_in) }
    private val rightAnimation: Animation by lazy { AnimationUtils.loadAnimation(mContext, R.anim.slide_right_in) }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_splash1
    }

    override fun initData() {
    }

    override fun initView(view: View) {
        startAnim()
        isStarted = true
    }

    override fun initEvent(view: View) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null && isStarted) {
            startAnim()
        } else if (!isVisibleToUser && view != null) {
            requireView().findViewById<ImageView>(R.id.iv_rider).visibility = View.INVISIBLE
            clearAllAnimation()
        }
    }

    /**
     * Returns early while the page is off-screen, so a page built ahead of time waits for
     * setUserVisibleHint to start it. Clearing first lets the one shared leftAnimation instance
     * replay from its start.
     */
    private fun startAnim() {
        if (!userVisibleHint) {
            return
        }
        clearAllAnimation()
        requireView().findViewById<ImageView>(R.id.iv_rider).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_rider).startAnimation(leftAnimation)
    }

    private fun clearAllAnimation() {
        requireView().findViewById<ImageView>(R.id.iv_rider).clearAnimation()
    }

    /**
     * requireView throws once the fragment has no view, so the animation is cleared here, before
     * the base class tears the view down.
     */
    override fun onDestroyView() {
        clearAllAnimation()
        super.onDestroyView()
    }
}
