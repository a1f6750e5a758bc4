/*
 * A Robolectric test of the logistics screen. It registers an order detail holding two parcels,
 * navigates through ARouter with order id 88, and builds the activity from the recorded intent. It
 * then polls the main looper until both tabs exist. The test checks that the tabs are numbered
 * from 1 and that the first parcel's carrier and number are shown by default.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_details

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulebuyabroad.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeliveryInfoActivityTest {

    /** Job 146: an order's logistics shows one tab per parcel, the first parcel's carrier and tracking. */
    @Test
    fun showsParcelsOfTheOrder() {
        // Two parcels, so two tabs; only the first one's fields should be on screen.
        TestServer.ok("JtOrder/orderDetail", """{"delivery_data":[
            {"detail":"已签收","logistics_name":"顺丰","logistics_num":"SF1","goods":[]},
            {"detail":"运输中","logistics_name":"圆通","logistics_num":"YT2","goods":[]}]}""")
        ARouter.getInstance().build("/buyAbroad/DeliveryInfoActivity").withString("orderId", "88").navigation()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val activity = Robolectric.buildActivity(DeliveryInfoActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The looper is advanced in 50 ms steps for up to 10 seconds, stopping early once two tabs
        // exist; a timeout leaves the asserts to fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (tabs.tabCount < 2 && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Tab index 1, the second parcel, is labelled 物流2, so labels count from 1.
        assertEquals("物流2", tabs.getTabAt(1)!!.text)
        // The first parcel is selected on load, so its carrier and tracking number fill the
        // fields.
        assertEquals("承运公司:顺丰", activity.findViewById<TextView>(R.id.tv_express_name).text.toString())
        assertEquals("运单编号:SF1", activity.findViewById<TextView>(R.id.tv_express_no).text.toString())
        assertEquals("88", TestServer.requested("JtOrder/orderDetail").single().fields["order_id"])
    }
}
