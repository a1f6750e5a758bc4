/*
 * Fifth splash page that only supplies the fragment_splash5 layout to the base fragment, with no
 * animation, data or event handling.
 */
package com.norrorel.modulelogin.ui

import android.view.View
import com.norrorel.modulelogin.R
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment

class SplashFragment5 : BaseMvpViewFragment() {
    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_splash5
    }

    override fun initData() {
    }

    override fun initView(view: View) {
    }

    override fun initEvent(view: View) {
    }
}
