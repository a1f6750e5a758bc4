/*
 * Drives the order-payment screen the way checkout opens it: a logged-in user, an order passed in
 * the intent, and the pay-method list and the pay call answered by the test server. open() stubs
 * both endpoints, builds the activity and waits until the first pay method shows, so each test
 * starts from a loaded screen. Each test then presses confirm and checks either what the pay
 * request carried or that nothing was sent when the chosen method cannot go ahead.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.CreateOrderEntity
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TakeOutPayOrderActivityTest {

    /**
     * [methods] is the JSON list the pay-method endpoint returns, and [firstMethod] is the title
     * the wait looks for. Both stubs are registered before setup() because the activity is built
     * and started inside it.
     */
    private fun open(methods: String, firstMethod: String): TakeOutPayOrderActivity {
        Screens.logIn()
        TestServer.ok("TakeoutOrder/orderPayList", methods)
        TestServer.ok("TakeoutOrder/payOrder")
        // time_limit is in epoch seconds, set 900 s past now, so the order's deadline lies well
        // beyond the test's run.
        val order = CreateOrderEntity().apply { id = "5001"; shop_title = "老街面馆"; total_fee = "35"; time_limit = System.currentTimeMillis() / 1000 + 900 }
        // As TakeOutSubmitOrderActivity.onCreateOrderSuccess starts it
        val intent = Intent(app, TakeOutPayOrderActivity::class.java).putExtra("CreateOrderEntity", order)
        val activity = Robolectric.buildActivity(TakeOutPayOrderActivity::class.java, intent).setup().get()
        // The page counts down to the order's deadline on the main looper, so the wait here keeps the clock still
        Screens.waitFor("pay method $firstMethod") { Screens.shows(activity, firstMethod) }
        return activity
    }

    /** Job 103: the order is paid from the balance with the pay password, and the success dialog shows. */
    @Test
    fun paysFromBalanceWithPassword() {
        // Stored before open() so that it is present when the activity starts; with it set, the
        // confirm click is expected to bring up the password dialog used below.
        SPUtils.getInstance().put("pay_pwd_status", "1")
        val activity = open("""[{"value":"balance","title":"余额支付"},{"value":"wxpay","title":"微信支付"}]""", "余额支付")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        // No further click follows, so the wait below relies on the typed password alone setting
        // off the pay request.
        ShadowDialog.getLatestDialog().findViewById<EditText>(com.en.libcommon.R.id.et_content).setText("123456")
        Screens.waitFor("payment") { TestServer.requested("TakeoutOrder/payOrder").isNotEmpty() }
        val sent = TestServer.requested("TakeoutOrder/payOrder").single().fields
        assertEquals("5001", sent["order_id"])
        assertEquals("balance", sent["pay_app_id"])
        // The password goes out as the lowercase MD5 hex of what was typed, not as the typed
        // digits.
        assertEquals(EncryptUtils.encryptMD5ToString("123456").lowercase(), sent["ogpassword"])
        // The success dialog must show the order's total_fee of 35, which open() set.
        Screens.waitFor("success dialog") { Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "35" in it } }
    }

    /** A bank-card payment with no card chosen is refused before anything is sent. */
    @Test
    fun bankCardWithoutCardIsRefused() {
        val activity = open("""[{"value":"unionpay","title":"银行卡支付"}]""", "银行卡支付")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择银行卡", Screens.toast())
        // This is checked straight after the click with no wait, so the refusal has to happen on
        // the click itself.
        assertTrue(TestServer.requested("TakeoutOrder/payOrder").isEmpty())
    }
}
