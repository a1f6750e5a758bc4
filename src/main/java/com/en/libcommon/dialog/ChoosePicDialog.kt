/*
 * Shows a centered picker that reports 0 for tv_camera or 1 for tv_gallery through a single
 * callback and then closes; tv_cancel closes it without calling the callback.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R

class ChoosePicDialog(context: Context, action:(Int) -> Unit) : BaseDialog(context) {
    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pic, null)
        setContentView(inflate)
        window?.apply {
            setGravity(Gravity.CENTER)
        }
        window?.attributes?.apply {
            // Scales the screen width by 245/375 using integer math, multiplying first: a 1080 px
            // screen gives 1080*245 = 264600, then 264600/375 = 705 px (705.6 truncated).
            width = ScreenUtils.getScreenWidth() * 245 / 375
        }.also { attributes ->
            window?.attributes = attributes
        }

        inflate.findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            action.invoke(0)
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_gallery).setOnClickListener {
            action.invoke(1)
            dismiss()
        }

        inflate.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
