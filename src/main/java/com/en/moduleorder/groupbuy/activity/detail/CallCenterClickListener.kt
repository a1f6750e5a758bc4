/*
 * Click handler that ignores the clicked view and opens the call-center route through ARouter,
 * passing problemType 2.
 */
package com.en.moduleorder.groupbuy.activity.detail

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object CallCenterClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance()
                .build("/main/callCenterActivity")
                .withInt("problemType", 2)
                .navigation()
    }
}
