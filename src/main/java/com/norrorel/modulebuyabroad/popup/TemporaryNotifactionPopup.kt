/*
 * A centered XPopup dialog that shows the popup_temporary_notifation layout, closes when the close
 * icon is tapped, and caps its width at screen width minus 34dp. Whenever window focus changes, it
 * pulls the content container up by half the icon's width through a negative top margin.
 */
package com.norrorel.modulebuyabroad.popup

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulebuyabroad.R

class TemporaryNotifactionPopup(private var mContext: Context) :
    CenterPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.singleClick {
            dismiss()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        val llContentView = findViewById<LinearLayout>(R.id.llContentView);
        val layoutParams = llContentView.layoutParams as RelativeLayout.LayoutParams
        val ivIcon = findViewById<ImageView>(R.id.ivIcon)
        // This is done here rather than in onCreate because the icon has a measured width only
        // after layout; for example, a 60px-wide icon gives a -30px top margin.
        layoutParams.topMargin = -(ivIcon.width / 2)
        llContentView.layoutParams = layoutParams
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_temporary_notifation
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(34f)
    }

}
