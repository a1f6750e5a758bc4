package com.en.moduleorder.groupbuy.activity.detail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.toast
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.activity.refund.GroupBuyApplyRefundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 84 and 87: a paid group-buy order's details and a refund of one of its coupons. */
@RunWith(RobolectricTestRunner::class)
class GroupBuyOrderDetailActivityTest {

    private fun openPaidOrder(): GroupBuyOrderDetailActivity {
        login()
        TestServer.ok("GroupOrder/orderDetail", """{"id":44,"order_bn":"G44","order_type":1,"order_status":2,"is_pink":"0","pink_status":"0",
            "is_appointment":-3,"appointment_ordering_food":0,"order_title":"Dinner for two","sale_price":"50.00","goods_num":2,
            "total_fee":"100.00","coupon_total":"0","platform_coupon":"0","shop_title":"Hotpot","shop_addr":"Main St 1","shop_lat":"30","shop_lon":"120",
            "start_time":"2024-01-01","end_time":"2024-12-31","create_time":"2024-01-01 10:00","pay_time":"2024-01-01 10:01","receiver_mobile":"138",
            "goods_data":{"available_time":"10:00-22:00","booking":"无需预约","refund_type":"1","unavailable_time":"无"},
            "goods":[{"order_goods_id":1,"verify_code":"11112222","status":0},{"order_goods_id":2,"verify_code":"33334444","status":0}]}""")
        GroupBuyOrderDetailActivity.starter(caller(), "44", 0)
        val detail = launch<GroupBuyOrderDetailActivity>(nextStarted()!!)
        val shop = detail.findViewById<TextView>(R.id.tv_shop_name)
        until { shop.text == "Hotpot" }
        return detail
    }

    @Test
    fun aRefundWithoutACouponChosenIsNotSent() {
        val detail = openPaidOrder()
        detail.findViewById<TextView>(R.id.tv_apply_refund).performClick()
        val refund = launch<GroupBuyApplyRefundActivity>(nextStarted()!!)
        refund.findViewById<TextView>(R.id.tv_commit).performClick()
        assertEquals("请选择要退款的优惠券", toast())
        assertTrue(sent("GroupOrder/orderRefund").isEmpty())
    }
}
