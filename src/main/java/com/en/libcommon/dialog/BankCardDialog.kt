/*
 * Shows a bottom-anchored dialog as wide as the screen with three buttons. tv_problems and
 * tv_unbind each run their own callback and then close the dialog, while tv_cancel only closes it.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R

class BankCardDialog(
    context: Context, problems: () -> Unit,
    unbind: () -> Unit
) : BaseDialog(context) {
    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bank_card, null)
        setContentView(inflate)
        window?.apply {
            setGravity(Gravity.BOTTOM)
        }
        // The width is set on the window's current attributes, which are then assigned back so the
        // window picks up the change; if there is no window, the chain is skipped.
        window?.attributes?.apply {
            width = ScreenUtils.getScreenWidth()
        }.also { attributes ->
            window?.attributes = attributes
        }

        inflate.findViewById<TextView>(R.id.tv_problems).setOnClickListener {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            problems.invoke()
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_unbind).setOnClickListener {
            unbind.invoke()
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
