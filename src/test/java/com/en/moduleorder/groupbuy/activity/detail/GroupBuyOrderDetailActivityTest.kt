/*
 * Opens a paid group-buy order's detail through its own starter and checks what it shows and where
 * it leads. openPaidOrder stubs GroupOrder/orderDetail for order 44 with a chosen order_type and
 * goods list, then waits for the shop name, so each test starts from a loaded page. The refund
 * button leads to GroupBuyApplyRefundActivity, where a coupon must be chosen before
 * GroupOrder/orderRefund is sent. A refunded coupon's row leads to
 * GroupBuyApplyRefundDetailActivity.
 */
package com.en.moduleorder.groupbuy.activity.detail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.toast
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.activity.refund.GroupBuyApplyRefundActivity
import com.en.moduleorder.groupbuy.activity.refund.GroupBuyApplyRefundDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 84 and 87: a paid group-buy order's details, a refund of one of its coupons and a refunded coupon's refund detail. */
@RunWith(RobolectricTestRunner::class)
class GroupBuyOrderDetailActivityTest {

    /**
     * Each goods entry is one coupon with its order_goods_id, code and status. The default gives
     * two coupons in status 2, and a test can pass its own list instead.
     */
    private fun openPaidOrder(type: Int = 1, goods: String = """{"order_goods_id":1,"verify_code":"11112222","status":2},{"order_goods_id":2,"verify_code":"33334444","status":2}"""): GroupBuyOrderDetailActivity {
        login()
        // sale_price 50.00 is one coupon's price and total_fee 100.00 is the total for goods_num
        // 2. goods_detail is what a set-meal order lists.
        TestServer.ok("GroupOrder/orderDetail", """{"id":44,"order_bn":"G44","order_type":$type,"order_status":2,"is_pink":"0","pink_status":"0",
            "is_appointment":-3,"appointment_ordering_food":0,"order_title":"Dinner for two","sale_price":"50.00","goods_num":2,
            "total_fee":"100.00","coupon_total":"0","platform_coupon":"0","shop_title":"Hotpot","shop_addr":"Main St 1","shop_lat":"30","shop_lon":"120",
            "start_time":"2024-01-01","end_time":"2024-12-31","create_time":"2024-01-01 10:00","pay_time":"2024-01-01 10:01","receiver_mobile":"138",
            "goods_data":{"available_time":"10:00-22:00","booking":"无需预约","refund_type":"1","unavailable_time":"无",
              "goods_detail":[{"category_title":"主食","data":[{"title":"米饭","num":"2","price":"3.00","count":1}]}]},
            "goods":[$goods]}""")
        GroupBuyOrderDetailActivity.starter(caller(), "44", 0)
        val detail = launch<GroupBuyOrderDetailActivity>(nextStarted()!!)
        val shop = detail.findViewById<TextView>(R.id.tv_shop_name)
        // Waiting for the shop name means the detail answer has reached the screen.
        until { shop.text == "Hotpot" }
        return detail
    }

    @Test
    fun thePaidOrderShowsItsShopAndACouponIsRefunded() {
        val detail = openPaidOrder()
        // first() rather than single() leaves the test indifferent to how often the detail is
        // requested.
        assertEquals("44", sent("GroupOrder/orderDetail").first().fields["order_id"])
        assertEquals("Dinner for two", detail.findViewById<TextView>(R.id.tv_goods_title).text)
        // The order total is total_fee with a ¥ prefix.
        assertEquals("¥100.00", detail.findViewById<TextView>(R.id.tv_order_money).text)

        TestServer.ok("GroupOrder/orderRefund", msg = "submitted")
        detail.findViewById<TextView>(R.id.tv_apply_refund).performClick()
        val refund = launch<GroupBuyApplyRefundActivity>(nextStarted()!!)
        // The first code row is the coupon with order_goods_id 1.
        refund.findViewById<RecyclerView>(R.id.rv_code).getChildAt(0).performClick()
        // A reason is picked too before committing.
        refund.findViewById<RecyclerView>(R.id.rv_reason).getChildAt(0).performClick()
        // One coupon chosen refunds one sale_price, ¥50.00, which is half of the ¥100.00 total.
        assertEquals("¥50.00", refund.findViewById<TextView>(R.id.tv_refund_money).text)
        refund.findViewById<TextView>(R.id.tv_commit).performClick()
        until { sent("GroupOrder/orderRefund").isNotEmpty() }
        val fields = sent("GroupOrder/orderRefund").single().fields
        assertEquals("44", fields["order_id"])
        // Looks for the chosen coupon's order_goods_id, 1, among all the sent values without
        // relying on a field name.
        assertTrue(fields.toString(), fields.values.contains("1"))
    }

    @Test
    fun aRefundedCouponShowsItsRefund() {
        // Status 4 marks the one coupon as refunded. Its row's tv_edit_title opens the refund
        // detail.
        val detail = openPaidOrder(goods = """{"order_goods_id":2,"verify_code":"33334444","status":4}""")
        TestServer.ok("GroupOrder/orderRefundDetail", """{"pay":{"name":"微信"},"list":[{"order_price":"100.00","num":"2",
            "create_time":"2024-01-02 09:00","update_time":"2024-01-02 10:00","reason":"计划有变"}]}""")
        detail.findViewById<RecyclerView>(R.id.rv_coupon).getChildAt(0).findViewById<TextView>(R.id.tv_edit_title).performClick()
        val refund = launch<GroupBuyApplyRefundDetailActivity>(nextStarted()!!)
        // 50.0 matches order_price 100.00 divided by num 2, shown without a currency sign.
        until { refund.findViewById<TextView>(R.id.tv_refund_money).text == "50.0" }
        // Exactly two fields are sent: the order id and the refunded coupon's order_goods_id.
        assertEquals(mapOf("order_id" to "44", "order_goods_id" to "2"), sent("GroupOrder/orderRefundDetail").single().fields)
        // The time line joins a fixed label with update_time.
        assertTrue(texts(refund).toString(), texts(refund).containsAll(listOf("微信", "计划有变", "平台同意退款  2024-01-02 10:00")))
    }

    @Test
    fun aSetMealOrderListsItsDishesUnderTheirCategory() {
        // order_type 2 is a set meal, whose page lists goods_detail grouped by category.
        val detail = openPaidOrder(type = 2)
        // 米饭（2份） joins title and num, and ¥3.00 and x1 come from price and count.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("套餐内容", "主食", "米饭（2份）", "¥3.00", "x1")))
    }

    @Test
    fun aRefundWithoutACouponChosenIsNotSent() {
        val detail = openPaidOrder()
        detail.findViewById<TextView>(R.id.tv_apply_refund).performClick()
        val refund = launch<GroupBuyApplyRefundActivity>(nextStarted()!!)
        // No coupon row was tapped, so commit stops with a toast and sends nothing.
        refund.findViewById<TextView>(R.id.tv_commit).performClick()
        assertEquals("请选择要退款的优惠券", toast())
        assertTrue(sent("GroupOrder/orderRefund").isEmpty())
    }
}
