/*
 * Tests withdrawal from the balance in WithdrawalActivity, which shows the getUserInfo balance as
 * "¥50.00". Asking for 80 against that 50 is refused with a toast, and no walletWithdrawal request
 * is made. The second test opens the card chooser from tv_withdrawal_type, waits for its add-card
 * entry, picks the only card, enters 20, submits and fills the pay password dialog. The screen
 * then finishes, toasts the server's msg, and the request carries both the amount and the card's
 * id.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.widget.EditText
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.firstRow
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WithdrawalActivityTest {

    @Test
    fun withdrawingMoreThanTheBalanceIsRefused() {
        logIn()
        TestServer.ok("CustomUser/getUserInfo", """{"balance_amount":"50.00","qrcode_balance":"0"}""")
        val screen = start(WithdrawalActivity::class.java)
        // The balance check needs the balance loaded, so the test waits for it to show before
        // typing.
        assertTrue(until { screen.text("tv_balance") == "¥50.00" })
        screen.type("et_money", "80")
        screen.click("btn_withdrawal")
        assertEquals("余额不足", toast())
        assertTrue(TestServer.requested("CustomUser/walletWithdrawal").isEmpty())
    }

    @Test
    fun withdrawalToAChosenCardIsSentAfterThePayPassword() {
        logIn()
        TestServer.ok("CustomUser/getUserInfo", """{"balance_amount":"50.00","qrcode_balance":"0"}""")
        TestServer.ok("CustomUser/bankCardList", """[{"id":"7","bankname":"工商银行","bank_account":"6222001234565678"}]""")
        TestServer.ok("CustomUser/walletWithdrawal", """{"balance":"30.00"}""", msg = "提现申请已提交")
        val screen = start(WithdrawalActivity::class.java)
        assertTrue(until { screen.text("tv_balance") == "¥50.00" })
        screen.click("tv_withdrawal_type")
        // The appearance of tvAddBankCard shows the chooser is open; its first row is the one card
        // from bankCardList.
        assertTrue(until { screen.findViewById<android.view.View?>(screen.resources.getIdentifier("tvAddBankCard", "id", screen.packageName)) != null })
        screen.firstRow(1)!!.performClick()
        // Worked: the bank name is joined with the last four digits of bank_account, 5678, to give
        // "工商银行(5678)".
        assertEquals("工商银行(5678)", screen.text("tv_withdrawal_type"))
        screen.type("et_money", "20")
        screen.click("btn_withdrawal")
        ShadowDialog.getLatestDialog().findViewById<EditText>(screen.resources.getIdentifier("et_content", "id", screen.packageName)).setText("123456")
        assertTrue(until { screen.isFinishing })
        // The toast is the msg sent with the answer, not fixed text of the screen.
        assertEquals("提现申请已提交", toast())
        val sent = TestServer.requested("CustomUser/walletWithdrawal")[0].fields
        // card_id "7" is the chosen card's id, and the amount is the 20 typed.
        assertEquals(listOf("20", "7"), listOf(sent["amount"], sent["card_id"]))
    }
}
