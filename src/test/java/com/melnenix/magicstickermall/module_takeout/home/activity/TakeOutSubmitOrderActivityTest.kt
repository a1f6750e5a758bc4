/*
 * Tests the order-confirmation screen that the shop page's checkout opens with a shop id and cart
 * ids. open() logs in, stores the picked location, stubs the confirm answer with the given
 * addresses and shop service, stubs the create-order answer, then waits for the cart line to show.
 * A submit is either refused with a toast and no create request, or sends the order, starts
 * payment for a result with the created order and finishes this screen. A pickup order also needs
 * the reserved phone before it goes out.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.CreateOrderEntity
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.app
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.shows
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TakeOutSubmitOrderActivityTest {

    /**
     * [addresses] is inserted raw as user_address, so "[]" means there is no saved address.
     * [shopService] fills shop_service: 0 in the delivery tests and 1 where pickup is tested.
     */
    private fun open(addresses: String, shopService: Int = 0): TakeOutSubmitOrderActivity {
        Screens.logIn()
        // The home stores the picked location, which the order screen measures the shop's distance from
        SPUtils.getInstance().put("request_header_lat", "31.23")
        // Stored before the activity is built, so the location is present when the screen starts.
        SPUtils.getInstance().put("request_header_lon", "121.47")
        TestServer.ok("TakeoutOrder/confirmOrder", """{"shop":{"shop_title":"老街面馆","shop_cover_image":"","shop_service":$shopService,
            "address":"南京路1号","latitude":"31.24","longitude":"121.48","cooking_time":10,"delivery_estimated_time":30,
            "delivery_service_name":"商家配送","is_receipt":0},"user_address":$addresses,
            "cart":[{"goods_title":"牛肉面","cover_image":"","sku_title":"大碗","sku_sale_price":"15","sku_market_price":"15","goods_amount":2,"goods_type":1}],
            "coupons":[],"delivery_price":"3","system_derate_delivery_fee":"0","packing_price":"2","discount_price":"0","bear_price":"0","pay_fee":"35"}""")
        // The created order's id, 5001, is what the payment screen must receive.
        TestServer.ok("TakeoutOrder/createOrder", """{"id":"5001","shop_title":"老街面馆","shop_cover_image":"","total_fee":"35","pay_fee":"35","time_limit":900}""")
        // The shop page's and the cart's checkout
        val intent = Intent(app, TakeOutSubmitOrderActivity::class.java).putExtra("shop_id", "7").putExtra("cart_ids", "31")
        val activity = Robolectric.buildActivity(TakeOutSubmitOrderActivity::class.java, intent).setup().get()
        // Waiting on the dish name ensures the confirm answer has been applied.
        waitFor("order summary") { shows(activity, "牛肉面") }
        return activity
    }

    /** Job 102: the order goes to the default address with the cart's lines and opens its payment. */
    @Test
    fun submitsToTheDefaultAddressAndOpensPayment() {
        val activity = open("""[{"id":"12","receiver":"张三","mobile":"13800000000","province":"上海市","city":"上海市","area":"黄浦区",
            "address":"人民大道1号","is_default":1,"can_select":1,"selected":1}]""")
        // The default address shows as receiver and mobile joined by three spaces, which confirms
        // it was chosen before submitting.
        assertTrue(shows(activity, "张三   13800000000"))
        activity.findViewById<View>(R.id.tv_submit_order).performClick()
        // The screen finishing is the sign that the order was created and payment was started; the
        // checks below read what was sent by then.
        waitFor("payment") { activity.isFinishing }
        val sent = TestServer.requested("TakeoutOrder/createOrder").single().fields
        assertEquals("12", sent["address_id"])
        assertEquals("31", sent["cart_ids"])
        assertEquals("7", sent["shop_id"])
        val pay = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(TakeOutPayOrderActivity::class.java.name, pay.component!!.className)
        // The whole order travels as a Serializable extra under CreateOrderEntity, the same key
        // that TakeOutPayOrderActivityTest reads.
        assertEquals("5001", (pay.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity).id)
    }

    /** A delivery order with no address chosen is refused before anything is sent. */
    @Test
    fun deliveryWithoutAddressIsRefused() {
        // With no address and shop service 0, the order has nowhere to be delivered to.
        val activity = open("[]")
        activity.findViewById<View>(R.id.tv_submit_order).performClick()
        assertEquals("请选择收货地址", Screens.toast())
        assertTrue(TestServer.requested("TakeoutOrder/createOrder").isEmpty())
    }

    /** Job 102, 自取: the reserved phone is asked for, then the order goes out as a pickup with that phone. */
    @Test
    fun selfPickupNeedsTheReservedPhone() {
        val activity = open("[]", shopService = 1)
        // This switches the order to pickup only in a shop with shop_service 1; the wait confirms
        // the switch before submitting.
        activity.findViewById<View>(R.id.tv_invite_flag).performClick()
        waitFor("pickup") { shows(activity, "支持自取") }
        activity.findViewById<View>(R.id.tv_submit_order).performClick()
        // The first submit has no phone, so it is refused and nothing is sent yet.
        assertEquals("请输入预留电话", Screens.toast())
        assertTrue(TestServer.requested("TakeoutOrder/createOrder").isEmpty())
        activity.findViewById<EditText>(R.id.ed_invite_phone).setText("13800001111")
        activity.findViewById<View>(R.id.tv_submit_order).performClick()
        waitFor("payment") { activity.isFinishing }
        val sent = TestServer.requested("TakeoutOrder/createOrder").single().fields
        // self_pick "1" marks the order as a pickup, and the phone typed after the refusal is sent
        // with it.
        assertEquals(listOf("1", "13800001111"), listOf(sent["self_pick"], sent["self_pick_mobile"]))
    }
}
