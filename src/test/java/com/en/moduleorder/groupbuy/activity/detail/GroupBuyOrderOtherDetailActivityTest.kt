/*
 * Checks that the scan-order detail screen loads an order by its id and leads on to the shop page.
 * The test signs in and registers a canned orderDetail answer. It starts the screen through its
 * own start helper and launches the intent that helper fired. It then waits for the shop title,
 * checks the request and the shown text, and taps the title.
 */
package com.en.moduleorder.groupbuy.activity.detail

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 85: a dine-in (scan) order's details, and its shop opened from them. */
@RunWith(RobolectricTestRunner::class)
class GroupBuyOrderOtherDetailActivityTest {

    @Test
    fun theOrderAndItsShopAreShown() {
        login()
        TestServer.ok("GroupOrder/orderDetail", """{"id":62,"shop_id":8,"shop_title":"Hot Pot Inn","shop_addr":"Road 2","contact_information":"010-1",
            "shop_lon":"116.4","shop_lat":"39.9","order_bn":"G62","receiver_mobile":"13800000000","pay_time":"2024-01-01 12:00",
            "total_fee":"90.00","platform_coupon":"10.00","goods_detail":[]}""")
        GroupBuyOrderOtherDetailActivity.start(caller(), "62")
        val screen = launch<GroupBuyOrderOtherDetailActivity>(nextStarted()!!)
        val shop = screen.findViewById<TextView>(R.id.tvShopTitle)
        until { shop.text == "Hot Pot Inn" }
        assertEquals("62", sent("GroupOrder/orderDetail").single().fields["order_id"])
        // The total is expected to be total_fee plus platform_coupon: 90.00 + 10.00 gives 100.00.
        // The paid line shows total_fee alone.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Road 2", "订单号: G62", "总计:￥100.00", "实付:￥90.00")))

        shop.performClick()
        val next = nextStarted()!!
        // The shop page is matched by its full class name rather than a class reference. shop_id 8
        // reaches it as the String extra shopId.
        assertEquals("com.norrorel.modulegroup.shop_details.GroupShopDetailsActivity", next.component!!.className)
        assertEquals("8", next.getStringExtra("shopId"))
    }
}
