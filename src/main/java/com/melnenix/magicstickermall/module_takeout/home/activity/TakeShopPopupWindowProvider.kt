/*
 * Builds the overflow popup on the shop details screen and maps its positions to actions. Position
 * 0 opens the share dialog and 1 routes to the message list through ARouter. Position 2 opens
 * TakeOutActivity with the string extra index set to "1" and then finishes the details screen. Any
 * other position does nothing. The dismiss listener sets the activity window's alpha back to 1.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.melnenix.magicstickermall.module_takeout.TakeOutActivity
import com.melnenix.magicstickermall.module_takeout.widget.TakeShopPopupWindow

internal class TakeShopPopupWindowProvider(private val activity: TakeOutShopDetailsActivity) : () -> TakeShopPopupWindow {
    override fun invoke(): TakeShopPopupWindow {
        return TakeShopPopupWindow(this.activity.mContext) { position ->
            when (position) {
                0 -> this.activity.showShareDialog()
                1 -> ARouter.getInstance().build("/main/messageListActivity").navigation()
                2 -> {
                    val intent = Intent(this.activity.mContext, TakeOutActivity::class.java)
                    intent.putExtra("index", "1")
                    this.activity.startActivity(intent)
                    // Finishing after startActivity takes the details screen off the back stack,
                    // so Back does not return to it.
                    this.activity.finishActivity()
                }
                else -> {
                }
            }
        }.apply {
            // Restore the window's full opacity once the popup is closed
            this.setOnDismissListener({
                // The attributes are read, changed and assigned back, and that assignment is what
                // applies the new alpha.
                val attrs = this@TakeShopPopupWindowProvider.activity.window.attributes
                attrs.alpha = 1.0f
                this@TakeShopPopupWindowProvider.activity.window.attributes = attrs
            })
        }
    }
}
