/*
 * Drives the last animated splash page: iv_left and iv_right slide in and the skip button fades in
 * each time the page becomes visible. Leaving the page hides all three and stops their animations.
 * Tapping skip records that the intro was seen in SPUtils key is_first, opens the main route and
 * finishes the host through finishActivity. The same is_first key is read by privateInit to decide
 * whether notification state is reset.
 */
package com.norrorel.modulelogin.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.coorchice.library.SuperTextView
import com.norrorel.modulelogin.R
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment

class SplashFragment3 : BaseMvpViewFragment() {
    /**
     * Set once initView has run, so early visibility hints are ignored until the view exists.
     */
    private var isStarted = false
    private val leftAnimation: Animation by lazy { AnimationUtils.loadAnimation(mContext, R.anim.slide_left_in) }
    private val rightAnimation: Animation by lazy { AnimationUtils.loadAnimation(mContext, R.anim.slide_right_in) }
    /**
     * Loaded on first use from mContext and reused on every replay, as are the two slide
     * animations.
     */
    private val alphaAnimation: Animation by lazy { AnimationUtils.loadAnimation(mContext, R.anim.slide_alpha) }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_splash3
    }

    override fun initData() {

    }

    override fun initView(view: View) {
        startAnim()
        isStarted = true
    }

    override fun initEvent(view: View) {
        // is_first is written false before navigating, so later checks of that key treat the intro
        // as seen. Finishing the host afterwards means Back from the main screen does not return
        // to the splash pages.
        requireView().findViewById<SuperTextView>(R.id.tv_skip).setOnClickListener {
            SPUtils.getInstance().put("is_first", false)
            ARouter.getInstance().build("/main/mainActivity").navigation()
            finishActivity()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null && isStarted) {
            startAnim()
        } else if (!isVisibleToUser && view != null) {
            // The skip button is hidden along with the images, so it cannot be tapped while the
            // page is off-screen or mid-swipe. It reappears only through startAnim.
            requireView().findViewById<ImageView>(R.id.iv_left).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
            requireView().findViewById<SuperTextView>(R.id.tv_skip).visibility = View.INVISIBLE
            clearAllAnimation()
        }
    }

    /**
     * Does nothing unless this page is the visible one. All three views are made visible before
     * their animations start, and the old animations are cleared first so each replay begins from
     * its start.
     */
    private fun startAnim() {
        if (!userVisibleHint) {
            return
        }
        clearAllAnimation()
        requireView().findViewById<ImageView>(R.id.iv_left).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        requireView().findViewById<SuperTextView>(R.id.tv_skip).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_left).startAnimation(leftAnimation)
        requireView().findViewById<ImageView>(R.id.iv_right).startAnimation(rightAnimation)
        requireView().findViewById<SuperTextView>(R.id.tv_skip).startAnimation(alphaAnimation)
    }

    private fun clearAllAnimation() {
        requireView().findViewById<ImageView>(R.id.iv_left).clearAnimation()
        requireView().findViewById<ImageView>(R.id.iv_right).clearAnimation()
        requireView().findViewById<SuperTextView>(R.id.tv_skip).clearAnimation()
    }

    /**
     * All three animations are cleared before the base class removes the view, since requireView
     * throws afterwards.
     */
    override fun onDestroyView() {
        clearAllAnimation()
        super.onDestroyView()
    }
}
