/*
 * Covers the two modes of one balance screen, chosen by the balanceType extra. Type 1 shows the
 * account and receiving balances, and type 2 shows the bean figures. A shared @Before logs in and
 * queues one getUserInfo reply that serves both tests.
 */
package com.norrorel.modulemain.mine.activity.wallet

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BalanceActivityTest {

    @Before fun login() {
        logIn()
        TestServer.ok("CustomUser/getUserInfo", """{"balance_amount":"88.50","qrcode_balance":"12.5",
            "alliance_can_exchange":"3.00","bean_amount":"20","give_bean_amount":"5"}""")
    }

    @Test
    fun balanceShowsTheAccountFigures() {
        val screen = start(BalanceActivity::class.java) { putExtra("balanceType", 1) }
        assertTrue(until { screen.text("tv_balance") == "88.50" })
        assertEquals("余额", screen.text("tv_tab_title"))
        // qrcode_balance "12.5" is shown as "12.50", so this value is formatted to two decimals.
        assertEquals("12.50", screen.text("tv_receiving_balance"))
    }

    @Test
    fun beansShowTheBeanFigures() {
        val screen = start(BalanceActivity::class.java) { putExtra("balanceType", 2) }
        assertTrue(until { screen.text("tvDou_banlance") == "20" })
        // give_bean_amount "5" is shown as it came, with no decimals added.
        assertEquals("5", screen.text("tvGift"))
    }
}
