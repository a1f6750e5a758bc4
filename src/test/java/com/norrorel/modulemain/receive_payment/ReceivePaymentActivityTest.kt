/*
 * Tests the home screen's 收款 flow. This covers the payment codes screen, saving a code to the
 * gallery, the sub-code list, the shop-pay code and its preview, and the collection records down
 * to one transaction. Each test starts from MainShell's home, taps tv_receive_payment and follows
 * the activity that tap records. Server answers are stubbed per endpoint before the tap that needs
 * them. Some are replaced partway through a test to change what the next screen receives.
 */
package com.norrorel.modulemain.receive_payment

import android.content.ContentUris
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.MainShell.waitForText
import com.norrorel.modulemain.R
import com.norrorel.modulemain.amount_transaction.CollectionRerecordActivity
import com.norrorel.modulemain.amount_transaction.TransactionDetailsActivity
import com.norrorel.modulemain.mine.MineScreens.debounce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ReceivePaymentActivityTest {

    /**
     * Every test starts logged out; the first test relies on this for its 请先登录 check before it
     * logs in.
     */
    @Before
    fun loggedOut() = Screens.loggedOut()

    /**
     * Needs a logged-in user: stubs the codes and the address check, taps 收款 on a fresh home, and
     * returns the codes screen that the tap opened.
     */
    private fun receive(): ReceivePaymentActivity {
        TestServer.ok("CustomUser/userQrcode", """{"user_qrcode":"U-77","breathing_qrcode":"H-77","wx_user_qrcode":"W-77"}""")
        TestServer.ok("CustomUser/checkUserQrcodeAddress", "true")
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.tv_receive_payment).performClick()
        return MainShell.started(main)
    }

    /** Job 14: home's 收款 shows the agent code first, saves it, lists its sub-codes and switches to the shop-pay code; logged out it asks for a login. */
    @Test
    fun receiveShowsBothCodesAndNeedsALogin() {
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.tv_receive_payment).performClick()
        assertEquals("请先登录", Screens.toast())

        Screens.logIn()
        val codes = receive()
        // The agent code's tab comes first, once the codes answer has arrived.
        Screens.waitFor("codes") { codes.findViewById<TextView>(R.id.tv_tab_title).text == "禾悦优选收款码" }
        assertEquals(View.VISIBLE, codes.findViewById<View>(R.id.ivQrCode).visibility)
        val gallery = ByteArrayOutputStream()
        shadowOf(codes.contentResolver).registerOutputStream(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, 1), gallery) // the gallery's first picture
        codes.findViewById<View>(R.id.tvSaveQrCode).performClick()
        Screens.waitFor("saved") { Screens.toasted("保存成功") }
        // Any bytes written into the registered stream show that the code was saved as an image.
        assertTrue(gallery.size() > 0)
        TestServer.ok("AllianceMember/subCodeList") // no sub-codes yet: the list opens empty
        codes.findViewById<View>(R.id.tvSpreadCode).performClick()
        MainShell.started<HxbCodeListManagerActivity>(codes)
        // Waits for the list request and for its loading dialog to close before the next tap.
        Screens.waitFor("the empty list") { TestServer.requested("AllianceMember/subCodeList").isNotEmpty() && !ShadowDialog.getLatestDialog().isShowing }
        debounce()
        // A second answer, this time with one sub-code, so reopening the list must show 一号码.
        TestServer.ok("AllianceMember/subCodeList", """[{"id":3,"name":"一号码","breathing_qrcode":"H-78"}]""")
        codes.findViewById<View>(R.id.tvSpreadCode).performClick()
        waitForText(MainShell.started<HxbCodeListManagerActivity>(codes), "一号码")
        codes.findViewById<View>(R.id.tvMoneyCode).performClick()
        assertEquals("到店付收款码", codes.findViewById<TextView>(R.id.tv_tab_title).text.toString())
        // The stored user_qr_code holds the user_qrcode value from the codes answer.
        assertEquals("U-77", com.blankj.utilcode.util.SPUtils.getInstance().getString("user_qr_code"))
    }

    /** 到店付微信收款码 tapped while the server has given no mini-program code opens its preview, empty. */
    @Test
    fun previewWithoutACodeOpens() {
        Screens.logIn()
        // Only user_qrcode is answered, so there is no wx_user_qrcode for the preview to show.
        TestServer.ok("CustomUser/userQrcode", """{"user_qrcode":"U-77"}""")
        TestServer.ok("CustomUser/checkUserQrcodeAddress", "true")
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.tv_receive_payment).performClick()
        val codes = MainShell.started<ReceivePaymentActivity>(main)
        Screens.waitFor("shop code") { codes.findViewById<View>(R.id.tvWxMoneyCode).visibility == View.VISIBLE }
        codes.findViewById<View>(R.id.tvWxMoneyCode).performClick()
        // The preview is another ReceivePaymentActivity, told apart only by its tab title.
        val preview = MainShell.started<ReceivePaymentActivity>(codes)
        assertEquals("到店付微信收款码", preview.findViewById<TextView>(R.id.tv_tab_title).text.toString())
    }

    /** Job 15: the collection records list a day's receipts; a receipt opens its transaction detail. */
    @Test
    fun collectionRecordsOpenTheTransaction() {
        Screens.logIn()
        // One day's group with one receipt: num 1 shows as 1笔, and payments 25 shows as + 25.00.
        TestServer.ok("CustomUser/userQrcodeIncomeList", """[{"create_day":"2026-12-14","num":1,"payments":"25","create_time":"1765700000",
            "list":[{"create_day":"2026-12-14","create_time":1765700000,"id":1,"income_id":501,"nick_name":"小李","payment":"25","sub_code_name":"一号码"}]}]""")
        TestServer.ok("CustomUser/userQrcodeIncomeDetail", """{"bill_amount":"25.00","service_free":"0.15","settlement_free":"24.85",
            "delivery_fee":"0.00","order":[{"nick_name":"小李","order_bn":"SN20261214","goods_fee":"25.00","pay_time":"12:30"}]}""")
        // the sub-code filter loads beside the list and shares its load state: unanswered, its error view would hide the list
        TestServer.ok("AllianceMember/subCodeCondition", """[{"id":"3","name":"一号码"}]""")
        val codes = receive()
        codes.findViewById<View>(R.id.tvCollectionRerecord).performClick()
        val records = MainShell.started<CollectionRerecordActivity>(codes)
        waitForText(records, "交易收款—小李")
        assertTrue(texts(records).containsAll(listOf("1笔", "+ 25.00", "一号码")))

        // Adapter position 1 is the receipt row; its income_id, 501, is what the detail requests.
        records.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = MainShell.started<TransactionDetailsActivity>(records)
        waitForText(detail, "SN20261214")
        // service_free 0.15 is shown as the deduction - ￥0.15.
        assertTrue(texts(detail).containsAll(listOf("+ 25.00 (元)", "小李", "- ￥0.15")))
        assertEquals("501", TestServer.requested("CustomUser/userQrcodeIncomeDetail").single().fields["income_id"])
    }
}
