/*
 * Checks bean recharge in RechargeActivity, started with an empty UserInfoEntity. The first test
 * enters 10, picks Alipay, presses recharge and waits for the "支付取消" toast that ends the payment
 * step. It then checks that the order request carried money 10 and pay_app_id alipay. The second
 * presses recharge with no amount and expects a toast asking for one, with no order request sent.
 */
package com.norrorel.modulemain.mine.activity.wallet

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import com.en.libcommon.bean.UserInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {

    @Test
    fun beanRechargeByAlipayEndsAsTheStandInCancelsIt() {
        logIn()
        TestServer.ok("CustomUser/bankCardList", "[]") // else its failure toast may land after the pay's
        TestServer.ok("Commission/beanRecharge", "\"alipay_sdk=stand-in&order=1\"")
        val screen = start(RechargeActivity::class.java) { putExtra("userInfo", UserInfoEntity()) }
        screen.type("et_money", "10")
        screen.click("ll_alipay")
        screen.click("btn_recharge")
        // The cancel toast only comes after the order answer and the payment step, so it is waited
        // for rather than read at once.
        assertTrue(until { toast() == "支付取消" })
        val sent = TestServer.requested("Commission/beanRecharge")[0].fields
        assertEquals("10", sent["money"])
        assertEquals("alipay", sent["pay_app_id"])
    }

    @Test
    fun beanRechargeNeedsAnAmount() {
        logIn()
        TestServer.ok("CustomUser/bankCardList", "[]")
        val screen = start(RechargeActivity::class.java) { putExtra("userInfo", UserInfoEntity()) }
        screen.click("btn_recharge")
        assertEquals("请输入充值金额", toast())
        // The empty amount is caught before any request: the recharge path was never called.
        assertTrue(TestServer.requested("Commission/beanRecharge").isEmpty())
    }
}
