package com.norrorel.modulemain.receive_payment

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceivePaymentActivityTest {

    @Before
    fun loggedOut() = Screens.loggedOut()

    private fun receive(): ReceivePaymentActivity {
        TestServer.ok("CustomUser/userQrcode", """{"user_qrcode":"U-77","breathing_qrcode":"H-77","wx_user_qrcode":"W-77"}""")
        TestServer.ok("CustomUser/checkUserQrcodeAddress", "true")
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.tv_receive_payment).performClick()
        return MainShell.started(main)
    }

    /** Job 14: home's 收款 shows the agent code first and switches to the shop-pay code; logged out it asks for a login. */
    @Test
    fun receiveShowsBothCodesAndNeedsALogin() {
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.tv_receive_payment).performClick()
        assertEquals("请先登录", Screens.toast())

        Screens.logIn()
        val codes = receive()
        Screens.waitFor("codes") { codes.findViewById<TextView>(R.id.tv_tab_title).text == "禾悦优选收款码" }
        assertEquals(View.VISIBLE, codes.findViewById<View>(R.id.ivQrCode).visibility)
        codes.findViewById<View>(R.id.tvMoneyCode).performClick()
        assertEquals("到店付收款码", codes.findViewById<TextView>(R.id.tv_tab_title).text.toString())
        assertEquals("U-77", com.blankj.utilcode.util.SPUtils.getInstance().getString("user_qr_code"))
    }

}
