/*
 * Shows a full-width dialog at the bottom of the screen with eight tappable rows whose text comes
 * from the layout. Tapping any of the first seven rows passes that row's trimmed text to the
 * caller's action and then closes the dialog. The eighth row only closes it, so action is never
 * called from there. Every listener is attached once, during construction.
 */
package com.en.moduleorder.takeout.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.en.libcommon.dialog.BaseDialog
import com.en.moduleorder.R

class OrderRefundDialog(context: Context, action: (String) -> Unit) : BaseDialog(context) {
    init {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.item_refund_reason, null)
        setContentView(dialogView)
        window?.setGravity(Gravity.BOTTOM)
        // The attributes are read, edited and written back, so the new width and height take
        // effect only through the reassignment below. All three steps are skipped if window is
        // null.
        val params = window?.attributes

        // Wrapping the height while matching the parent's width lets the sheet span the screen's
        // bottom edge and size itself to its rows.
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params

        val tvReason1 = dialogView.findViewById<TextView>(R.id.tv_reason_1)
        val tvReason2 = dialogView.findViewById<TextView>(R.id.tv_reason_2)
        val tvReason3 = dialogView.findViewById<TextView>(R.id.tv_reason_3)
        val tvReason4 = dialogView.findViewById<TextView>(R.id.tv_reason_4)
        val tvReason5 = dialogView.findViewById<TextView>(R.id.tv_reason_5)
        val tvReason6 = dialogView.findViewById<TextView>(R.id.tv_reason_6)
        val tvReason7 = dialogView.findViewById<TextView>(R.id.tv_reason_7)
        val tvReason8 = dialogView.findViewById<TextView>(R.id.tv_reason_8)
        tvReason1.setOnClickListener {
            // The text is trimmed before it is handed over, so a label such as " Other\n" reaches
            // action as "Other".
            val reason = tvReason1.text.toString()
            action(reason.trim())
            dismiss()
        }
        tvReason2.setOnClickListener {
            val reason = tvReason2.text.toString()
            action(reason.trim())
            dismiss()
        }
        tvReason3.setOnClickListener {
            val reason = tvReason3.text.toString()
            action(reason.trim())
            dismiss()
        }
        tvReason4.setOnClickListener {
            val reason = tvReason4.text.toString()
            action(reason.trim())
            dismiss()
        }
        tvReason5.setOnClickListener {
            val reason = tvReason5.text.toString()
            action(reason.trim())
            dismiss()
        }
        tvReason6.setOnClickListener {
            val reason = tvReason6.text.toString()
            action(reason.trim())
            dismiss()
        }
        tvReason7.setOnClickListener {
            val reason = tvReason7.text.toString()
            action(reason.trim())
            dismiss()
        }
        // No text is read here, so tapping this row acts as a cancel.
        tvReason8.setOnClickListener {
            dismiss()
        }
    }
}
