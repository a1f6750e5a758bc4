/*
 * Shows a centered dialog with a text field: confirming passes the trimmed text to the caller's
 * action and closes the dialog, while cancelling clears the field and closes without calling
 * action.
 */
package com.en.moduleorder.takeout.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.dialog.BaseDialog
import com.en.libcommon.widget.UrlDecodeEditText
import com.en.moduleorder.R

class EvaluateDialog(context: Context, action: (String) -> Unit) : BaseDialog(context) {
    init {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_evaluate, null)
        setContentView(dialogView)
        window?.setGravity(Gravity.CENTER)

        val edContent = dialogView.findViewById<UrlDecodeEditText>(R.id.ed_content)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)

        tvConfirm.setOnClickListener {
            // Whitespace-only input counts as empty, because "  " trims to "". A short toast is
            // shown, the dialog stays open, and action is not called.
            if (edContent.text.toString().trim().isEmpty()) {
                ToastUtils.showShort("评价不能为空")
                return@setOnClickListener
            } else {
                action(edContent.text.toString().trim())
                dismiss()
            }
        }

        tvCancel.setOnClickListener {
            // Clearing before dismissing means this instance starts blank if it is shown again.
            edContent.setText(null)
            dismiss()
        }
    }
}
