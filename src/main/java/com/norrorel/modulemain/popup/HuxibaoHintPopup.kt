/*
 * A centred dialog that shows a given title and body text. The close icon and the submit button
 * both only dismiss it, and it returns no result to the caller.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.widget.ImageView
import android.widget.TextView
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulemain.R

class HuxibaoHintPopup(context: Context, val title: String, val content: String):
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.txt_title).text = title

        findViewById<TextView>(R.id.txt_content).text = content
        // This lets the body TextView scroll its own text by touch when the content is taller than
        // the view.
        findViewById<TextView>(R.id.txt_content).movementMethod = ScrollingMovementMethod.getInstance()

        findViewById<ImageView>(R.id.img_close).singleClick {
            dismiss()
        }
        // Submit does the same as close, so dismissing is the dialog's only outcome.
        findViewById<TextView>(R.id.txt_submit).singleClick {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_hxb_hint
    }

}
