/*
 * Shows the details of one bill, looked up by the "orderId" intent extra. initData styles the
 * title bar and asks the presenter for the data. The result comes back through getData, which
 * fills the text views, wires the fee explanation popup and, for unpaid orders, a pay button. A
 * successful payment opens the pay-success route, posts an EventBusHxbOrderModel for this order
 * and closes the screen.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.singleClick
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbShopOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.BillDetailsContract
import com.norrorel.modulemain.mine.mvp.presenter.BillDetailsPresenter
import com.norrorel.modulemain.popup.HuxibaoHintPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * @describe 账单详情
 *
 */
class BillDetailsActivity :
    BaseMvpActivity<BillDetailsContract.Model, BillDetailsContract.View, BillDetailsContract.Presenter>(),
    BillDetailsContract.View, View.OnClickListener {
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_bill_details
    }

    /**
     * Reads the extra on each call. A missing extra gives 0, and that 0 goes unchanged to both the
     * presenter request and the payment map.
     */
    private fun getOrderId() = intent.getIntExtra("orderId", 0)

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "账单详情"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(android.graphics.Color.WHITE)
        BarUtils.setStatusBarColor(this, android.graphics.Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar)
            .setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.txt_details).setOnClickListener(this)

        // The request is made after the title bar and listeners are set up. Its result arrives
        // through getData below.
        presenter.getData(getOrderId())
    }

    override fun initEvent() {
    }


    override fun onClick(v: View) {
        if (v.id == R.id.txt_details) {
            startActivity(BillListActivity::class.java)
        }
    }

    /**
     * Builds the parameters for the pay popup. money is the bill's pay_fee, while type and shop_id
     * are fixed strings. old_order_id links the payment to the order shown here.
     */
    private fun goTop(money: String) {
        val map = HashMap<String, String>().apply {
            put("money", money)
            put("type", "48")
            put("shop_id", "1")
            put("old_order_id", getOrderId().toString())
        }
        // The success callback gets a string that becomes the success screen's "money" extra. It
        // then posts an event carrying this order id to EventBus subscribers and finishes this
        // activity.
        PayStorePopup(this, map, {
            ARouter.getInstance().build("/pya/PaySuccessActivity")
                .withString("money", it)
                .withString("returnUrl", "-1")
                .navigation()

            EventBus.getDefault().post(EventBusHxbOrderModel(2, getOrderId(), 5))
            finish()
        }).showPayPopup()
    }

    override fun createPresenter(): BillDetailsContract.Presenter {
        return BillDetailsPresenter()
    }

    /**
     * Presenter callback. The three profit lines and the total get a "￥" prefix, but pay_fee is
     * shown as received, without one.
     */
    override fun getData(data: HxbShopOrderDetailsEntity) {
        findViewById<TextView>(R.id.txt_money).text = data.pay_fee
        findViewById<TextView>(R.id.txt_bill_number).text = data.order_bn
        findViewById<TextView>(R.id.txt_bill_name).text = data.order_title
        findViewById<TextView>(R.id.txt_shop_name).text = data.reg_name
        findViewById<TextView>(R.id.txt_t_money).text = "￥${data.join_fee_profit}"
        findViewById<TextView>(R.id.txt_m_money).text = "￥${data.admin_fee_profit}"
        findViewById<TextView>(R.id.txt_f_money).text = "￥${data.wholesale_profit}"

        findViewById<TextView>(R.id.txt_all_money).text = "￥${data.total_profit}"
        findViewById<TextView>(R.id.txt_order_state).text = data.status_title
        findViewById<TextView>(R.id.txt_order_time).text = data.create_time

        // The explanation shows each fee_state entry on its own line. An empty list opens the
        // popup with empty content.
        findViewById<TextView>(R.id.txt_explain).singleClick {
            val content = data.fee_state.joinToString("\n")
            XPopup.Builder(this)
                .asCustom(HuxibaoHintPopup(this, "管理费用", content))
                .show()
        }

        // Only order_status 1 shows the pay button, using the server-supplied button_text. Every
        // other status removes the button from the layout with GONE.
        if (data.order_status == 1) {
            findViewById<TextView>(R.id.txt_pay).text = data.button_text
            findViewById<TextView>(R.id.txt_pay).singleClick {
                goTop(data.pay_fee)
            }
        } else
            findViewById<TextView>(R.id.txt_pay).visibility = View.GONE

    }

}
