/*
 * Same behavior as DiancanClickListener: every click, on any view, calls the activity's diancan()
 * method.
 */
package com.norrorel.modulegroup.shop_details

import android.view.View

/**
 * @describe : 点击点餐事件 Click
 */
class DiancanClickListener2 internal constructor(private val shopDetailsListener: ShopDetailsListener) : View.OnClickListener {
    override fun onClick(view: View) {
        shopDetailsListener.activity.diancan()
    }
}
