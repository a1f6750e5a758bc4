/*
 * A bottom sheet for writing a comment that focuses the input field when it opens. Submit shows a
 * short toast if the text is blank after trimming. Otherwise it dismisses the sheet and passes the
 * text to sure.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.BottomPopupView
import com.norrorel.modulemain.R

class CommunityCommentPopup(context: Context, private val sure: (String) -> Unit): BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        findViewById<EditText>(R.id.edt_content).requestFocus()

        findViewById<ImageView>(R.id.img_close).singleClick {
            dismiss()
        }

        findViewById<TextView>(R.id.txt_submit).singleClick {
            // Only the blank check uses the trimmed text; sure gets the text as typed, with spaces
            // kept. The sheet is dismissed before the callback runs.
            if (findViewById<EditText>(R.id.edt_content).text.toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入评论")
            } else {
                dismiss()
                sure.invoke(findViewById<EditText>(R.id.edt_content).text.toString())
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_comment
    }

}
