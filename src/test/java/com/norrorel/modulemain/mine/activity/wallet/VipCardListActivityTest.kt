/*
 * Covers shop membership cards: the list shows each card's shop, and a tap starts
 * VipDetailsActivity with the card as JSON text in the "data" extra. The second test goes from a
 * card's detail to VipTopActivity by reusing the intent the detail started, so the shop_id from
 * that JSON reaches the shopDetail request. There a submit with no option chosen is refused. After
 * the first recharge option is picked, the pay list loads, Alipay is chosen, the payment is
 * cancelled, and the payShop request is checked field by field.
 */
package com.norrorel.modulemain.mine.activity.wallet

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.debounce
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipCardListActivityTest {

    @Test
    fun shopMembershipCardsListedAndOpenTheirDetail() {
        logIn()
        TestServer.ok("CustomUser/shopVip", """[{"id":5,"shop_id":9,"shop_title":"阿明面馆","shop_cover_image":"","coin_amount":"66.00"}]""")
        val screen = start(VipCardListActivity::class.java)
        val row = screen.firstRow(1, "vip_card_rcy")!!
        assertTrue(row.texts().contains("阿明面馆"))
        row.performClick()
        idle()
        // The click's intent is read from the screen's shadow, so the detail screen is never
        // launched in this test.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VipDetailsActivity::class.java.name, next.component!!.className)
        // The extra is one JSON string, so the card's shop_id is checked as text within it.
        assertTrue(next.getStringExtra("data")!!.contains("\"shop_id\":9"))
    }

    @Test
    fun membershipTopUpNeedsAnAmountThenAlipayIsCancelledByTheStandIn() {
        logIn()
        TestServer.ok("GroupShop/shopDetail", """{"shop_recharge_list":[{"id":3,"shop_id":9,"recharge_coin":100,"give_coin":10}]}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"支付宝","value":"alipay","platform_coupon":{"total_fee":"0"}}]""")
        TestServer.ok("Commission/payShop", "\"alipay_sdk=stand-in&order=5\"")
        TestServer.ok("CustomUser/shopVipDetail", """{"id":5,"shop_title":"阿明面馆","shop_cover_image":"","coin_amount":"66.00"}""")
        val card = start(VipDetailsActivity::class.java) { putExtra("data", """{"id":5,"shop_id":9,"shop_title":"阿明面馆"}""") }
        // The wallet line shows coin_amount from shopVipDetail, so waiting for "余额: 66.00" means
        // the detail has loaded before vip_details_top is tapped.
        assertTrue(until { card.text("vip_details_wallet") == "余额: 66.00" })
        card.click("vip_details_top")
        // putExtras copies the extras of the intent the detail started, so VipTopActivity gets the
        // same data a real launch would.
        val screen = start(VipTopActivity::class.java) { putExtras(shadowOf(card).nextStartedActivity) }
        val row = screen.firstRow(2, "vip_top_rcy")!!
        assertEquals("9", TestServer.requested("GroupShop/shopDetail")[0].fields["shop_id"])
        screen.click("vip_top_submit")
        // With no option chosen, the submit only shows this toast.
        assertEquals("请选择充值金额", toast())
        row.performClick()
        debounce()
        screen.click("vip_top_submit")
        assertTrue(until { screen.text("tvPayMethod") == "支付宝" })
        screen.click("tvPay")
        assertTrue(until { toast() == "支付取消" })
        val sent = TestServer.requested("Commission/payShop")[0].fields
        // Worked: type is 50, shop_id 9 comes from the card, shop_recharge_id 3 and money 100 come
        // from the chosen option (recharge_coin 100, with give_coin 10 not added), and pay_app_id
        // is the Alipay row's value.
        assertEquals(listOf("50", "9", "3", "100", "alipay"),
            listOf("type", "shop_id", "shop_recharge_id", "money", "pay_app_id").map { sent[it] })
        // A cancelled payment leaves the top-up screen open.
        assertTrue(!screen.isFinishing)
    }
}
