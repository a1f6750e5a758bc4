/*
 * Drives the market order confirmation screen: it shows the server-priced order at the chosen
 * address, submits it, and opens payment. open() logs in, primes SlOrder/confirmOrder and starts
 * the screen for cart row 801 at address 7, then waits for the address name. The answer for
 * another total must be primed again before any step that makes the screen ask for a new price.
 * Request fields show which address and cart ids were sent.
 */
package com.norrorel.modulenewmall.home.activity

import android.view.View
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.dialogList
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForStart
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulenewmall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NConfirmOrderActivityTest {

    /** Buy now opens the confirmation for its cart row at the chosen address; the server prices it. */
    private fun open(): NConfirmOrderActivity {
        login()
        answer("59")
        // The first and last arguments reach confirmOrder as cart_ids 801 and address_id 7.
        NConfirmOrderActivity.start(caller, "801", "1", "7")
        return started(NConfirmOrderActivity::class.java).also { waitForText(it, "张三") }
    }

    /** The server's pricing of the cart for the user's two addresses, totalling [total]. */
    private fun answer(total: String) = TestServer.ok("SlOrder/confirmOrder", """{"total_pay_fee":"$total","user_address":[{"id":"7","name":"张三",
        "mobile":"13800000000","province":"浙江","city":"杭州","area":"西湖","address":"文三路1号","selected":1},{"id":"8","name":"李四",
        "mobile":"13900000000","province":"浙江","city":"宁波","area":"海曙","address":"中山路2号","selected":0}],"data":{"goods_total_price":"$total",
        "delivery_price":"0","discount_price":"0","order_num":"2","pay_fee":"$total","remark":"","cart":[{"image_default":"","goods_name":"夏威夷果",
        "sku_title":"500g","sku_sale_price":"29.5","sku_activity_price":"0","sku_coupon":"0","goods_amount":"2","cart_type":"0"}]}}""")

    /** Job 125: buy now's confirmation shows the chosen address and the goods; 提交订单 creates the order and opens its payment. */
    @Test
    fun submitsOrderAndOpensPayment() {
        // time_limit is ten minutes ahead, in seconds.
        TestServer.ok("SlOrder/createOrder", """{"id":"66","pay_fee":"59","time_limit":${System.currentTimeMillis() / 1000 + 600}}""")
        val confirm = open()
        // The address shows as province, city, area and street joined with no separators; the
        // bottom bar formats 59 as ¥59.00.
        assertTrue(texts(confirm).containsAll(listOf("浙江杭州西湖文三路1号", "夏威夷果", "¥59.00")))
        assertEquals(listOf("7", "801"), TestServer.requested("SlOrder/confirmOrder").first().fields.let { listOf(it["address_id"], it["cart_ids"]) })
        confirm.findViewById<TextView>(R.id.tv_submit_order).performClick()
        // Waits until payment has started, since createOrder is answered off the main thread.
        waitForStart(NPayOrderActivity::class.java)
        val sent = TestServer.requested("SlOrder/createOrder").single().fields
        assertEquals(listOf("7", "801"), listOf(sent["address_id"], sent["cart_ids"]))
        val pay = started(NPayOrderActivity::class.java)
        // The created order travels as a Serializable extra, and its id 66 comes from the
        // createOrder answer.
        assertEquals("66", (pay.intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity).id)
    }

    /** The address row opens the picker (it threw as it opened); picking another reprices the order and the bottom bar shows the new total. */
    @Test
    fun otherAddressUpdatesTotal() {
        val confirm = open()
        // Re-primed with 65 before the picker is used, so the reprice after picking returns the
        // new total.
        answer("65")
        confirm.findViewById<View>(R.id.rl_select_address).performClick()
        val list = dialogList()
        // Row 1 of the picker list is the second address, id 8.
        list.getChildAt(1).performClick()
        waitFor { texts(confirm).contains("¥65.00") } // the shop row shows ¥65; only the bottom bar formats the sum
        // last() is the reprice that the pick triggered.
        assertEquals("8", TestServer.requested("SlOrder/confirmOrder").last().fields["address_id"])
    }
}
