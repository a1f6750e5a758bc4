package com.norrorel.modulegroup.pre_order

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulegroup.GroupActivity
import com.norrorel.modulegroup.R
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreOrderActivityTest {

    /** The order details' 预约 opens /group/GroupCouponActivity for a bought deal, whose package offers [category]. */
    private fun reserve(category: String): PreOrderActivity {
        login()
        TestServer.ok("GroupOrder/getAppointmentSetting", """{"arrival_start_time":"10:00","arrival_end_time":"21:00","booking_location":"大厅,包间",
            "max_number_of_people":4,"goods_detail":[{"category_title":"$category","data":[{"num":1,"price":12,"title":"米饭","unit":"碗","checked":false},
            {"num":1,"price":15,"title":"面条","unit":"碗","checked":false}]}]}""")
        TestServer.ok("GroupOrderingFood/getShopDesk", """{"shop_title":"老火锅","list":[{"id":3,"name":"A3","eat_number":4,"checked":false}]}""")
        ARouter.getInstance().build("/group/GroupCouponActivity").withString("shopId", "8").withString("goodsId", "81")
            .withString("orderId", "55").withString("shopName", "老火锅").navigation()
        // the settings and the shop's tables are separate answers
        return started(PreOrderActivity::class.java).also { waitForText(it, "米饭"); waitForText(it, "A3") }
    }

    /** Job 135: reserving now for the deal's set meal sends the people, table and meal, and reports 预约成功. */
    @Test
    fun reservesATable() {
        TestServer.ok("GroupOrder/userMakeAnAppointment")
        val pre = reserve("主食")
        assertTrue(texts(pre).containsAll(listOf("商家可预约时间:10:00-21:00", "A3", "面条")))
        pre.findViewById<View>(R.id.tvPreBuy).performClick()
        waitFor { TestServer.requested("GroupOrder/userMakeAnAppointment").isNotEmpty() }
        val sent = TestServer.requested("GroupOrder/userMakeAnAppointment").single().fields
        assertEquals(listOf("8", "55", "81", "1", "1", "3"),
            listOf(sent["shop_id"], sent["order_id"], sent["goods_id"], sent["number_of_people"], sent["type"], sent["desk_number"]))
        assertTrue(sent["package_selection"]!!.contains("米饭"))
        waitFor { lastToast() == "预约成功" }
        assertTrue(pre.isFinishing)
    }

    /** A "2选1" choice left empty is refused before anything is sent. */
    @Test
    fun emptyChoiceIsRefused() {
        val pre = reserve("2选1")
        pre.findViewById<View>(R.id.tvPreBuy).performClick()
        waitFor { lastToast() == "请选择套餐商品" }
        assertEquals("请选择套餐商品", lastToast())
        assertTrue(TestServer.requested("GroupOrder/userMakeAnAppointment").isEmpty())
    }

    /** The order details of order 55, opened as [returnUrl] asks, once it shows its meal. */
    private fun openDetails(returnUrl: String? = null): ExtraMealPreOrderDetailsActivity {
        login()
        TestServer.ok("GroupOrder/orderDetail", """{"people_number":2,"desk_name":"A3","goods_detail":[],"goods_data":{"desc":"",
            "goods_detail":[{"category_title":"主食","data":[{"num":"1","price":"12","title":"米饭","unit":"碗","count":"2"}]}]}}""")
        ARouter.getInstance().build("/group/GroupOrderExtraMealActivity").withString("orderId", "55").withString("returnUrl", returnUrl).navigation()
        return started(ExtraMealPreOrderDetailsActivity::class.java).also { waitForText(it, "米饭") }
    }

    /** The order lists' reserved extra-meal order (/group/GroupOrderExtraMealActivity) shows its reservation: people, table and meal. */
    @Test
    fun showsReservationDetails() {
        val details = openDetails()
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("2人", "A3", "立即用餐", "x2")))
        assertEquals("55", TestServer.requested("GroupOrder/orderDetail").single().fields["order_id"])
    }

    /** Opened after a reservation (returnUrl /group/GroupActivity), back opens the group home and closes the details. */
    @Test
    fun backGoesToTheReturnRouteAndCloses() {
        val details = openDetails("/group/GroupActivity")
        details.onBackPressed()
        assertEquals(GroupActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(details.isFinishing)
    }
}
