/*
 * Shows the device information screen with a white title bar and a transparent, light-mode status
 * bar; the back icon finishes the activity. start launches it with no extras, so the screen gets
 * no data from its caller.
 */
package com.norrorel.modulemain.mine.activity.meal.manager

import android.content.Context
import android.content.Intent
import android.graphics.Color

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_device_info.*

/**
 * 设备信息
 */
class DeviceInfoActivity : BaseMvpViewActivity() {
    override fun getActivityLayoutId(): Int = R.layout.activity_device_info
    override fun initData() {
        tv_tab_title.text = "设备信息"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // A status-bar-high spacer across the screen width keeps the content below the transparent
        // status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        iv_back.setOnClickListener {
            finish()
        }
        txt_name
        txt_type

        edt_name
        edt_login_pwd
        edt_refund_pwd
        edt_refund_phone

        txt_submit
    }

    override fun initEvent() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceInfoActivity::class.java))
        }
    }
}
