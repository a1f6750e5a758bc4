/*
 * Checks the recommended-shops list. It loads from the optimize endpoint, a row's close icon
 * reports that shop as ignored and swaps in the list the server returns, and a row opens the
 * shop's detail page with its id. The test builds the activity from a plain intent, drives the
 * RecyclerView's rows directly and reads the next started activity from the application's shadow.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.app
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.shows
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.texts
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TakeOutSelectActivityTest {

    /**
     * Builds a one-shop JSON array; only the id and the title vary, which is all the assertions
     * need to tell the shops apart.
     */
    private fun shops(id: String, title: String) = """[{"shop_id":"$id","shop_title":"$title","shop_cover_image":"","delivery_price":"0",
        "delivery_order_amount":"20","perperson_consumption":18,"shop_tags":[],"shop_goods":[]}]"""

    /** Job 96: 为你优选 lists the chosen shops; 不感兴趣 on one replaces the list with the server's next choice; a shop opens its page. */
    @Test
    fun listsChosenShopsAndHidesOne() {
        TestServer.ok("TakeoutIndex/optimizeShops", shops("7", "老街面馆"))
        // An empty second page ends the list after one page, so load-more has no further shops to
        // add.
        TestServer.ok("TakeoutIndex/optimizeShops?page=2", "[]") // the list's load-more ends there
        TestServer.ok("TakeoutIndex/ignoreRecommend", shops("8", "川味小馆"))
        // TakeOutHomeFragment's 更多 opens the screen with a plain intent
        val activity = Robolectric.buildActivity(TakeOutSelectActivity::class.java, Intent(app, TakeOutSelectActivity::class.java)).setup().get()
        waitFor("chosen shops") { shows(activity, "老街面馆") }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 0 is the only shop, so its close icon reports shop 7.
        list.getChildAt(0).findViewById<View>(R.id.iv_x).performClick()
        waitFor("next choice") { shows(activity, "川味小馆") }
        // The ignore answer replaces the list rather than adding to it, so the first shop must be
        // gone.
        assertFalse(shows(activity, "老街面馆"))
        assertEquals("7", TestServer.requested("TakeoutIndex/ignoreRecommend").single().fields["shop_id"])

        // the replaced list's load-more row may still be on screen before the shop's row
        (0 until list.childCount).map(list::getChildAt).first { "川味小馆" in texts(it) }.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TakeOutShopDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("8", next.getStringExtra("shop_id"))
    }
}
