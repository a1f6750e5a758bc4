/*
 * Shows the confirmation screen after a meal order is paid. start passes the order id as the "id"
 * extra, and the id getter reads it back, giving 0 if it is missing. The back button and the
 * skip-to-main button both just close this screen. The view-order button routes to the order
 * details page and passes that id as orderId.
 */
package com.norrorel.modulemain.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.singleClick
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_meal_pay_success.*

class MealPaySuccessActivity : BaseMvpViewActivity() {
    private val id: Int
        get() = intent.getIntExtra("id", 0)

    companion object {
        fun start(context: Context, orderId: Int) {
            context.startActivity(Intent(context, MealPaySuccessActivity::class.java).putExtra("id", orderId))
        }
    }

    override fun initEvent() {
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_meal_pay_success

    override fun initData() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.singleClick { finish() }
        txt_skip_main.singleClick { finish() }
        txt_select_order.singleClick {
            ARouter.getInstance().build("/order/AllMealOrderDetailsActivity")
                    .withInt("orderId", id)
                    .navigation()
        }

    }

}
