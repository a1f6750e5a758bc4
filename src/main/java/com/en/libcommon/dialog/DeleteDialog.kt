/*
 * Shows a centered confirmation dialog that fills its title and content views from the arguments.
 * It runs the callback only when tv_confirm is tapped; tv_cancel just closes it.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.en.libcommon.R

class DeleteDialog(context: Context, title: String, content: String, action: () -> Unit) : BaseDialog(context) {
    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null)
        setContentView(inflate)
        // Only the gravity is set here; the window width is left at its default.
        window?.apply {
            setGravity(Gravity.CENTER)
        }

        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
        val tvContent = inflate.findViewById<TextView>(R.id.tv_content)
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = inflate.findViewById<TextView>(R.id.tv_confirm)

        // An empty title or content leaves whatever text the inflated layout already supplies in
        // that view.
        if(!title.isEmpty()) {
            tvTitle.text = title
        }

        if(!content.isEmpty()) {
            tvContent.text = content
        }

        tvConfirm.setOnClickListener {
            action.invoke()
            dismiss()
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
