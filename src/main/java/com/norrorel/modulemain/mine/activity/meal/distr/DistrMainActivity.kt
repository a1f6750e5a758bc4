/*
 * Builds the courier-centre screen: in initData it titles and whitens the title bar, makes the
 * status bar transparent with dark icons, wires the back icon, and attaches single-click handlers
 * to five text entries, of which only the third navigates anywhere.
 */
package com.norrorel.modulemain.mine.activity.meal.distr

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

class DistrMainActivity : BaseMvpViewActivity(){
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_distr_main
    }

    override fun initEvent() {
    }

    override fun initData() {

        findViewById<TextView>(R.id.tv_tab_title).text = "配送员中心"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        // Transparent status bar plus light mode means dark icons drawn over the white page.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizing this view to the screen width and status bar height reserves that strip at the
        // top.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.txt_distr1).singleClick(){

        }

        findViewById<TextView>(R.id.txt_distr2).singleClick(){

        }

        findViewById<TextView>(R.id.txt_distr3).singleClick(){
            // Opens the cargo record screen through its companion start helper.
            DistrCargoRecordActivity.start(this)
        }

        findViewById<TextView>(R.id.txt_distr4).singleClick(){

        }

        findViewById<TextView>(R.id.txt_distr5).singleClick(){

        }

    }

}
