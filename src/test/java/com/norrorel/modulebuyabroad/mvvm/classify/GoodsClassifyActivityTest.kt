/*
 * Robolectric test of the category goods screen as the home's category grid opens it, with a
 * category id, a second-level id and a title. It waits for the first page of goods and checks the
 * title and the request's category_id. It then taps the sales sort and waits for a second request
 * with the new sort. Finally it taps the row and checks that the goods details open with that
 * goods' id.
 */
package com.norrorel.modulebuyabroad.mvvm.classify

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.Screens
import com.norrorel.modulebuyabroad.AbroadTest
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.mvvm.goods.AbroadGoodsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsClassifyActivityTest {

    /** Job 140: a second-level category of the home lists its goods, re-sorted by sales; a goods opens its details. */
    @Test
    fun listsCategoryGoodsAndSortsBySales() {
        // A single page (current_page 1 of last_page 1) holding goods 9, so there is nothing more
        // to load.
        TestServer.ok("JtIndex/categoryGoods", """{"total":"1","per_page":10,"current_page":1,"last_page":"1","data":[
            {"goods_id":9,"goods_title":"面霜","goods_cover_image":"","goods_sale_price":"99","goods_sale_amount":12}]}""")
        // As AbroadHomeOtherChildFragment's category grid opens it
        val activity = Screens.route<GoodsClassifyActivity>("/buyAbroad/GoodsClassifyActivity") {
            it.withString("categoryId", "7").withString("categoryTwoId", "71").withString("title", "护肤")
        }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AbroadTest.waitFor("goods") { AbroadTest.listShows(list, "面霜") }
        assertEquals("护肤", activity.findViewById<TextView>(R.id.tv_tab_title).text.toString())
        // The two ids are sent joined by a semicolon: "7" and "71" become "7;71".
        assertEquals("7;71", TestServer.requested("JtIndex/categoryGoods").single().fields["category_id"])

        // Sorting by sales reloads the list, so a second categoryGoods request must follow the
        // first.
        activity.findViewById<View>(R.id.rbSales).performClick()
        AbroadTest.waitFor("sales sort") { TestServer.requested("JtIndex/categoryGoods").size == 2 }
        // The second request, index 1, carries search_sort "2" for the sales order.
        assertEquals("2", TestServer.requested("JtIndex/categoryGoods")[1].fields["search_sort"])

        // The reload rebuilds the rows, so the test waits for the row again before reading child
        // 0.
        AbroadTest.waitFor("row") { AbroadTest.listShows(list, "面霜") }
        assertEquals("面霜", list.getChildAt(0).findViewById<TextView>(R.id.tv_goods_name).text.toString())
        list.getChildAt(0).performClick()
        val next = Screens.nextStarted()!!
        assertEquals(AbroadGoodsDetailActivity::class.java.name, next.component!!.className)
        // The details screen gets the goods id as a string extra, "9" from goods_id 9.
        assertEquals("9", next.getStringExtra("goodsId"))
    }
}
