/*
 * Shows one order-list fragment, chosen by the moduleType extra, in a container layout with no
 * title bar. Callers launch it through starter, which puts the moduleType and orderType extras
 * that initView later reads back through the getters. The router path also registers the screen.
 */
package com.en.moduleorder

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.BarUtils
import com.en.moduleorder.groupbuy.GroupBuyOrderFragment
import com.en.moduleorder.mall.MallOrderFragment
import com.en.moduleorder.market.MarketOrderFragment
import com.en.moduleorder.takeout.TakeOutOrderFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment

@Route(path = "/order/OrderContainerActivity", extras = 1)
class OrderContainerActivity : BaseMvpViewActivity() {

    companion object {
        /**
         * orderType defaults to -1, the same fallback the getter uses, so leaving it out and
         * passing -1 give the same result.
         */
        fun starter(context: Context, moduleType: Int, orderType: Int = -1) {
            context.startActivity(Intent(context, OrderContainerActivity::class.java)
                    .putExtra("moduleType", moduleType)
                    .putExtra("orderType", orderType))
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_fragment_container_no_titlebar
    }

    /**
     * Reads the intent on each access; a missing extra gives 1, which goes to the takeout branch.
     */
    private val moduleType: Int
        get() = intent.getIntExtra("moduleType", 1)

    private val orderType: Int
        get() = intent.getIntExtra("orderType", -1)

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // 2: mall, 3: group buy, 7: market, anything else: takeout
        val fragment: BaseMvpViewFragment = when (moduleType) {
            2 -> MallOrderFragment.getInstance(orderType)
            3 -> GroupBuyOrderFragment()
            7 -> MarketOrderFragment.getInstance(orderType, true)
            else -> TakeOutOrderFragment()
        }
        // Skips adding when a fragment with this tag already exists, so the container never holds
        // it twice.
        if (supportFragmentManager.findFragmentByTag("containerFragment") == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_container, fragment, "containerFragment")
                    .commitAllowingStateLoss()
        }
    }

    override fun initData() {

    }

    override fun initEvent() {

    }
}
