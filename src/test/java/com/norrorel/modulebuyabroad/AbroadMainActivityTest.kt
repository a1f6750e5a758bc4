/*
 * Opens the global-buy home by its router path and checks that its tabs are a fixed first tab
 * followed by the server's first-level categories. The home answer carries one banner and one hot
 * item; once the hot list shows, its row must open the goods page with that item's id. The test
 * follows the router's start into a built activity, waits for the tabs with a loop of its own,
 * then uses the shared wait and the tall-screen check.
 */
package com.norrorel.modulebuyabroad

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbroadMainActivityTest {

    /** Job 139: the home grid's 海外购 entry opens the global-buy home, whose tabs are the first-level categories;
     *  a home answer with banners fills the 24h hot list, whose row opens its goods. */
    @Test
    fun homeGridEntryShowsCategoryTabs() {
        // Both answers are stubbed before navigating, so each is in place whenever the screen
        // requests it.
        TestServer.ok("JtIndex/Category_1", """[{"category_id":"7","category_title":"美妆","category_children":[]}]""")
        TestServer.ok("JtIndex/index", """{"banner":[{"id":"1","title":"春季","cover":"","jump_type":"0"}],"menu":[{"cover":""},{"cover":""}],
            "hot_goods":[{"goods_id":9,"goods_title":"面霜","activity_price":"99","sku_coupon":"0","sku_brokerage":"0","price_tips":""}],"goods_rank":[]}""")
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/buyAbroad/AbroadHomeActivity").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AbroadMainActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(AbroadMainActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The loop runs for at most ten seconds, moving the main looper on by 50 ms per turn,
        // until the fixed tab and at least one category are in.
        val deadline = System.currentTimeMillis() + 10_000
        while (tabs.tabCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        assertEquals("全球购", tabs.getTabAt(0)!!.text)
        // If the loop ran out of time, getTabAt(1) returns null and this line throws.
        assertEquals("美妆", tabs.getTabAt(1)!!.text)
        assertTrue(TestServer.requested("JtIndex/Category_1").isNotEmpty())
        AbroadTest.waitFor("hot goods") { AbroadTest.shows(activity, "面霜") }
        // with(Screens) brings rowWith into scope as an extension on the decor view.
        with(com.elvorio.xiaogeshangcheng.Screens) { activity.window.decorView.rowWith("面霜").performClick() }
        val goods = shadowOf(app).nextStartedActivity
        assertEquals(com.norrorel.modulebuyabroad.mvvm.goods.AbroadGoodsDetailActivity::class.java.name, goods.component!!.className)
        // goods_id is the JSON number 9 in the answer but arrives in the extra as the string "9".
        assertEquals("9", goods.getStringExtra("goodsId"))
    }
}
