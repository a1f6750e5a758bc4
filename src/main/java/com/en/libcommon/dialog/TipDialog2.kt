/*
 * Shows a centred two-button dialog like TipDialog, but it cannot be closed with back. It also
 * shows an optional content line and sizes itself to the screen width minus 46 dp. Each button
 * passes its index to action before dismissing: 0 for left, 1 for right.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R

class TipDialog2(context: Context,title: String,textLeft: String,textRight: String,content:String= "",action: (index: Int)-> Unit)
    : BaseDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_tip2, null)
        setContentView(view)
        window?.setGravity(Gravity.CENTER)
        val params = window?.attributes
        // A 1080 px screen at density 3 gives 1080 - 138 = 942 px.
        params?.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(46f)
        window?.attributes = params
        // Back cannot close the dialog, so only the two buttons dismiss it.
        setCancelable(false)

        // With the default empty content, tv_content keeps whatever visibility the layout gives
        // it.
        if (content != ""){
            val tv_left = view.findViewById<TextView>(R.id.tv_content)
            tv_left.visibility = View.VISIBLE
            tv_left.text = content
        }
        view.findViewById<TextView>(R.id.tv_title).text = title
        val tv_left = view.findViewById<TextView>(R.id.tv_left)
        tv_left.text = textLeft
        if (TextUtils.isEmpty(textLeft)) {
            tv_left.visibility = View.GONE
        }
        tv_left.setOnClickListener {
            action.invoke(0)
            dismiss()
        }

        val tv_right = view.findViewById<TextView>(R.id.tv_right)
        tv_right.text = textRight
        tv_right.setOnClickListener {
            action.invoke(1)
            dismiss()
        }

    }
}
