/*
 * Centered confirmation dialog that shows the given message. Cancel only closes it, while confirm
 * closes it and then runs the sure callback.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.widget.TextView
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulemain.R

class AlertDialogPopup(context: Context, private val content: String,private val sure: ()-> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_alert_dialog
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvContent).text = content

        findViewById<TextView>(R.id.tvCancel).singleClick {
                dismiss()
        }

        // dismiss() comes before sure(), the reverse of the order in CashCouponsPopup, so the
        // callback runs after the dialog has begun closing.
        findViewById<TextView>(R.id.tvSure).singleClick {
            dismiss()
            sure()
        }
    }
}
