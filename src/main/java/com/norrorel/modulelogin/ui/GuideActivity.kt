/*
 * Shows a three-page swipeable guide of splash fragments with the status bar hidden, and updates
 * the indicator image and the button label as the page changes. The page listener is built lazily,
 * so the instance attached in initEvent is the same one detached in onDestroy. Tapping the button
 * stores "is_first" as false, routes to the main screen and closes this one.
 */
package com.norrorel.modulelogin.ui

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.norrorel.modulelogin.R
import com.norrorel.modulelogin.adapter.SplashViewPagerAdapter
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import kotlinx.android.synthetic.main.activity_guide.*

/**
 * 引导页面
 */
class GuideActivity : BaseMvpViewActivity() {

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarVisibility(this, false)
        // The list order fixes the positions 0, 1 and 2 that onPageSelected switches on.
        val fragments = arrayListOf<Fragment>(
            SplashFragment4(),
            SplashFragment5(),
            SplashFragment6()
        )
        view_pager.adapter = SplashViewPagerAdapter(supportFragmentManager, fragments)
    }

    private val pageChangeListener by lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

            /**
             * The position is the index in the fragment list. Only the last page changes the label
             * to the enter text, and any other position leaves the views as they are.
             */
            override fun onPageSelected(p0: Int) {
                when (p0) {
                    0 -> {
                        stv_skip.text = "跳过"
                        stv_skip.visibility = View.GONE
                        iv_indicator.setImageResource(R.drawable.huadong1)
                    }

                    1 -> {
                        stv_skip.text = "跳过"
                        stv_skip.visibility = View.GONE
                        iv_indicator.setImageResource(R.drawable.huadong2)
                    }

                    2 -> {
                        stv_skip.text = "进入"
                        stv_skip.visibility = View.GONE
                        iv_indicator.setImageResource(R.drawable.huadong3)
                    }

                    else -> {}
                }
            }
        }
    }


    override fun initEvent() {
        view_pager.addOnPageChangeListener(pageChangeListener)
        stv_skip.setOnClickListener {
            // This is written before navigating so that later launches can tell the guide was
            // already seen.
            SPUtils.getInstance().put("is_first", false)
            ARouter.getInstance().build("/main/mainActivity").navigation()// 跳转到首页
            finishActivity()
        }
    }


    override fun onDestroy() {
        // This detaches the same lazily built object; a new listener instance would not match and
        // would not be removed.
        view_pager.removeOnPageChangeListener(pageChangeListener)
        super.onDestroy()
    }

}
