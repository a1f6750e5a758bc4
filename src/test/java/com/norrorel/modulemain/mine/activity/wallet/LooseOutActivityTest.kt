/*
 * Tests the screen that moves agent money out, either into the user's balance or to a bank card.
 * The available amounts come in as a UserInfoEntity extra. Both paths end in a pay-password
 * dialog, and typing six digits into its et_content sends the request. Each test then reads back
 * the POSTed fields.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.widget.EditText
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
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
class LooseOutActivityTest {

    /**
     * 80 can be exchanged and 80 can be withdrawn, so the 50 that both tests type stays within
     * either limit.
     */
    private fun agent() = UserInfoEntity().apply { alliance_can_exchange = "80"; alliance_can_withdrawal = "80" }

    @Test
    fun agentMoneyMovesToTheBalanceAfterThePayPassword() {
        logIn()
        TestServer.ok("AllianceMember/allianceBalanceToBalance")
        val screen = start(LooseOutActivity::class.java) { putExtra("data", agent()) }
        // layout_top picks the move into the balance; without it the screen withdraws to a bank
        // card, as the other test shows.
        screen.click("layout_top")
        screen.type("edt_money", "50")
        screen.click("txt_submit")
        val dialog = ShadowDialog.getLatestDialog()
        // No confirm button is tapped: filling in six digits is enough for the screen to send the
        // request and finish.
        dialog.findViewById<EditText>(screen.resources.getIdentifier("et_content", "id", screen.packageName)).setText("123456")
        assertTrue(until { screen.isFinishing })
        assertEquals("转出余额成功", toast())
        val sent = TestServer.requested("AllianceMember/allianceBalanceToBalance")[0].fields
        assertEquals("50", sent["amount"])
        // The password typed as 123456 goes out as a 32-character string, not as it was typed.
        assertEquals(32, sent["ogpassword"]!!.length)
        assertEquals("POST", TestServer.requested("AllianceMember/allianceBalanceToBalance")[0].method)
    }

    @Test
    fun withdrawalToTheBankNeedsACard() {
        logIn()
        TestServer.ok("CustomUser/bankCardList", """[{"id":"7","bankname":"工商银行","bank_account":"6222001234565678","bankType":0}]""")
        TestServer.ok("AllianceMember/allianceBalanceWithdrawal")
        val screen = start(LooseOutActivity::class.java) { putExtra("data", agent()) }
        screen.type("edt_money", "50")
        screen.click("txt_submit")
        // Submitting before a card is picked is refused; txt_2 then lists the stubbed cards, and
        // tapping the first row picks card 7.
        assertEquals("请选择提现银行卡", toast())
        screen.click("txt_2")
        screen.firstRow(1)!!.performClick()
        screen.click("txt_submit")
        ShadowDialog.getLatestDialog().findViewById<EditText>(screen.resources.getIdentifier("et_content", "id", screen.packageName)).setText("123456")
        assertTrue(until { TestServer.requested("AllianceMember/allianceBalanceWithdrawal").isNotEmpty() })
        val sent = TestServer.requested("AllianceMember/allianceBalanceWithdrawal")[0]
        assertEquals(listOf("POST", "7", "50"), listOf(sent.method, sent.fields["card_id"], sent.fields["amount"]))
    }
}
