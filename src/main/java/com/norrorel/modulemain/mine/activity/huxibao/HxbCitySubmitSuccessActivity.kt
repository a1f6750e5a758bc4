/*
 * Shows the confirmation screen opened after a successful agent application. It has a white title
 * bar under a transparent light status bar, an empty title, and a back button that only closes it.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.singleClick
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class HxbCitySubmitSuccessActivity : BaseMvpViewActivity() {

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_city_submit_success
    }

    override fun initData() {
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).singleClick { finish() }
        // The title is set to empty explicitly instead of keeping whatever the shared title layout
        // shows by default.
        findViewById<TextView>(R.id.tv_tab_title).text = ""
    }

    override fun initEvent() {

    }
}
