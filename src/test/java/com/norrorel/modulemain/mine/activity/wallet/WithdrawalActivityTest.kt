package com.norrorel.modulemain.mine.activity.wallet

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawalActivityTest {

    @Test
    fun withdrawingMoreThanTheBalanceIsRefused() {
        logIn()
        TestServer.ok("CustomUser/getUserInfo", """{"balance_amount":"50.00","qrcode_balance":"0"}""")
        val screen = start(WithdrawalActivity::class.java)
        assertTrue(until { screen.text("tv_balance") == "¥50.00" })
        screen.type("et_money", "80")
        screen.click("btn_withdrawal")
        assertEquals("余额不足", toast())
        assertTrue(TestServer.requested("CustomUser/walletWithdrawal").isEmpty())
    }
}
