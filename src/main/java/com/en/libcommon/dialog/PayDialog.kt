/*
 * Shows a bottom-anchored, screen-wide dialog where a payment password is entered through a custom
 * keyboard bound to an EditText. The TextWatcher built in initEtTextWatcher copies the typed
 * length into PwdEditText. At six characters it passes the text to the constructor callback and
 * closes the dialog. While the dialog is shown, the host activity's window carries FLAG_SECURE,
 * and dismiss clears that flag and removes the watcher. The cancel icon notifies
 * mOnPayPwdClickListener before closing, and the forget link routes to a reset-password screen.
 */
package com.en.libcommon.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R
import com.en.libcommon.widget.CustomKeyboardView
import com.en.libcommon.widget.PwdEditText

class PayDialog(private val activity: Activity, action:(pwd:String)->Unit) : BaseDialog(activity) {

    private var payView: PwdEditText? = null//支付界面view
    private var etContent: EditText? = null//密码输入框

    /**
     * This listener is optional and only its onCancel is called, from the cancel icon. It can be
     * set directly or through setOnPayPwdClickListener.
     */
    var mOnPayPwdClickListener: OnPayPwdClickListener? = null

    /**
     * The watcher is kept in a field so dismiss can remove the same instance that init added.
     */
    private var mEtWatcher: TextWatcher? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_pwd, null)
        setContentView(view)
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        view.setBackgroundColor(context.resources.getColor(R.color.color_ffffff))
        window?.setGravity(Gravity.BOTTOM)
        var params = window?.attributes
        params?.apply {
            width = ScreenUtils.getScreenWidth()
        }

        window?.attributes = params
        view.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            mOnPayPwdClickListener?.onCancel()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_forget).setOnClickListener {
            // Opens the reset-password route through ARouter, then closes without calling
            // onCancel.
            ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
            dismiss()
        }
        payView = view.findViewById<PwdEditText>(R.id.pay_view)
        etContent = view.findViewById<EditText>(R.id.et_content)
        val keyboard = view.findViewById<CustomKeyboardView>(R.id.ckv_pwd)
        // etContent must already be looked up here, because the keyboard is bound to it with a
        // non-null assertion.
        keyboard.bindToEditTextView(etContent!!)

        // This must run before the next line so that mEtWatcher is set when it is registered.
        initEtTextWatcher(action)
        etContent?.addTextChangedListener(mEtWatcher)
    }


    /**
     * 处理输入
     */
    private fun initEtTextWatcher(action: (pwd: String) -> Unit) {
        mEtWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit updates the length shown in payView, e.g. 3 characters shows 3, and empty
            // or null text shows 0. At exactly 6 characters, action gets the full text and the
            // dialog is dismissed, which also detaches this watcher.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    payView!!.updateLength(0)
                } else {
                    val length = s.toString().length
                    payView!!.updateLength(length)
                    if (length == 6) {
                        action.invoke(etContent!!.text.toString())
                        dismiss()
                    }
                }

            }
        }
    }

    override fun show() {
        super.show()
        // The flag goes on after super.show. FLAG_SECURE keeps the activity window out of
        // screenshots and non-secure displays while the password is typed.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun dismiss() {
        // Removing the watcher first stops further callbacks during teardown. The secure flag is
        // cleared on the activity's window, not on the dialog's.
        etContent?.removeTextChangedListener(mEtWatcher)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.dismiss()

    }

    fun setOnPayPwdClickListener(listener: OnPayPwdClickListener) {
        this.mOnPayPwdClickListener = listener
    }

    interface OnPayPwdClickListener {

        fun onCancel()
    }
}
