package com.en.moduleorder.takeout.activity

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.route
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.toast
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 72: choose, add and edit an invoice from the submit-order screens. */
@RunWith(RobolectricTestRunner::class)
class InvoiceTest {

    @Test
    fun aCompanyInvoiceWithoutTaxNumberIsNotSent() {
        login()
        TestServer.ok("CustomUser/receiptList", "[]")
        val list = route<InvoiceListActivity>("/order/InvoiceListActivity") { it.withString("bill_id", "") }
        list.findViewById<Button>(R.id.btn_add).performClick()
        val edit = launch<EditInvoiceActivity>(nextStarted()!!)
        edit.findViewById<EditText>(R.id.edt_name).setText("Beta Co")
        edit.findViewById<Button>(R.id.btn_add).performClick()
        assertEquals("请输入税号", toast())
        assertTrue(sent("CustomUser/addReceipt").isEmpty())
    }
}
