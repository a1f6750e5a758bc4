/*
 * Runs the shop-payment flow end to end under Robolectric. cashierFor12 logs in, answers the shop,
 * coupon and pay-method calls, starts StorePaymentActivity1 for shop 8, types 12 on its keypad,
 * confirms, and then waits until the caller's opened check holds. The app's keypads are custom
 * views, so keypads finds them in the view tree and tap sends real down/up touch pairs at each
 * key's centre. The first pad found is the amount pad, and the last is taken as the pay-password
 * pad. The tests then check the payShop fields, the toast, the started activity or the dialog.
 */
package com.veltarix.lib_comm_pay.pop_pay

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.app
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.lib_keyboard.KingKeyboardView
import com.norrorel.modulemain.home.activity.PaySuccessActivity
import com.norrorel.modulemain.home.activity.StorePaymentActivity1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 151: the cashier, opened from paying a shop by its QR code (the amount typed on the app's own keypad). */
@RunWith(RobolectricTestRunner::class)
class PayStorePopupTest {

    /**
     * Walks the view tree depth first and collects each KingKeyboardView in child order, so
     * first() and last() pick pads by their place in the layout; it does not search inside a pad
     * it has already matched.
     */
    private fun keypads(v: View): List<KingKeyboardView> = when (v) {
        is KingKeyboardView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { keypads(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the keys [codes] of [pad] as a finger does. */
    private fun tap(pad: KingKeyboardView, vararg codes: Int) = codes.forEach { code ->
        val key = pad.keyboard.keys.first { it.codes[0] == code }
        // Key bounds are measured from the keyboard's content area, so padding is added to reach
        // the key's centre in view coordinates: with paddingLeft 10, key.x 0 and width 60, the
        // touch lands at x 40.
        val x = (pad.paddingLeft + key.x + key.width / 2).toFloat()
        val y = (pad.paddingTop + key.y + key.height / 2).toFloat()
        // Both events share one down time, and the up event is stamped 40 ms later, so each key
        // press is a short tap.
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0))
        Screens.waitFor { true }
    }

    /** Scans shop 8's code (as Home's scan opens it), types 12 yuan and confirms: the cashier offers the balance, until [opened]. */
    private fun cashierFor12(hasPayPassword: Boolean, opened: (Activity) -> Boolean = { Screens.shows(it, "余额") }): Activity {
        // Logging out and then in gives every test the same fresh session, whatever an earlier
        // test left behind.
        Screens.loggedOut()
        Screens.logIn()
        // With this stored as 1, choosing the balance asks for the password, as the first two
        // tests show; left unset, the set-password tip appears instead.
        if (hasPayPassword) SPUtils.getInstance().put("pay_pwd_status", "1")
        TestServer.ok("Common/getShopTitle", """{"shop_title":"老街面馆","shop_cover_image":""}""")
        // The coupon answer's total_fee of 12 matches the typed amount, and the pay list offers
        // only the balance.
        TestServer.ok("GroupOrder/getPlatformCoupon", """{"platform_coupon":0,"total_fee":"12","coupon_desc":"无可用优惠","coupon_message":""}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"余额","value":"balance","type":"1",
            "platform_coupon":{"total_fee":0,"platform_coupon":"","coupon_desc":"","coupon_message":""}}]""")
        // shop_id 8 is the shop that the payShop request has to carry back.
        val pay = Screens.start<Activity>(Intent(app, StorePaymentActivity1::class.java).putExtra("shop_id", "8"))
        // Waiting for the shop title shows that the page has loaded before anything is typed on
        // its keypad.
        Screens.waitFor("shop") { Screens.shows(pay, "老街面馆") }
        // Types 12 on the first pad, the amount pad, then presses -4, the platform Keyboard's
        // KEYCODE_DONE, to confirm.
        tap(keypads(pay.window.decorView).first(), 10001, 10002, -4)
        // Polls the caller's check: by default it waits for the balance option, while the
        // no-password test waits for a dialog instead.
        Screens.waitFor("cashier") { opened(pay) }
        return pay
    }

    /**
     * With a pay password set, six digits on the password pad pay 12 from the balance to shop 8,
     * send the password hashed, and start PaySuccessActivity with the amount.
     */
    @Test
    fun balancePaymentWithPinOpensSuccessPage() {
        TestServer.ok("Commission/payShop", """{"orderid":"P1"}""")
        val pay = cashierFor12(hasPayPassword = true)
        assertTrue(Screens.shows(pay, "请输入支付密码"))
        // Six keys on the last pad, the password pad; the digits they type are the 123456 whose
        // hash is checked below.
        tap(keypads(pay.window.decorView).last(), 10001, 10002, 10003, 10004, 10005, 10006)
        Screens.waitFor("payment") { TestServer.requested("Commission/payShop").isNotEmpty() }
        val sent = TestServer.requested("Commission/payShop").single().fields
        assertEquals(listOf("balance", "12", "8"), listOf(sent["pay_app_id"], sent["money"], sent["shop_id"]))
        // The field has to equal encryptMD5ToLowerCase of 123456, not the typed digits themselves.
        assertEquals(com.en.libcommon.util.encryptMD5ToLowerCase("123456"), sent["ogpassword"])
        // peek leaves the intent on Robolectric's started-activity queue, so it is still there for
        // the checks below.
        Screens.waitFor("success page") {
            org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity()?.component?.className == PaySuccessActivity::class.java.name
        }
        val next = Screens.nextStarted()!!
        assertEquals(PaySuccessActivity::class.java.name, next.component!!.className)
        // The success page is handed the amount as the money extra.
        assertEquals("12", next.getStringExtra("money"))
    }

    /** A payment the server refuses (its envelope's status not 1) shows the server's reason and opens no success page. */
    @Test
    fun refusedBalancePaymentShowsTheServersReason() {
        // The whole response envelope is given here, with status 0 and its message, so the app
        // receives a refusal instead of data.
        TestServer.answers["Commission/payShop"] = """{"status":"0","code":"400","msg":"支付密码错误","data":null}"""
        val pay = cashierFor12(hasPayPassword = true)
        tap(keypads(pay.window.decorView).last(), 10001, 10002, 10003, 10004, 10005, 10006)
        // The app has to show the server's msg text itself as a toast.
        Screens.waitFor("the refusal") { Screens.toast() == "支付密码错误" }
        // Nothing is queued to start, so no success page opened.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity())
    }

    /** Without a pay password the cashier closes as soon as it picks the balance, sends no payment and asks to set one. */
    @Test
    fun balanceWithoutPayPasswordAsksToSetOne() {
        val tipText = "你还没设置支付密码,还去设置吧"
        // The cashier closes before the balance option can be waited on, so this test instead
        // waits for the latest dialog to show the tip.
        val pay = cashierFor12(hasPayPassword = false) {
            // The ?.let with == true turns the case of no dialog yet into false, so the wait keeps
            // polling.
            ShadowDialog.getLatestDialog()?.let { it.isShowing && tipText in Screens.texts(it.window!!.decorView) } == true
        }
        // No password prompt was shown.
        assertFalse(Screens.shows(pay, "请输入支付密码"))
        assertTrue(TestServer.requested("Commission/payShop").isEmpty())
    }
}
