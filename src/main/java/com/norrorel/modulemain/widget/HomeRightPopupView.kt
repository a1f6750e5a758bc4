/*
 * Shows an attached popup menu of three text entries, each reporting a numeric type to the
 * caller's action and then closing the popup. After layout, the pointer view is shifted
 * horizontally from the container's measured width.
 */
package com.norrorel.modulemain.widget

import android.content.Context
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.AttachPopupView
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.view.SharpView

/**
 * offSetX is subtracted from the container width, so it counts in from the right edge. action
 * receives 0 for QR code, 1 for message and 2 for shop.
 */
class HomeRightPopupView(
    context: Context,
    private val offSetX: Float,
    val action: (type: Int) -> Unit
) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_right_view
    }

    override fun onCreate() {
        super.onCreate()
        val llParent = findViewById<LinearLayout>(R.id.llParent)
        // This listener stays registered, so the shift is recomputed on every layout pass. For
        // example, a width of 300 with offSetX 40 gives translationX 260.
        llParent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Position the pointer relative to the right edge of the popup
                findViewById<SharpView>(R.id.sharpView).translationX =
                    findViewById<LinearLayout>(R.id.llParent).width - offSetX
            }
        })

        findViewById<TextView>(R.id.tvShop).singleClick {
            action(2)
            dismiss()
        }
        findViewById<TextView>(R.id.tvQrCode).singleClick {
            action(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tvMessage).singleClick {
            action(1)
            dismiss()
        }
    }

}
