/*
 * Covers the agent wallet top-up screen. The first test loads the balance from memberInfo, checks
 * that paying with no amount chosen is refused, then picks the first preset, pays with the queued
 * method and cancels. The second test checks that the bill and detail entries start nothing before
 * the centre's data has loaded.
 */
package com.norrorel.modulemain.mine.activity.huxibao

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
class TopCenterActivityTest {

    @Test
    fun agentWalletTopUpGoesToAlipayWhichTheStandInCancels() {
        logIn()
        TestServer.ok("AllianceMember/memberInfo", """{"alliance_balance":"10.00","recharge_amount_list":[{"title":"充100","amount":"100"}],
            "admin_order_info":{"id":4,"pay_fee":"30","order_status":5,"status_title":"已完成"}}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"支付宝","value":"alipay","platform_coupon":{"total_fee":"0"}}]""")
        TestServer.ok("Commission/payShop", "\"alipay_sdk=stand-in&order=2\"")
        // With type 1 the payShop type below must be "47".
        val screen = start(TopCenterActivity::class.java) { putExtra("type", 1) }
        assertTrue(until { screen.text("txt_money") == "10.00" })
        screen.click("txt_pay")
        // The first pay click comes before any preset is chosen, so it must end in the
        // choose-an-amount toast.
        assertEquals("请选择充值金额", toast())
        screen.firstRow(2, "vip_top_rcy")!!.performClick()
        // debounce() runs between the row click and the second pay click, which is the same call
        // that was refused above.
        debounce()
        screen.click("txt_pay")
        assertTrue(until { screen.text("tvPayMethod") == "支付宝" })
        screen.click("tvPay")
        assertTrue(until { toast() == "支付取消" })
        val sent = TestServer.requested("Commission/payShop")[0].fields
        // money "100" is the amount of the clicked preset row, not its title.
        assertEquals(listOf("47", "100", "alipay"), listOf(sent["type"], sent["money"], sent["pay_app_id"]))
        // The cancelled payment must leave the shown balance at the loaded value.
        assertEquals("10.00", screen.text("txt_money"))
    }

    @Test
    fun billDetailsWaitForTheCentreToLoad() {
        logIn()
        val screen = start(TopCenterActivity::class.java)
        // No memberInfo reply is queued in this test, and waiting for the request only makes sure
        // the screen has asked before the clicks land.
        assertTrue(until { TestServer.requested("AllianceMember/memberInfo").isNotEmpty() })
        screen.click("layout_top")
        screen.click("layout_bill")
        screen.click("txt_details")
        // Robolectric's queue of started intents must be empty, so none of the three clicks may
        // open a screen while the centre has no data.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).nextStartedActivity)
    }
}
