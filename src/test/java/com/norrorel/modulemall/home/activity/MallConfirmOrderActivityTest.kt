package com.norrorel.modulemall.home.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.dialogList
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForStart
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulemall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MallConfirmOrderActivityTest {

    /** The cart's checkout opens the confirmation with the checked cart rows; the server prices them for the default address. */
    private fun open(): MallConfirmOrderActivity {
        login()
        answer("118")
        MallConfirmOrderActivity.start(caller, "901", "1")
        return started(MallConfirmOrderActivity::class.java).also { waitForText(it, "保温杯") }
    }

    /** The server's pricing of the cart for the user's two addresses, totalling [total]. */
    private fun answer(total: String, coupons: String = "[]") {
        TestServer.ok("MallOrder/confirmOrder", """{"total_pay_fee":"$total","user_address":[{"id":"7","receiver":"张三","mobile":"13800000000",
            "province":"浙江","city":"杭州","area":"西湖","address":"文三路1号","is_default":1,"selected":0},
            {"id":"8","receiver":"李四","mobile":"13900000000","province":"浙江","city":"宁波","area":"海曙","address":"中山路2号","is_default":0,"selected":0}],
            "data":[{"shop":{"id":"3","shop_title":"杯子店","is_receipt":"0"},"goods_total_price":"$total","delivery_price":"0","coupon_discount_price":"0",
            "order_num":"2","pay_fee":"$total","remark":"","receipt_title":"","all_coupon":$coupons,
            "cart":[{"cover_image":"","goods_title":"保温杯","sku_title":"500ml","sale_price":"59","goods_amount":"2","cart_type":1}]}]}""")
    }

    /** Job 112: the confirmation shows the default address and the shop's goods; 提交订单 creates the order and opens its payment. */
    @Test
    fun submitsOrderAndOpensPayment() {
        TestServer.ok("MallOrder/createOrder", """{"id":"55","pay_fee":"118","time_limit":${System.currentTimeMillis() / 1000 + 600}}""")
        val confirm = open()
        assertTrue(texts(confirm).containsAll(listOf("张三", "浙江杭州西湖文三路1号", "杯子店", "x 2")))
        confirm.findViewById<TextView>(R.id.tv_submit_order).performClick()
        waitFor { TestServer.requested("MallOrder/createOrder").isNotEmpty() }
        val sent = TestServer.requested("MallOrder/createOrder").single().fields
        assertEquals(listOf("7", "901"), listOf(sent["address_id"], sent["cart_ids"]))
        waitForStart(MallPayOrderActivity::class.java)
        val pay = started(MallPayOrderActivity::class.java)
        assertEquals("55", (pay.intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity).id)
    }

    /** A coupon picked for the second shop, then one for the first: the order carries each under its own shop. */
    @Test
    fun couponsOfTwoShopsAreBothSent() {
        fun shop(id: String, title: String) = """{"shop":{"id":"$id","shop_title":"$title","is_receipt":"0"},"goods_total_price":"59","delivery_price":"0",
            "coupon_discount_price":"0","order_num":"1","pay_fee":"59","remark":"","receipt_title":"","cart":[],
            "all_coupon":[{"coupon_id":"c$id","shop_id":"$id","coupon_title":"满50减5","consume_reduce":"5",
            "effective_start_time":"1700000000","effective_end_time":"1800000000","selected":"0","coupon_type":1,"can_use":1}]}"""
        login()
        TestServer.ok("MallOrder/confirmOrder", """{"total_pay_fee":"118","user_address":[],"data":[${shop("3", "杯子店")},${shop("4", "碗店")}]}""")
        TestServer.ok("MallOrder/createOrder", """{"id":"55","pay_fee":"108","time_limit":${System.currentTimeMillis() / 1000 + 600}}""")
        MallConfirmOrderActivity.start(caller, "901,902", "1")
        val confirm = started(MallConfirmOrderActivity::class.java).also { waitForText(it, "碗店") }
        for (row in listOf(2, 1)) {
            confirm.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(row).findViewById<TextView>(R.id.tv_coupon).performClick()
            texts(confirm)
            ShadowDialog.getLatestDialog().window!!.decorView.run { measure(0, 0); layout(0, 0, 600, 800) }
            dialogList().getChildAt(0).performClick()
            texts(confirm)
        }
        confirm.findViewById<TextView>(R.id.tv_submit_order).performClick()
        waitFor { TestServer.requested("MallOrder/createOrder").isNotEmpty() }
        assertEquals("""[{"shop_id":"3","coupon_id":"c3"},{"shop_id":"4","coupon_id":"c4"}]""",
            TestServer.requested("MallOrder/createOrder").single().fields["coupon_id"])
    }

    /** The coupon the server chose for the shop goes with the order once, though a new address draws the rows again. */
    @Test
    fun chosenCouponIsSentOnce() {
        val coupon = """[{"coupon_id":"c3","shop_id":"3","coupon_title":"满50减5","consume_reduce":"5","effective_start_time":"1700000000",
            "effective_end_time":"1800000000","selected":"1","coupon_type":1,"can_use":1}]"""
        TestServer.ok("MallOrder/createOrder", """{"id":"55","pay_fee":"125","time_limit":${System.currentTimeMillis() / 1000 + 600}}""")
        login()
        answer("118", coupon)
        MallConfirmOrderActivity.start(caller, "901", "1")
        val confirm = started(MallConfirmOrderActivity::class.java).also { waitForText(it, "满50减5") }
        answer("130", coupon)
        confirm.findViewById<View>(R.id.rl_select_address).performClick()
        dialogList().getChildAt(1).performClick()
        waitFor { texts(confirm).contains("130") }
        confirm.findViewById<TextView>(R.id.tv_submit_order).performClick()
        waitFor { TestServer.requested("MallOrder/createOrder").isNotEmpty() }
        assertEquals("""[{"shop_id":"3","coupon_id":"c3"}]""", TestServer.requested("MallOrder/createOrder").single().fields["coupon_id"])
    }

    /** Asking a shop that issues no invoices for one is refused with a hint, and no invoice list opens. */
    @Test
    fun invoiceFromShopWithoutInvoicesIsRefused() {
        open().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).findViewById<TextView>(R.id.tv_bill).performClick()
        assertEquals("商家暂时不支持线上开发票，请联系商家", lastToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** Picking the other address reprices the order, and the bottom bar shows the new total (a shop row's total stood in its place). */
    @Test
    fun otherAddressUpdatesTotal() {
        val confirm = open()
        answer("130")
        confirm.findViewById<View>(R.id.rl_select_address).performClick()
        val list = dialogList()
        list.getChildAt(1).performClick()
        waitFor { texts(confirm).contains("130") } // the rows show ¥130; only the bottom bar shows the bare sum
        assertEquals("8", TestServer.requested("MallOrder/confirmOrder").last().fields["address_id"])
    }
}
