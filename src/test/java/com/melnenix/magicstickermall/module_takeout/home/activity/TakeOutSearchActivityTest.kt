/*
 * Exercises the takeout search screen, reached through the router path that the home's search bar
 * uses. open() stubs the hot-search, sort-label and search endpoints, navigates, builds the
 * activity from the intent the router started, and waits for the hot searches to show. One test
 * types a keyword and checks both the listed shop and the fields the search request carried. The
 * other checks that a blank keyword is refused without any request being sent.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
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
class TakeOutSearchActivityTest {

    private fun open(): TakeOutSearchActivity {
        // All three answers are stubbed before navigating, so each is in place whenever the screen
        // asks for it.
        TestServer.ok("TakeoutIndex/topSearch", """[{"search_title":"麻辣烫"}]""")
        TestServer.ok("TakeoutIndex/shopSortLabels", """[{"label_key":"1","label_title":"满减优惠"}]""")
        TestServer.ok("TakeoutIndex/search", """[{"shop_id":"7","shop_title":"老街面馆","shop_cover_image":"","composite_evaluate_score":"4.8",
            "sale_amount":"120","distance":"1.25","delivery_estimated_time":"30","delivery_order_amount":"20","delivery_price":"0",
            "perperson_consumption":"18","shop_isclose":"1","shop_tags":[],"takeout_shop_business_time":[]}]""")
        // The home's search bar
        ARouter.getInstance().build("/take_out/searchActivity").navigation()
        // Under Robolectric, navigation() only records the start on the application's shadow, so
        // the activity is built by hand from that recorded intent.
        val activity = Robolectric.buildActivity(TakeOutSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("hot searches") { shows(activity, "麻辣烫") }
        return activity
    }

    /** Job 97: a keyword searches the shops near by; the result opens the shop. */
    @Test
    fun searchesShopsByKeyword() {
        val activity = open()
        activity.findViewById<EditText>(R.id.ed_search).setText("面馆")
        activity.findViewById<View>(R.id.tv_search).performClick()
        waitFor("found shops") { shows(activity, "老街面馆") }
        val sent = TestServer.requested("TakeoutIndex/search").single().fields
        assertEquals("面馆", sent["keyword"])
        // No sort label was tapped, so this is the sort value the request carries when none is
        // chosen.
        assertEquals("3", sent["sort_type"])
    }

    /** An empty keyword is refused and nothing is searched. */
    @Test
    fun emptyKeywordIsRefused() {
        val activity = open()
        // Two spaces rather than an empty string: the refusal must still hold when the keyword has
        // only whitespace.
        activity.findViewById<EditText>(R.id.ed_search).setText("  ")
        activity.findViewById<View>(R.id.tv_search).performClick()
        assertEquals("请输入您想搜索的内容", Screens.toast())
        assertTrue(TestServer.requested("TakeoutIndex/search").isEmpty())
    }
}
