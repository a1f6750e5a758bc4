/*
 * Shows the given lines of text in a centred popup, with a cancel control that closes it.
 */
package com.norrorel.modulegroup.popup

import android.content.Context
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulegroup.R
import kotlinx.android.synthetic.main.popup_use_description.view.*

class UseDescriptionPopup(context: Context,private val contents:List<String>?):CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_use_description
    }
    override fun onCreate() {
        super.onCreate()
        // A null list leaves the text empty, and every line, the last one included, ends with a
        // newline, so ["a","b"] gives "a\nb\n".
        val sb = StringBuffer()
        contents?.forEach {
            sb.append(it).append("\n")
        }
        tvContent.text = sb.toString()
        tvCancel.singleClick { dismiss() }
    }
}
