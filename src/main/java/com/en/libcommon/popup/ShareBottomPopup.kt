/*
 * Bottom sheet that reports which share target the user picked by calling action with a code: 0
 * for tv_wechat and 1 for tv_pyq. Cancel only dismisses and never calls action. getMaxWidth lets
 * the sheet span the full screen width.
 */
package com.en.libcommon.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.BottomPopupView

/**
 * 分享弹窗
 */
class ShareBottomPopup @JvmOverloads constructor(
    context: Context,
    private val isShowPYQ: Boolean = true,
    val action: ((Int) -> Unit)
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_def_share
    }

    override fun onCreate() {
        super.onCreate()
        val tvPyq = findViewById<TextView>(R.id.tv_pyq)
        // When hidden, the view is GONE and cannot be tapped, so action(1) cannot fire even though
        // the listener below is still attached.
        if (isShowPYQ.not()) {
            tvPyq.visibility = View.GONE
        }

        tvPyq.singleClick {
            // action runs before dismiss, so the caller handles the choice while the sheet is
            // still showing.
            action(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_wechat).singleClick {
            action(0)
            dismiss()
        }
        findViewById<TextView>(R.id.txt_cancel).singleClick {
            dismiss()
        }
    }

    /**
     * Returning the screen width lets the sheet stretch edge to edge instead of using the
     * library's default maximum.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }
}
