/*
 * Click listener that forwards every click, whichever view fired it, to the activity's diancan()
 * through ShopDetailsListener.
 */
package com.norrorel.modulegroup.shop_details

import android.view.View

/**
 * @describe : 点击点餐事件 Click
 */
class DiancanClickListener internal constructor(private val shopDetailsListener: ShopDetailsListener) : View.OnClickListener {
    override fun onClick(view: View) {
        shopDetailsListener.activity.diancan()
    }
}
