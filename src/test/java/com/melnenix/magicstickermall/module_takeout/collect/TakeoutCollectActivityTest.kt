/*
 * Serves a favourites page of two shops and an empty second page, then opens the favourites screen
 * directly. It switches the screen to edit mode, checks one shop and deletes it. It then checks
 * the delete request, the shop that remains and the hidden bottom bar.
 */
package com.melnenix.magicstickermall.module_takeout.collect

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.app
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.shows
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TakeoutCollectActivityTest {

    /**
     * JSON for one favourite shop. tags is spliced in raw, so passing "null" gives a shop whose
     * shop_tags is JSON null rather than an empty list.
     */
    private fun shop(collectId: String, title: String, tags: String = "[]") = """{"collect_id":"$collectId","module_type":"1","shop_id":"7","shop_title":"$title",
        "shop_cover_image":"","shop_composite_evaluate_score":"4.8","shop_month_sale_amount":"120","shop_delivery_order_amount":"20",
        "shop_delivery_price":"0","shop_perperson_consumption":"18","shop_tags":$tags}"""

    /** Job 104: in edit mode the checked favourite shop is deleted by its collect id, and the others stay listed (one without tags). */
    @Test
    fun deletesTheCheckedShop() {
        Screens.logIn()
        TestServer.ok("CustomUser/collectList", "[${shop("41", "老街面馆")},${shop("42", "川味小馆", "null")}]")
        // An empty second page, so any request for more adds nothing to the two shops.
        TestServer.ok("CustomUser/collectList?page=2", "[]")
        TestServer.ok("CustomUser/deleteCollect")
        // TakeOutActivity's more-menu 收藏列表
        val activity = Robolectric.buildActivity(TakeoutCollectActivity::class.java, Intent(app, TakeoutCollectActivity::class.java)).setup().get()
        waitFor("favourites") { shows(activity, "川味小馆") }
        // tv_right puts the list into edit mode, where a click on a row's ll_root checks that row,
        // as the selected count then shows.
        activity.findViewById<View>(R.id.tv_right).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.tv_name)?.text == "老街面馆" }.findViewById<View>(R.id.ll_root).performClick()
        assertEquals("已选1件", activity.findViewById<TextView>(R.id.tv_selected_count).text.toString())

        activity.findViewById<View>(R.id.tv_del).performClick()
        waitFor("deleted") { !shows(activity, "老街面馆") }
        assertEquals("41", TestServer.requested("CustomUser/deleteCollect").single().fields["collect_ids"])
        assertTrue(shows(activity, "川味小馆"))
        // Once the delete is done, the bottom bar holding the selected count and the delete action
        // is no longer shown.
        assertFalse(activity.findViewById<View>(R.id.ll_bottom).isShown)
    }
}
