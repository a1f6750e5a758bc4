/*
 * Covers wholesale ordering in HxbSubmitOrderActivity. The order helper starts the screen with a
 * fixed goods entity, three of spec 1kg, and an optional address. One test checks that a missing
 * address is refused. The other creates the order, checks the payment sheet and the createOrder
 * fields, then pays with Alipay and expects the cancel toast and the order id in payOrder.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import com.elvorio.xiaogeshangcheng.TestServer
import com.google.gson.Gson
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.until
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HxbSubmitOrderActivityTest {

    /**
     * The goods entity is parsed with Gson from inline JSON. Its price is 20.00 with no delivery
     * fees, and min_num is 1.
     */
    private val goods = Gson().fromJson("""{"id":9,"goods_name":"红枣礼盒","sale_price":"20.00","delivery_fee":"0","delivery_free_fee":"0",
        "min_num":1,"img_url_list":[""],"delivery_cfg":[],"spec":{"name":"规格","keys":["1kg"]}}""", HxbGoodsDetailsEntity::class.java)

    private fun order(address: AddressEntity?) = start(HxbSubmitOrderActivity::class.java) {
        putExtra("dataAddress", address); putExtra("data", goods); putExtra("shopId", 0)
        // specData is a JSON string, not a parsed object, and its num "3" is what goods_num must
        // carry.
        putExtra("specData", """[{"name":"1kg","num":"3"}]""")
    }

    @Test
    fun wholesaleOrderNeedsAnAddress() {
        logIn()
        order(null).click("txt_submit")
        // A null dataAddress extra is enough to block submission with this toast.
        assertEquals("请添加收货地址", toast())
    }

    @Test
    fun wholesaleOrderCreatedThenAlipayIsCancelledByTheStandIn() {
        logIn()
        TestServer.ok("AllianceWholesaleOrder/createOrder", """{"id":51,"pay_fee":"60.00"}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"支付宝","value":"alipay","platform_coupon":{"total_fee":"0"}}]""")
        TestServer.ok("TakeoutOrder/payOrder", "\"alipay_sdk=stand-in&order=51\"")
        val screen = order(AddressEntity(id = 4, receiver = "小红", mobile = "13700000000", province = "浙江省"))
        // The total is shown before any request is made: 3 × 20.00 with delivery fee 0 gives
        // ￥60.00.
        assertEquals("￥60.00", screen.text("txt_order_money"))
        screen.click("txt_submit")
        assertTrue(until { screen.text("tvPayMethod") == "支付宝" })
        val sent = TestServer.requested("AllianceWholesaleOrder/createOrder")[0].fields
        // The address id 4 goes out as address_id and the goods id 9 as goods_id.
        assertEquals(listOf("4", "9", "3"), listOf(sent["address_id"], sent["goods_id"], sent["goods_num"]))
        screen.click("tvPay")
        // The payOrder answer is the raw JSON string the Alipay step receives, and this test
        // expects it to end in the cancel toast.
        assertTrue(until { toast() == "支付取消" })
        assertEquals("51", TestServer.requested("TakeoutOrder/payOrder")[0].fields["order_id"])
    }
}
