/*
 * Centered popup that only inflates the popup_winning layout and adds no behavior.
 */
package com.norrorel.modulemain.popup

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulemain.R

class WinningPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_winning
}
