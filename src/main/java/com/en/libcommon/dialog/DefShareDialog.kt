/*
 * Shows a bottom sheet as wide as the screen with four option rows that map to fixed codes through
 * one callback: tv_pyq sends 0, tv_wechat 1, tv_qq 2 and tv_qq_kj 3. Each tap reports its code and
 * closes the sheet, so callers switching on the code must use this numbering.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R

class DefShareDialog(context: Context, action: (Int) -> Unit) : BaseDialog(context) {
    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_def_share, null)
        setContentView(inflate)
        window?.apply {
            setGravity(Gravity.BOTTOM)
        }
        window?.attributes?.apply {
            width = ScreenUtils.getScreenWidth()
        }.also { attributes ->
            window?.attributes = attributes
        }

        inflate.findViewById<TextView>(R.id.tv_pyq).setOnClickListener {
            action.invoke(0)
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            action.invoke(1)
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_qq).setOnClickListener {
            action.invoke(2)
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_qq_kj).setOnClickListener {
            action.invoke(3)
            dismiss()
        }

        // Cancelling calls no callback, so the caller gets no signal that the sheet was closed
        // without a choice.
        inflate.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
