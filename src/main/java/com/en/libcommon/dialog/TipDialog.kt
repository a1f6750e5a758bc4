/*
 * Shows a centred confirmation dialog with a title and two buttons. The left button is hidden when
 * its text is empty. Each button closes the dialog first and then passes its index to action: 0
 * for left, 1 for right.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R

class TipDialog(context: Context,title: String,textLeft: String,textRight: String,action: (index: Int)-> Unit)
    : BaseDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ads_edit, null)
        setContentView(view)
        window?.setGravity(Gravity.CENTER)
        val params = window?.attributes
        // Width is 221/375 of the screen width. Multiplying before dividing keeps integer
        // precision: a 1080 px screen gives 238680 / 375 = 636.
        params?.width = ScreenUtils.getScreenWidth() * 221 / 375
        window?.attributes = params

        view.findViewById<TextView>(R.id.tv_title).text = title
        val tv_left = view.findViewById<TextView>(R.id.tv_left)
        tv_left.text = textLeft
        if (TextUtils.isEmpty(textLeft)) {
            tv_left.visibility = View.GONE
        }
        tv_left.setOnClickListener {
            dismiss()
            action.invoke(0)
        }

        val tv_right = view.findViewById<TextView>(R.id.tv_right)
        tv_right.text = textRight
        tv_right.setOnClickListener {
            dismiss()
            action.invoke(1)
        }

    }
}
