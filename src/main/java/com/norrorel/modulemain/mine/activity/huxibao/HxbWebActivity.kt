/*
 * Hosts a web page in a BrowserView below a native title bar. initData makes the status bar
 * transparent and light, sizes the spacer to the status bar height, and shows the loading state
 * until a page finishes. It also exposes HxbWebInterface to page scripts as "APP". The loaded URL
 * carries the stored token as a query parameter. Back navigation walks the web history first. Only
 * when no history is left does it open HuxiBaoActivity and close this screen.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.CommonConstant
import com.en.libcommon.action.StatusAction
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.web.BrowserView
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * 代理加盟
 */
class HxbWebActivity : BaseMvpViewActivity(), StatusAction {

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_web;
    }

    override fun initEvent() {

    }

    override fun initData() {
        // This is the initial title. onReceivedTitle later replaces it with each page's own title.
        findViewById<TextView>(R.id.tv_tab_title).text = "代理加盟"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Gives the spacer the screen width and the status bar height, so the title bar sits below
        // the transparent status bar.
        findViewById<View>(R.id.view_status_bar)
            .setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        // Same logic as onBackPressed, so the icon and the system back key behave alike.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            if (findViewById<BrowserView>(R.id.bv_hxb).canGoBack()) {
                findViewById<BrowserView>(R.id.bv_hxb).goBack()
            } else {
                startActivity(HuxiBaoActivity::class.java)
                finish()
            }
        }

        // This is paired with showComplete in onPageFinished. StatusAction draws both states in
        // the HintLayout returned by getHintLayout.
        showLoading()
        findViewById<BrowserView>(R.id.bv_hxb).setBrowserChromeClient(object :
            BrowserView.BrowserChromeClient(findViewById(R.id.bv_hxb)) {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                findViewById<TextView>(R.id.tv_tab_title).text = title
            }
        })

        findViewById<BrowserView>(R.id.bv_hxb).setBrowserViewClient(object : BrowserView.BrowserViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                showComplete()
            }

        })

        // The interface is registered before loadUrl, so scripts on the first page can already
        // reach window.APP.
        findViewById<BrowserView>(R.id.bv_hxb).addJavascriptInterface(HxbWebInterface(this), "APP")
        findViewById<BrowserView>(R.id.bv_hxb)
            .loadUrl("${CommonConstant.webHostUrl()}/#/league?token=${SpConstant.getToken()}")
    }

    /**
     * super.onBackPressed is never called. Leaving this screen always opens HuxiBaoActivity first.
     */
    override fun onBackPressed() {
        if (findViewById<BrowserView>(R.id.bv_hxb).canGoBack()) {
            findViewById<BrowserView>(R.id.bv_hxb).goBack()
        } else {
            startActivity(HuxiBaoActivity::class.java)
            finish()
        }
    }

    override fun getHintLayout(): HintLayout? {
        return findViewById<HintLayout>(R.id.hint_layout)
    }

}
