/*
 * Opens my coupons through the ARouter path /main/MallCardTicketActivity with couponType 0. It
 * reads the intent ARouter started and builds the activity from that intent. The tab titles take
 * their counts from userCouponSummary, and the first tab lists the one coupon from userCoupon.
 * Tapping that coupon's ll_use starts TakeOutActivity.
 */
package com.norrorel.modulemain.tick

import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.google.android.material.tabs.TabLayout
import com.melnenix.magicstickermall.module_takeout.TakeOutActivity
import com.norrorel.modulemain.mine.MineScreens.app
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.until
import com.norrorel.modulemain.mine.MineScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MallCardTicketActivityTest {

    @Test
    fun myCouponsTabsCarryTheirCountsAndAUsableOneLeadsToItsShop() {
        logIn()
        TestServer.ok("CustomUser/userCoupon", """[{"consume_reduce":"5","consume_reach":"30","shop_id":0,"coupon_title":"外卖通用券",
            "effective_end_time":1767196800,"status":1}]""")
        // Page 2 is answered empty, so the list's request for more finds an answer.
        TestServer.ok("CustomUser/userCoupon?page=2", "[]")
        TestServer.ok("MallShop/userCouponSummary", """{"available_amount":2,"used_amount":4,"overdue_amount":1}""")
        ARouter.getInstance().build("/main/MallCardTicketActivity").withInt("couponType", 0).navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MallCardTicketActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(MallCardTicketActivity::class.java, intent).setup().get()
        idle()
        val tabs = screen.view("tabLayout") as TabLayout
        // Worked: used_amount 4 gives "已使用(4)" and available_amount 2 gives "可用优惠券(2)";
        // overdue_amount is not checked.
        assertTrue(until { tabs.getTabAt(1)?.text?.toString() == "已使用(4)" })
        assertEquals("可用优惠券(2)", tabs.getTabAt(0)!!.text.toString())
        val row = screen.firstRow(1)!!
        // consume_reach 30 shows as "满30可用".
        assertTrue(row.texts().containsAll(listOf("外卖通用券", "满30可用")))
        assertTrue(TestServer.requested("CustomUser/userCoupon").any { it.fields["status"] == "1" }) // the pager loads the next tab beside it
        row.findViewById<android.view.View>(screen.resources.getIdentifier("ll_use", "id", screen.packageName)).performClick()
        idle()
        // The tap starts TakeOutActivity for this coupon, whose shop_id is 0.
        assertEquals(TakeOutActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
