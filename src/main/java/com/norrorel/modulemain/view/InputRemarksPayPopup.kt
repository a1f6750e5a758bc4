/*
 * A centred popup for entering a payment remark. Cancel clears the field before dismissing and OK
 * only dismisses, so a caller that reads getRemarksText after dismissal gets an empty string after
 * cancel and the typed text after OK.
 */
package com.norrorel.modulemain.view

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulemain.R

/**
 * 输入备注
 */
class InputRemarksPayPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_input_remarks
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            findViewById<EditText>(R.id.etRemarks).setText(null)
            dismiss()
        }
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the trimmed input, so "  note " gives "note". If the field view is not found, it
     * returns an empty string.
     */
    fun getRemarksText(): String {
        return if (this@InputRemarksPayPopup.findViewById<EditText>(R.id.etRemarks) != null)
        {
            this@InputRemarksPayPopup.findViewById<EditText>(R.id.etRemarks).text.trim().toString()
        } else {
            ""
        }
    }
}
