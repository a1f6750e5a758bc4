/*
 * Shows a bottom-anchored, screen-wide dialog of share targets. Tapping one reports its index to
 * the constructor callback and closes the dialog, while cancel closes it without a callback.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R

class ShareDialog(context: Context, action: (selectedType: Int) -> Unit) : BaseDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null)
        setContentView(view)
        window?.setGravity(Gravity.BOTTOM)
        var params = window?.attributes
        params?.apply {
            width = ScreenUtils.getScreenWidth()
        }

        // The changed attributes are assigned back to the window so the full screen width takes
        // effect.
        window?.attributes = params
        // Each view has a fixed index: tv_pyq 0, tv_wechat 1, tv_qq 2 and tv_save 3. Callers
        // branch on these numbers, so reordering them changes what each tap does.
        view.findViewById<TextView>(R.id.tv_pyq).setOnClickListener {
            action.invoke(0)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            action.invoke(1)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_qq).setOnClickListener {
            action.invoke(2)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_save).setOnClickListener {
            action.invoke(3)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
