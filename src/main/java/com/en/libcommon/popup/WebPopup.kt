/*
 * Shows a centred popup with a title that renders an HTML string in a BrowserView. It closes when
 * the submit text is tapped.
 */
package com.en.libcommon.popup

import android.content.Context
import android.widget.TextView
import com.en.libcommon.R
import com.en.libcommon.singleClick
import com.en.libcommon.web.BrowserView
import com.lxj.xpopup.core.CenterPopupView

class WebPopup(context: Context,private val titleText:String, private val html:String) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_web

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.txt_title).text = titleText
        // Wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit. Pinch zoom is enabled, but the on-screen zoom buttons stay hidden.
        findViewById<BrowserView>(R.id.bv_web).settings.useWideViewPort = true
        findViewById<BrowserView>(R.id.bv_web).settings.loadWithOverviewMode = true
        findViewById<BrowserView>(R.id.bv_web).settings.setSupportZoom(true)
        findViewById<BrowserView>(R.id.bv_web).settings.builtInZoomControls = true
        findViewById<BrowserView>(R.id.bv_web).settings.displayZoomControls = false
        // The HTML is loaded as inline data with no base URL, so relative links and resources in
        // it have no host to resolve against.
        findViewById<BrowserView>(R.id.bv_web).loadDataWithBaseURL(null, html,  "text/html", "utf-8", null);
        findViewById<TextView>(R.id.txt_submit).singleClick {
            dismiss()
        }
    }



}
