/*
 * A screen shown after logout. Every way out goes to MainActivity with isLogout set to true and
 * then finishes this screen: the back icon, the submit text and the hardware back key. All setup
 * and listeners live in initData, so initEvent is left empty.
 */
package com.norrorel.modulemain.mine.activity.setting

import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.singleClick
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class LogoutSuccessActivity : BaseMvpViewActivity() {
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_logout_success
    }


    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = ""
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes a spacer view to the screen width by the status bar height. Content therefore
        // starts below the transparent status bar, with no margin on the title bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            startActivity(Intent(mContext, MainActivity::class.java).putExtra("isLogout",true))
            finish()
        }
        findViewById<TextView>(R.id.txt_submit).singleClick {
            startActivity(Intent(mContext, MainActivity::class.java).putExtra("isLogout",true))
            finish()
        }
    }

    /**
     * Back is handled on key release and returns true, so super's back handling does not also run.
     * All other keys fall through to super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                startActivity(Intent(mContext, MainActivity::class.java).putExtra("isLogout",true))
                finish()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun initEvent() {
    }
}
