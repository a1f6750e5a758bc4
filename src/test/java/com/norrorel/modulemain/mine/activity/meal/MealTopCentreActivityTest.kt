/*
 * Runs a meal recharge with a preset. coinInfo supplies the member number, the balance and one
 * preset, the pay-method list supplies one option, and payShop returns an order string. The test
 * checks the refusal before a preset is picked, then picks it, pays, cancels and reads what
 * payShop received.
 */
package com.norrorel.modulemain.mine.activity.meal

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.debounce
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MealTopCentreActivityTest {

    @Test
    fun mealRechargeOfAPresetGoesToAlipayWhichTheStandInCancels() {
        logIn()
        TestServer.ok("Sh/coinInfo", """{"id_num":"0009","balance":"12.00","recharge_setting_list":[{"id":3,"recharge_coin":"50","give_coin":"5"}]}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"支付宝","value":"alipay","platform_coupon":{"total_fee":"0"}}]""")
        TestServer.ok("Commission/payShop", "\"alipay_sdk=stand-in&order=3\"")
        val screen = start(MealTopCentreActivity::class.java)
        // The balance is shown behind a label, and id_num "0009" becomes "NO.0009" with its
        // leading zeros kept.
        assertTrue(until { screen.text("txt_price") == "账户余额：12.00" })
        assertEquals("NO.0009", screen.text("txt_no"))
        screen.click("txt_pay")
        // Paying before a preset is chosen must give the choose-an-amount toast.
        assertEquals("请选择充值金额", toast())
        screen.firstRow(2, "vip_top_rcy")!!.performClick()
        debounce()
        screen.click("txt_pay")
        assertTrue(until { screen.text("tvPayMethod") == "支付宝" })
        screen.click("tvPay")
        assertTrue(until { toast() == "支付取消" })
        val sent = TestServer.requested("Commission/payShop")[0].fields
        // shop_recharge_id "3" is the preset's id and money "50" is its recharge_coin; give_coin 5
        // is not added, so money is not 55.
        assertEquals(listOf("12", "3", "50", "alipay"), listOf(sent["type"], sent["shop_recharge_id"], sent["money"], sent["pay_app_id"]))
    }
}
