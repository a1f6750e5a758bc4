/*
 * Sets the goods-details window alpha back to 1.0 when the shop popup closes, reaching the
 * activity through the provider that built the popup.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.widget.PopupWindow

class TakeOutGoodsDetailsPopupDismissListener constructor(provider: TakeOutGoodsDetailsPopupWindowProvider): PopupWindow.OnDismissListener {
    private val provider:TakeOutGoodsDetailsPopupWindowProvider = provider

    override fun onDismiss() {
        val attributes = provider.activity.window.attributes
        attributes.alpha = 1.0f
        // Writing the attributes back is what makes the window apply the new alpha.
        provider.activity.window.attributes = attributes
    }
}
