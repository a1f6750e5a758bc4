/*
 * Shows a centered confirmation dialog filled with a caller-supplied title, message and button
 * labels, and forwards button taps to optional callbacks. All text and click handlers are set in
 * onCreate from the constructor values. Passing an empty cancel label switches the dialog to its
 * single-button layout.
 */
package com.en.libcommon.popup

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.en.libcommon.R
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView

class BaseCenterPopup( context: Context, private val titleText:String, private val contentText:String, private val cancelButtonText:String="取消", private val confirmButtonText:String="确定",private  val cancelButtonClick: (()->Unit)? = null,private val confirmButtonClick: (()->Unit)? = null) :
    CenterPopupView(context){
    override fun getImplLayoutId(): Int = R.layout.popup_base_center
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = titleText
        findViewById<TextView>(R.id.tvContent).text = contentText
        findViewById<TextView>(R.id.tvCancel).text = cancelButtonText
        findViewById<TextView>(R.id.tvConfirm).text = confirmButtonText
        // tvConfirm1 gets the same label as tvConfirm and, below, the same callback, so whichever
        // layout is visible confirms the same way.
        findViewById<TextView>(R.id.tvConfirm1).text = confirmButtonText
        // Each handler dismisses the dialog before running its callback, and a null callback just
        // closes it.
        findViewById<TextView>(R.id.tvCancel).singleClick {
            dismiss()
            cancelButtonClick?.invoke()
        }
        findViewById<TextView>(R.id.tvConfirm).singleClick {
            dismiss()
            confirmButtonClick?.invoke()
        }

        findViewById<TextView>(R.id.tvConfirm1).singleClick {
            dismiss()
            confirmButtonClick?.invoke()
        }
        // Without a cancel label, show the single-button layout instead
        if (cancelButtonText.isEmpty()){
            findViewById<RelativeLayout>(R.id.layout_btn1).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_btn2).visibility = View.VISIBLE
        }
    }


}
