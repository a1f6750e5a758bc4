/*
 * Shows a splash page whose button saves that the first launch is done, opens the main screen
 * through ARouter, and closes the hosting activity.
 */
package com.norrorel.modulelogin.ui

import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.norrorel.modulelogin.R
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment

class SplashFragment6 : BaseMvpViewFragment() {
    override fun getFragmentLayoutId(): Int = R.layout.fragment_splash6
    override fun initView(view: View) {

    }
    override fun initData() {

    }

    override fun initEvent(view: View) {
       // view!! throws if this runs while the fragment has no view.
       this.view!!.findViewById<ImageView>(R.id.iv_btn).setOnClickListener {
           // The flag is written before navigating, so it is saved even though the activity is
           // then closed.
           SPUtils.getInstance().put("is_first",false)
           ARouter.getInstance().build("/main/mainActivity").navigation()
           finishActivity()
       }
    }
}
