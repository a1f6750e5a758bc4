package com.norrorel.modulemain.tick

import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.mine.MineScreens.app
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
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
    fun myCouponsTabsCarryTheirCounts() {
        logIn()
        TestServer.ok("MallShop/userCouponSummary", """{"available_amount":2,"used_amount":4,"overdue_amount":1}""")
        ARouter.getInstance().build("/main/MallCardTicketActivity").withInt("couponType", 0).navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MallCardTicketActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(MallCardTicketActivity::class.java, intent).setup().get()
        idle()
        val tabs = screen.view("tabLayout") as TabLayout
        assertTrue(until { tabs.getTabAt(1)?.text?.toString() == "已使用(4)" })
        assertEquals("可用优惠券(2)", tabs.getTabAt(0)!!.text.toString())
    }
}
