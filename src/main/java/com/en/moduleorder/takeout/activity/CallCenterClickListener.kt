/*
 * Opens the call-center screen through ARouter on any click, always passing problemType 1; the
 * clicked view is ignored.
 */
package com.en.moduleorder.takeout.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object CallCenterClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/main/callCenterActivity")
                .withInt("problemType",1)
                .navigation()
    }
}
