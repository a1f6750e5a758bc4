/*
 * Behaves like MaidanClickListener: each click on any view calls the activity's maidan() method.
 */
package com.norrorel.modulegroup.shop_details

import android.view.View

/**
 * @describe : 点击购买事件 Click
 */
class MaidanClickListener2 internal constructor(private val shopDetailsListener: ShopDetailsListener) : View.OnClickListener {
    override fun onClick(view: View) {
        shopDetailsListener.activity.maidan()
    }
}
