/*
 * Drives the wallet's bank-card screens against stubbed server answers under Robolectric. Each
 * test logs in and stubs the CustomUser endpoints it needs. It then starts each screen itself from
 * the intent the previous screen recorded, because started activities are only recorded here, not
 * launched. One test lists a card and unbinds it from the card's detail. The other goes from the
 * list to an identity check for a result, then to the card form, asks for a code, submits, and
 * reads back the fields the server received.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.MineScreens.app
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.debounce
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BankCardActivityTest {

    @Test
    fun cardsListedAndACardUnboundFromItsDetail() {
        logIn()
        TestServer.ok("CustomUser/bankCardList", """[{"id":"7","bankname":"工商银行","bank_account":"6222001234565678","bankType":0}]""")
        TestServer.ok("CustomUser/deleteBankCard", msg = "解绑成功")
        val list = start(BankCardActivity::class.java)
        val row = list.firstRow(1)!!
        assertTrue(row.texts().containsAll(listOf("工商银行", "5678", "储蓄卡")))
        row.performClick()
        // The row's click only records an intent, so the detail is started here with that intent's
        // extras; this way it gets the card that the list passed.
        val detail = start<BankCardDetailActivity>(BankCardDetailActivity::class.java) { putExtras(shadowOf(app).nextStartedActivity) }
        assertEquals("5678", detail.text("tv_card_num"))
        detail.click("tv_right")
        // The unbind button lives in the confirmation dialog, so it is found by resource name in
        // the latest dialog; tapping it sends deleteBankCard with the card's id, 7.
        ShadowDialog.getLatestDialog().findViewById<TextView>(detail.resources.getIdentifier("tv_unbind", "id", detail.packageName)).performClick()
        assertTrue(until { detail.isFinishing })
        assertEquals("解绑成功", toast())
        assertEquals("7", TestServer.requested("CustomUser/deleteBankCard")[0].fields["bank_id"])
    }

    @Test
    fun addingADebitCardSendsItsHolderAndCode() {
        logIn()
        // Marks a pay password as set before the list starts; with it set, tv_right starts the
        // identity check for a result.
        SpConstant.UserInfo.payPwd = true
        TestServer.ok("CustomUser/bankCardList", "[]")
        TestServer.ok("CustomUser/checkPayPd")
        TestServer.ok("CustomUser/addBankCard", msg = "绑定成功")
        TestServer.ok("CustomUser/addBankCardMsg", msg = "验证码已发送")
        val list = start(BankCardActivity::class.java)
        list.click("tv_right")
        val asked = shadowOf(list).nextStartedActivityForResult
        val check = start(IdentityCheckActivity::class.java) { putExtras(asked.intent) }
        check.type("et_content", "123456")
        assertTrue(until { check.isFinishing })
        // Hands the check's result code and intent back to the list, which only then opens
        // EditBankCardActivity.
        shadowOf(list).receiveResult(asked.intent, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        assertEquals(EditBankCardActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        val screen = start(EditBankCardActivity::class.java)
        screen.click("tv_get_code")
        // Asking for a code while the form is empty is refused, and the toast names the holder's
        // name first.
        assertEquals("请输入持卡人姓名", toast())
        listOf("et_name" to "张三", "et_id_num" to "440101199001011234", "et_card_num" to "6222001234565678",
            "et_phone" to "13800000000").forEach { (id, v) -> screen.type(id, v) }
        debounce()
        screen.click("tv_get_code")
        assertTrue(until { TestServer.requested("CustomUser/addBankCardMsg").isNotEmpty() })
        screen.type("et_code", "123456")
        screen.click("btn_add")
        assertTrue(until { screen.isFinishing })
        val sent = TestServer.requested("CustomUser/addBankCard")[0].fields
        // Type "0" is the value the list shows as 储蓄卡, so the card is added as a debit card.
        assertEquals(listOf("张三", "6222001234565678", "123456", "0"), listOf(sent["acctname"], sent["acctno"], sent["smscode"], sent["type"]))
        assertEquals(listOf("POST", "POST"), listOf("CustomUser/addBankCardMsg", "CustomUser/addBankCard").map { TestServer.requested(it)[0].method })
    }
}
