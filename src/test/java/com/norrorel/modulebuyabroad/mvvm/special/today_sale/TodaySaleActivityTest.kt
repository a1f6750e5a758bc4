/*
 * A Robolectric test of the today-sale list. It registers one discounted goods and navigates
 * through ARouter, then builds the activity from the recorded intent. It polls the main looper
 * until the adapter has items and forces a layout so the row exists. It then checks the title and
 * the discount label, taps the row, and checks that the goods details open with the goods' id.
 */
package com.norrorel.modulebuyabroad.mvvm.special.today_sale

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.mvvm.goods.AbroadGoodsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TodaySaleActivityTest {

    /** Job 141: the home's today-sale zone lists its discounted goods; a goods opens its details. */
    @Test
    fun listsTodaySaleAndOpensGoods() {
        // promotion_discount 0.85 is shown times ten, as 8.5折; activity_price 85 is 0.85 of the
        // sale price 100.
        TestServer.ok("JtIndex/hotGoods", """{"cover_img":"","list":[{"promotion_discount":"0.85","activity_price":"85","goods_id":9,
            "goods_sale_price":"100","goods_title":"面霜","sku_coupon":"0","sku_brokerage":"2","price_tips":""}]}""")
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/buyAbroad/TodaySaleActivity").navigation()
        val activity = Robolectric.buildActivity(TodaySaleActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Polls in 50 ms steps for up to 10 seconds until the adapter has rows; a timeout leaves
        // the asserts to fail.
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Measuring and laying out the list at 1000 × 2000 makes it bind its rows, so
        // getChildAt(0) is not null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("面霜", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("8.5折", row.findViewById<TextView>(R.id.tvDiscount).text.toString())
        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AbroadGoodsDetailActivity::class.java.name, next.component!!.className)
        // The goods id is read from the extras bundle, "9" from goods_id 9.
        assertEquals("9", next.extras!!.getString("goodsId"))
    }
}
