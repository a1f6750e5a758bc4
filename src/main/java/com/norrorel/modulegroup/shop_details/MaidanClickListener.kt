/*
 * Click listener that calls the activity's maidan() through ShopDetailsListener, ignoring which
 * view was clicked.
 */
package com.norrorel.modulegroup.shop_details

import android.view.View

/**
 * @describe : 点击购买事件 Click
 */
class MaidanClickListener internal constructor(private val shopDetailsListener: ShopDetailsListener) : View.OnClickListener {
    override fun onClick(view: View) {
        shopDetailsListener.activity.maidan()
    }
}
