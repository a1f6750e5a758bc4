/*
 * Follows the bank-card row on the mall pay screen. orderPayList offers only bank-card payment,
 * and the card list holds two cards. Tapping the row's switch control opens SelectBankCardDialog,
 * which lists each card with its bank, type word and last four digits. Confirming a picked card
 * rewrites the row as bank name plus last four digits.
 */
package com.en.libcommon.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.rowWith
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulemall.MallTestKit
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.activity.MallPayOrderActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 113, 126, 133, 103: a pay screen's bank-card row opens the card picker with the user's cards; the card picked goes on the row. */
@RunWith(RobolectricTestRunner::class)
class SelectBankCardDialogTest {

    @Test
    fun cardRowOpensThePickerWithTheCardsAndPutsThePickedOneOnTheRow() {
        MallTestKit.login()
        // With a single pay method, the bank-card row is the only row on the list.
        TestServer.ok("TakeoutOrder/orderPayList", """[{"value":"unionpay","title":"银行卡支付"}]""")
        MallTestKit.page1("CustomUser/bankCardList", """[{"id":"7","bankname":"工商银行","bank_account":"6222001234565678","bankType":0},
            {"id":"8","bankname":"招商银行","bank_account":"6225880000001234","bankType":1}]""")
        // time_limit is ten minutes from now, in seconds, so the order has not expired when the
        // pay screen opens.
        val order = CreateOrderEntity().apply { id = "55"; pay_fee = "118"; time_limit = System.currentTimeMillis() / 1000 + 600 }
        MallPayOrderActivity.start(MallTestKit.caller, order, "1")
        val pay = MallTestKit.started(MallPayOrderActivity::class.java).also { MallTestKit.waitForText(it, "选择银行卡") }
        val methods = pay.findViewById<RecyclerView>(R.id.recyclerView)
        methods.rowWith("选择银行卡").findViewById<View>(R.id.tv_add_or_switch_card).performClick()

        // The saving card (bankType 0) is labelled with 储蓄卡 and the last four of 6222001234565678,
        // which are 5678. The credit card (bankType 1) is labelled with 信用卡.
        val saving = "工商银行储蓄卡 (5678）"
        // Looked up afresh on each call, because the dialog may not exist yet while waiting. Only
        // a showing SelectBankCardDialog counts, and the last one if there are several.
        fun picker() = ShadowDialog.getShownDialogs().lastOrNull { it is SelectBankCardDialog && it.isShowing }?.window?.decorView
        // The wait is on a card's text rather than on the dialog alone, so the list is filled
        // before the checks run.
        Screens.waitFor("the picker with the cards") { picker()?.let { saving in Screens.texts(it) } == true }
        val picker = picker()!!
        assertTrue(Screens.texts(picker).containsAll(listOf("选择银行卡", "招商银行信用卡 (1234）", "添加银行卡", "确定")))
        picker.rowWith("招商银行信用卡 (1234）").performClick()
        // Confirm hands the picked card back to the pay screen's row.
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        // The row shows bank name and last four digits as 招商银行(1234), with no card type and with
        // plain brackets.
        Screens.waitFor("the picked card on the row") { Screens.texts(methods).contains("招商银行(1234)") }
    }
}
