/*
 * A bottom sheet with reply, copy and complain actions. Each action sends its code through sure
 * and then dismisses, and cancel only dismisses. These buttons use plain setOnClickListener
 * instead of singleClick.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.norrorel.modulemain.R

// sure receives 1 for reply, 2 for copy, 3 for complain
class CommunityCommentSelectPopup(context: Context, private val sure: (Int) -> Unit): BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Cancel never calls sure, so the caller gets no callback when the user backs out.
        findViewById<TextView>(R.id.txt_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.txt_reply).setOnClickListener {
            sure.invoke(1)
            dismiss()
        }
        findViewById<TextView>(R.id.txt_copy).setOnClickListener {
            sure.invoke(2)
            dismiss()
        }
        findViewById<TextView>(R.id.txt_complain).setOnClickListener {
            sure.invoke(3)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_comment_select
    }

}
