/*
 * Centered yes/no dialog: onCreate sets the title and both button labels and shows the content
 * line only for non-empty text. Either button closes the dialog, and only confirm runs
 * confirmClick.
 */
package com.norrorel.modulebuyabroad.popup

import android.content.Context
import android.view.View

import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulebuyabroad.R
import kotlinx.android.synthetic.main.popup_confirm.view.*

class ConfirmPopup(
    context: Context,
    private val title: String,
    private val confirmText: String = "确定",
    private val cancelText: String = "取消",
    private val content: String? = null,
    private val confirmClick: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_confirm
    }

    override fun onCreate() {
        super.onCreate()

        tvConfirmTitle.text = title
        tvCancel.text = cancelText
        tvConfirm.text = confirmText
        // If content is null or empty, tvConfirmContent keeps the visibility set in its layout.
        content?.run {
            if (length > 0) {
                tvConfirmContent.visibility = View.VISIBLE
                tvConfirmContent.text = content
            }
        }
        // The dialog is dismissed first, and then confirmClick runs.
        tvConfirm.singleClick {
            dismiss()
            confirmClick.invoke()
        }
        tvCancel.singleClick { dismiss() }
    }
}
