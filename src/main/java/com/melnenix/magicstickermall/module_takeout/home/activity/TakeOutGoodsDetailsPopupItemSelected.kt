/*
 * Reacts to a tap on a shop popup row by its position: 0 opens the activity's share dialog, 1
 * routes to the message list path, and 2 opens the takeout home screen and finishes this one. Any
 * other position does nothing.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.melnenix.magicstickermall.module_takeout.TakeOutActivity

class TakeOutGoodsDetailsPopupItemSelected constructor(provider:TakeOutGoodsDetailsPopupWindowProvider): (Int) -> Unit {
    private val provider:TakeOutGoodsDetailsPopupWindowProvider = provider


    override fun invoke(position: Int) {
        when (position) {
            0 -> provider.activity.showShareDialog()
            1 -> ARouter.getInstance().build("/main/messageListActivity").navigation()
            2 -> {
                val intent = Intent(provider.activity.mContext, TakeOutActivity::class.java)
                // The index extra is the string "1", not an int, so the receiver has to read it as
                // a string.
                intent.putExtra("index", "1")
                provider.activity.startActivity(intent)
                provider.activity.finishActivity()
            }
        }
    }
}
