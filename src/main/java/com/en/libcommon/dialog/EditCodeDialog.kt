/*
 * Shows a bottom dialog, as wide as the screen, around a CodeEditView. When that view reports that
 * input is finished, the entered text goes to the constructor callback and the dialog closes.
 * iv_cancel and tv_forget also close it, first notifying an optional OnEditCodeClickListener
 * through onCancel or onReSendCode. That listener must be set before the tap, or the tap only
 * dismisses. Touching outside does not close the dialog.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R
import com.en.libcommon.widget.CodeEditView

/**
 * 验证码输入弹窗
 */
class EditCodeDialog(context: Context, action : (String) -> Unit) : BaseDialog(context) {
    /**
     * This stays null until setOnEditCodeClickListener is called; the taps use ?. so they still
     * dismiss without a listener.
     */
    private var mOnEditCodeClickListener: OnEditCodeClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_edit_code_dialog, null)
        setContentView(view)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setGravity(Gravity.BOTTOM)
        }
        window?.attributes?.apply {
            width = ScreenUtils.getScreenWidth()
        }.also { attributes ->
            window?.attributes = attributes
        }

        view.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            mOnEditCodeClickListener?.onCancel()
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_forget).setOnClickListener{
            mOnEditCodeClickListener?.onReSendCode()
            dismiss()
        }

        view.findViewById<CodeEditView>(R.id.pay_view).setOnInputEndCallBack(object : CodeEditView.inputEndListener{
            override fun input(text: String?) {
                // The !! throws a NullPointerException if the view ever reports null text.
                action.invoke(text!!)
                dismiss()
            }

            // Text changes before the end of input are ignored; only the final text from input()
            // matters.
            override fun afterTextChanged(text: String?) {}
        })
    }

    fun setOnEditCodeClickListener(listener : OnEditCodeClickListener) {
        mOnEditCodeClickListener = listener
    }

    interface OnEditCodeClickListener {
        fun onReSendCode()

        fun onCancel()
    }
}
