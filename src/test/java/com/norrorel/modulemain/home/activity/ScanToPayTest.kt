/*
 * Feeds codes to home's scan button by answering its ScanKit request with a result, then checks
 * which pay screen opens and what it asks the server. Pay codes are JSON objects put through
 * Base64 by payCode; in these tests type 4 opens the shop transfer, 45 the agent shop shelf and 11
 * the meal order. shop_id, sub_code_id and i are passed on to the requests that screen makes.
 * Canned answers must be registered before scan(), since the pay screen starts asking at once.
 * letAnswersLand runs after each test so that late answers do not reach the next test's looper.
 */
package com.norrorel.modulemain.home.activity

import android.app.Activity
import android.content.Intent
import android.inputmethodservice.KeyboardView
import android.util.Base64
import android.view.View
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.ml.scan.HmsScan
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.MainShell.waitForText
import com.norrorel.modulemain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 11-13: home's 扫一扫 reads a code with the scan screen and opens the pay screen the code names. */
@RunWith(RobolectricTestRunner::class)
class ScanToPayTest {

    @Before
    fun loggedIn() {
        Screens.loggedOut()
        Screens.logIn()
    }

    /** Answers still on their way when a test ends would post to the next test's main looper as it is set up: let them land here. */
    @After
    fun letAnswersLand() {
        // The sleep lets background calls finish, and idling then runs whatever they posted to the
        // main looper.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Home's scan button, answered by the scan screen with [code]; returns the main screen. */
    private fun scan(code: String): MainActivity {
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.tv_scan).performClick()
        // The scan button starts the scan screen for a result; taking that request lets the test
        // answer it as the scan screen would.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanKitActivity::class.java.name, request.intent.component!!.className)
        // RESULT_OK with the code wrapped in an HmsScan under SCAN_RESULT is the answer home reads
        // as a scanned code.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", HmsScan(code)))
        return main
    }

    /**
     * NO_WRAP keeps the encoded code free of line breaks.
     */
    private fun payCode(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    /** Job 11: a shop's code opens the transfer screen; the amount typed on its keyboard opens the shop payment, which asks for the pay password. */
    @Test
    fun shopCodeOpensTheTransferToTheShop() {
        TestServer.ok("Common/getShopTitle", """{"shop_title":"老王面馆","shop_cover_image":""}""")
        TestServer.ok("GroupOrder/getPlatformCoupon", """{"coupon_desc":"平台券满50减5"}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"余额支付","value":"balance","type":"4",
            "platform_coupon":{"total_fee":0,"platform_coupon":"","coupon_desc":"","coupon_message":""}}]""")
        // With a pay password set, entering the amount leads to the pay password prompt checked
        // below.
        com.en.libcommon.sp.SpConstant.UserInfo.setPayPwd(true)
        val main = scan(payCode("""{"shop_id":"66","i":0,"type":"4","sub_code_id":""}"""))
        val pay = MainShell.started<StorePaymentActivity1>(main)
        waitForText(pay, "收款方: 老王面馆")
        waitForText(pay, "平台券满50减5") // the shop and the coupon text are separate answers
        assertTrue(texts(pay).containsAll(listOf("转账", "平台券满50减5")))

        // The digits and the done key of the amount keyboard, as a touch on them reports them.
        val keyboard = pay.findViewById<android.view.ViewGroup>(R.id.llKeyBoardParentView).getChildAt(0)
        // The keyboard's action listener has no public getter, so it is read by reflection and
        // called directly.
        val keys = KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener")
            .apply { isAccessible = true }.invoke(keyboard) as KeyboardView.OnKeyboardActionListener
        // Each code is sent as the primary code and as its only key code; -4 is the platform
        // Keyboard's done code, which submits the amount, here 12.
        listOf(10001, 10002, -4).forEach { keys.onKey(it, intArrayOf(it)) }
        waitForText(pay, "请输入支付密码")
        assertTrue(texts(pay).contains("￥12.00"))
        // last(): the coupon text is asked for again once the amount is known, and that ask
        // carries total_fee 12 and shop_id 66 from the code.
        val asked = TestServer.requested("GroupOrder/getPlatformCoupon").last().fields
        assertEquals("12" to "66", asked["total_fee"] to asked["shop_id"])
        Screens.waitFor("pay ways") { TestServer.requested("TakeoutOrder/orderPayList").isNotEmpty() }
        // Pay ways are asked for once, for the shop named in the code.
        assertEquals("66", TestServer.requested("TakeoutOrder/orderPayList").single().fields["shop_id"])
    }

    /** Job 11: a code that is neither a page nor a pay code is refused. */
    @Test
    fun unknownCodeIsRefused() {
        // Plain text, not Base64 JSON, so it reads as no pay code.
        scan("not a pay code")
        assertEquals("码不对", Screens.toast())
    }

    /** Job 12: an agent shop's code opens its shelf; paying with nothing picked is refused. */
    @Test
    fun agentCodeOpensTheShopShelf() {
        // The answer gives the shop name shown after 收款方 and one goods row.
        TestServer.ok("Breathing/goodsList", """{"shop_name":"互息小铺","shop_avatar":"","data":[{"id":3,"retail_name":"矿泉水","retail_price":"2.5"}]}""")
        // type 45 opens the shelf, and shop_id 45 is sent on to goodsList.
        val main = scan(payCode("""{"shop_id":"45","i":0,"type":"45","sub_code_id":"8"}"""))
        val shelf = MainShell.started<HxbPaymentActivity>(main)
        waitForText(shelf, "矿泉水")
        assertTrue(texts(shelf).contains("收款方: 互息小铺"))
        // once shown, the list may already ask for its next page
        assertEquals("45", TestServer.requested("Breathing/goodsList").first().fields["shop_id"])

        // Paying before any goods is picked only shows a toast.
        shelf.findViewById<View>(R.id.txt_pay).performClick()
        assertEquals("请选择购买的商品", Screens.toast())
    }

    /** Job 13: a meal machine's code opens its order to pay; paying by a bank card that was not chosen is refused. */
    @Test
    fun mealCodeOpensTheMealOrder() {
        // The only pay way offered is a bank card, and none is chosen, so paying shows a toast.
        TestServer.ok("ShOrders/orderReview", """{"order_goods":[{"goods_title":"红烧牛肉饭","goods_num":2,"sale_price":"15"}],
            "pay_way":[{"title":"银行卡","value":"unionpay","type":"3"}],"goods_num":2,"total_fee":"30.00","pay_fee":"28.00"}""")
        // The meal code has an empty shop_id; its i of 5 is sent as order_id to orderReview.
        val main = scan(payCode("""{"shop_id":"","i":5,"type":"11","sub_code_id":""}"""))
        val meal = MainShell.started<MealPayMoneyActivity>(main)
        waitForText(meal, "红烧牛肉饭")
        // total_fee and pay_fee show with ￥ as given, and goods_num 2 shows as 共2件 总计.
        assertTrue(texts(meal).containsAll(listOf("共2件 总计", "￥30.00", "￥28.00")))
        assertEquals("5", TestServer.requested("ShOrders/orderReview").single().fields["order_id"])

        meal.findViewById<View>(R.id.txt_pay).performClick()
        assertEquals("请选择银行卡", Screens.toast())
    }
}
