/*
 * Exercises the mall after-sale flow from the service-type chooser onward. The @Before step signs
 * in and registers canned refund-price and refund answers. It starts the chooser with one checked
 * goods line, taps the refund-only card, launches the form that card opened and waits for the
 * commit button to show. The tests pick goods status and reason from dialog lists, submit without
 * a status, and follow the exchange branch into the goods picker.
 */
package com.en.moduleorder.mall.activity.comment.refund

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.idle
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.toast
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 76: a shipped mall order's after-sale request, from the service type to the submitted form. */
@RunWith(RobolectricTestRunner::class)
class MallOrderRefundActivityTest {
    private lateinit var form: MallOrderRefundActivity

    @Before
    fun openTheRefundOnlyForm() {
        login()
        // This canned price of 18.0 is what the form later posts back as refund_price.
        TestServer.ok("MallOrder/orderRefundPrice", "18.0")
        TestServer.ok("MallOrder/orderRefund")
        // The order details check the only item before opening the service types.
        val order = MallOrderDetailEntity().apply { id = "52"; goods = listOf(OrderGoodsEntity().apply { id = "7"; goods_title = "Green tea"; check = true }) }
        MallOrderChooseRefundTypeActivity.starter(caller(), order)
        launch<MallOrderChooseRefundTypeActivity>(nextStarted()!!).findViewById<View>(R.id.cv_refund_money).performClick()
        form = launch(nextStarted()!!)
        // The commit button stays hidden until the form is ready, so its visibility marks the
        // point where the tests may start.
        until { form.findViewById<View>(R.id.tv_commit).visibility == View.VISIBLE }
    }

    /**
     * Taps the view behind listId, then taps the zero-based row in the newest dialog's
     * RecyclerView. Each idle lets the dialog appear and the tap take effect.
     */
    private fun pick(row: Int, listId: Int) {
        form.findViewById<View>(listId).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(row).performClick()
        idle()
    }

    @Test
    fun theReceivedGoodsAreRefundedForTheChosenReason() {
        pick(1, R.id.ll_goods_status)
        pick(2, R.id.tv_refund_reason)
        form.findViewById<View>(R.id.tv_commit).performClick()
        until { form.isFinishing }
        val f = sent("MallOrder/orderRefund").single().fields
        // Row 1 of the goods-status list gives is_receive 1, and the refund-only card gives type
        // 1. Row 2 of the reason list gives the posted reason.
        assertEquals(listOf("52", "1", "1", "18.0", "收到商品少件/破损/污渍等"), listOf(f["order_id"], f["type"], f["is_receive"], f["refund_price"], f["reason"]))
    }

    @Test
    fun withoutTheGoodsStatusNothingIsSent() {
        form.findViewById<View>(R.id.tv_commit).performClick()
        idle()
        assertEquals("请选择货物状态", toast())
        assertEquals(0, sent("MallOrder/orderRefund").size)
    }

    @Test
    fun anExchangeOpensTheGoodsPickerWhereTheGoodsAreChosen() {
        // Builds a goods line whose id and title are both the given name, with one unit and an
        // empty cover.
        val tea = { t: String -> OrderGoodsEntity().apply { id = t; goods_title = t; goods_num = 1; cover_image = "" } }
        MallOrderChooseRefundTypeActivity.starter(caller(), MallOrderDetailEntity().apply { id = "53"; goods = listOf(tea("Green tea"), tea("Black tea")) })
        launch<MallOrderChooseRefundTypeActivity>(nextStarted()!!).findViewById<View>(R.id.cv_exchange_goods).performClick()
        val picker = launch<MallOrderChooseGoodsActivity>(nextStarted()!!)
        until { texts(picker).containsAll(listOf("选择商品", "Green tea", "Black tea", "全选", "确定")) }
        picker.findViewById<View>(R.id.stv_sure).performClick()
        idle()
        // Confirming with nothing chosen shows a toast and opens nothing. After select-all, the
        // same tap starts the exchange form.
        assertEquals("请选择商品", toast())
        picker.findViewById<View>(R.id.stv_all).performClick()
        picker.findViewById<View>(R.id.stv_sure).performClick()
        assertEquals(MallOrderExchangeActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
