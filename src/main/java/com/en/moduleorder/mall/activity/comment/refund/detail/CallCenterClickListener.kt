/*
 * Opens the call center screen through ARouter on any click, passing problemType 3; the clicked
 * view is not used.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 客服按钮点击监听器
 */
object CallCenterClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/main/callCenterActivity")
            .withInt("problemType", 3)
            .navigation()
    }
}
