package com.norrorel.modulenewmall.home.activity

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulenewmall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NConfirmOrderActivityTest {

    /** Job 125: buy now's confirmation shows the chosen address and the goods; 提交订单 creates the order and opens its payment. */
    @Test
    fun submitsOrderAndOpensPayment() {
        login()
        TestServer.ok("SlOrder/confirmOrder", """{"total_pay_fee":"59","user_address":[{"id":"7","name":"张三","mobile":"13800000000",
            "province":"浙江","city":"杭州","area":"西湖","address":"文三路1号","selected":1}],"data":{"goods_total_price":"59","delivery_price":"0",
            "discount_price":"0","order_num":"2","pay_fee":"59","remark":"","cart":[{"image_default":"","goods_name":"夏威夷果","sku_title":"500g",
            "sku_sale_price":"29.5","sku_activity_price":"0","sku_coupon":"0","goods_amount":"2","cart_type":"0"}]}}""")
        TestServer.ok("SlOrder/createOrder", """{"id":"66","pay_fee":"59","time_limit":${System.currentTimeMillis() / 1000 + 600}}""")
        NConfirmOrderActivity.start(caller, "801", "1", "7")
        val confirm = started(NConfirmOrderActivity::class.java)
        waitForText(confirm, "张三")
        assertTrue(texts(confirm).containsAll(listOf("浙江杭州西湖文三路1号", "夏威夷果", "¥59.00")))
        assertEquals(listOf("7", "801"), TestServer.requested("SlOrder/confirmOrder").first().fields.let { listOf(it["address_id"], it["cart_ids"]) })
        confirm.findViewById<TextView>(R.id.tv_submit_order).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val sent = TestServer.requested("SlOrder/createOrder").single().fields
        assertEquals(listOf("7", "801"), listOf(sent["address_id"], sent["cart_ids"]))
        val pay = started(NPayOrderActivity::class.java)
        assertEquals("66", (pay.intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity).id)
    }
}
