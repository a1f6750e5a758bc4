/*
 * Tests the payment screen of an unpaid order, reached by ARouter navigation with a serialized
 * order entity. The payWith helper answers three payment methods and navigates. It waits for the
 * method list, clicks the row it is given and confirms. Each test registers the payOrder answer,
 * or none at all, before calling payWith, and then checks the resulting dialog, screen or toast
 * together with the recorded requests.
 */
package com.norrorel.modulegroup.home.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulegroup.R
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.norrorel.modulemall.MallTestKit.app
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupPayOrderActivityTest {

    /** The group-buy order list's 去支付 opens the payment of an unpaid order, placed now, and picks the method at [row]. */
    private fun payWith(row: Int, orderType: String = "3"): GroupPayOrderActivity {
        login()
        // Rows 0, 1 and 2 hold alipay, unionpay and balance, in that order; the row argument picks
        // one of them.
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"支付宝","value":"alipay"},{"title":"银行卡","value":"unionpay"},{"title":"余额","value":"balance"}]""")
        // time_limit is now plus 1800 seconds, so the order has not expired while it is shown.
        val order = CreateOrderEntity().apply { id = "55"; pay_fee = "88"; time_limit = System.currentTimeMillis() / 1000 + 1800 }
        // The entity travels under the key "CreateOrderEntity", with order_type as a string and
        // shop_id as an Int.
        ARouter.getInstance().build("/group/GroupPayOrderActivity").withSerializable("CreateOrderEntity", order)
            .withString("order_type", orderType).withInt("shop_id", 8).navigation()
        val pay = started(GroupPayOrderActivity::class.java)
        waitForText(pay, "支付宝")
        // pay_fee "88" is shown as "88.00".
        assertTrue(texts(pay).containsAll(listOf("支付订单", "88.00")))
        pay.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(row).performClick()
        pay.findViewById<View>(R.id.tv_confirm).performClick()
        return pay
    }

    /** Job 133: paying by Alipay sends the order and shows the failure that the unpaid stand-in answers. */
    @Test
    fun alipayUnpaidShowsFailure() {
        // payOrder answers with a bare JSON string, which becomes the order info for the alipay
        // method.
        TestServer.ok("TakeoutOrder/payOrder", "\"alipay-order-info\"")
        payWith(0)
        // The failure appears in a dialog, so the test polls the latest dialog's texts for 支付失败.
        waitFor { ShadowDialog.getLatestDialog()?.let { "支付失败" in Screens.texts(it.window!!.decorView) } == true }
        val sent = TestServer.requested("TakeoutOrder/payOrder").single().fields
        // type echoes the order_type default "3", and order_id is the entity's id "55".
        assertEquals(listOf("3", "55", "alipay"), listOf(sent["type"], sent["order_id"], sent["pay_app_id"]))
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("重新支付"))
    }

    /** Job 133: a pink leader's order paid from the balance goes on to the pink's page and its countdown. */
    @Test
    fun pinkOrderPaidFromBalanceShowsCountdown() {
        // Storing pay_pwd_status "1" makes the balance payment open a password dialog, which is
        // filled in just below.
        SPUtils.getInstance().put("pay_pwd_status", "1")
        TestServer.ok("TakeoutOrder/payOrder")
        // Row 2 is the balance method, and order type "2" is the pink order case.
        payWith(2, "2")
        // Setting six digits in the dialog's field is what lets the payment go on, with no further
        // click.
        ShadowDialog.getLatestDialog().findViewById<EditText>(com.en.libcommon.R.id.et_content).setText("123456")
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == GroupPingPayOrderActivity::class.java.name }
        val ping = started(GroupPingPayOrderActivity::class.java)
        waitForText(ping, "人满发货")
        assertEquals("balance", TestServer.requested("TakeoutOrder/payOrder").single().fields["pay_app_id"])
        assertTrue(texts(ping).contains("支付订单"))
    }

    /** A bank-card payment with no card chosen is refused and nothing is sent. */
    @Test
    fun bankCardWithoutCardIsRefused() {
        // Row 1 is the bank card, and no card is ever chosen.
        payWith(1)
        waitFor { lastToast() == "请选择银行卡" }
        assertEquals("请选择银行卡", lastToast())
        // An empty request list proves that payOrder was never called.
        assertTrue(TestServer.requested("TakeoutOrder/payOrder").isEmpty())
    }
}
