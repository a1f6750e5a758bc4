/*
 * Covers the invoice list, reached by its router path, and the edit screen it opens. The first
 * test loads one invoice, adds a new one through the edit screen, and then picks the listed
 * invoice. It expects the list to set RESULT_OK and hand back that invoice's title and id. The
 * second test starts from an empty list, fills in only the name, and expects the edit screen to
 * refuse with a toast and send nothing.
 */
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
    fun choosingAnInvoiceHandsItBackAndAddingOneIsSent() {
        login()
        TestServer.ok("CustomUser/receiptList", """[{"id":"5","type":1,"title":"Acme Ltd","tax":"T-9"}]""")
        // A second page is stubbed as empty, so any request for more rows gets no further
        // invoices.
        TestServer.ok("CustomUser/receiptList?page=2", "[]")
        TestServer.ok("CustomUser/addReceipt", msg = "added")
        val list = route<InvoiceListActivity>("/order/InvoiceListActivity") { it.withString("bill_id", "0") }
        val rows = list.findViewById<RecyclerView>(R.id.rv_data)
        // Polls until the first page's invoice title appears among the list's texts.
        until { "Acme Ltd" in texts(rows) }

        list.findViewById<Button>(R.id.btn_add).performClick()
        val edit = launch<EditInvoiceActivity>(nextStarted()!!)
        edit.findViewById<EditText>(R.id.edt_name).setText("Beta Co")
        edit.findViewById<EditText>(R.id.edt_nub).setText("TX-1")
        edit.findViewById<Button>(R.id.btn_add).performClick()
        until { edit.isFinishing }
        // The test never picks a type, so the "1" in the sent fields comes from the form's initial
        // choice; the map must match exactly, with no extra fields.
        assertEquals(mapOf("type" to "1", "title" to "Beta Co", "tax" to "TX-1"), sent("CustomUser/addReceipt").single().fields)

        rows.getChildAt(0).performClick()
        // The row click is read back through Robolectric's shadow, which records the result code
        // and intent that the activity set.
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("Acme Ltd", shadowOf(list).resultIntent.getStringExtra("bill_title"))
        assertEquals("5", shadowOf(list).resultIntent.getStringExtra("bill_id"))
    }

    @Test
    fun aCompanyInvoiceWithoutTaxNumberIsNotSent() {
        login()
        TestServer.ok("CustomUser/receiptList", "[]")
        val list = route<InvoiceListActivity>("/order/InvoiceListActivity") { it.withString("bill_id", "") }
        list.findViewById<Button>(R.id.btn_add).performClick()
        val edit = launch<EditInvoiceActivity>(nextStarted()!!)
        edit.findViewById<EditText>(R.id.edt_name).setText("Beta Co")
        edit.findViewById<Button>(R.id.btn_add).performClick()
        // With the name filled in but the tax number left empty, the form must stop at the
        // tax-number toast.
        assertEquals("请输入税号", toast())
        assertTrue(sent("CustomUser/addReceipt").isEmpty())
    }
}
