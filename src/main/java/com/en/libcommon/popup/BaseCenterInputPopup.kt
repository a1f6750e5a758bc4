/*
 * Centered XPopup dialog with a title, a message, a single text field and two buttons. All texts
 * and both callbacks are fixed when the popup is constructed and applied in onCreate.
 */
package com.en.libcommon.popup

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.R
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView

class BaseCenterInputPopup(
    context: Context,
    private val titleText: String,
    private val contentText: String,
    private val contentHint: String,
    private val contentEdit:String="",
    private val cancelButtonText: String = "取消",
    private val confirmButtonText: String = "确定",
    private val cancelButtonClick: (() -> Unit)? = null,
    private val confirmButtonClick: ((String) -> Unit)? = null
) :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = titleText
        findViewById<TextView>(R.id.tvContent).text = contentText
        findViewById<TextView>(R.id.tvCancel).text = cancelButtonText
        findViewById<TextView>(R.id.tvConfirm).text = confirmButtonText
        // The field is prefilled with contentEdit and then focused.
        findViewById<EditText>(R.id.edt_content).setText(contentEdit)
        findViewById<EditText>(R.id.edt_content).requestFocus()
        // Cancel dismisses first and then runs the optional callback.
        findViewById<TextView>(R.id.tvCancel).singleClick {
            dismiss()
            if (cancelButtonClick != null) {
                cancelButtonClick.invoke()
            }
        }
        findViewById<TextView>(R.id.tvConfirm).singleClick {
            // Empty input shows contentHint as a toast and keeps the popup open. The text is not
            // trimmed, so input made only of spaces is accepted. On success the popup is dismissed
            // and the raw text is passed on.
            if (findViewById<EditText>(R.id.edt_content).text.toString().isEmpty()) {
                ToastUtils.showShort(contentHint)
            } else {
                dismiss()
                if (confirmButtonClick != null) {
                    confirmButtonClick.invoke(findViewById<EditText>(R.id.edt_content).text.toString())
                }
            }
        }
        // Passing an empty cancel label hides the cancel button, leaving only confirm.
        if (cancelButtonText.isEmpty()) {
            findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_base_center_input
    }

}
