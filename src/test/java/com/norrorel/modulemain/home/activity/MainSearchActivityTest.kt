/*
 * Checks the global search opened from home's search bar. With the box empty it refuses with a
 * toast and sends nothing. With a keyword, one tap sends two Home/search requests, one for goods
 * and one for shops, and lists the canned shop; tapping that shop starts the shop page with the
 * shop's id.
 */
package com.norrorel.modulemain.home.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.MainShell.waitForText
import com.norrorel.modulemain.R
import com.norrorel.modulemall.home.activity.MallShopDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainSearchActivityTest {

    @Before
    fun loggedOut() = Screens.loggedOut()

    /** Job 10: home's search bar opens the global search; an empty keyword is refused, a keyword lists shops that open their pages. */
    @Test
    fun searchListsShopsAndRefusesAnEmptyKeyword() {
        TestServer.ok("Home/search", """[{"module_type":"2","shop_id":"12","shop_title":"数码旗舰店","shop_goods_amount":"36",
            "sku_brokerage":"1.5","goods_data":[]}]""")
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.tv_search).performClick()
        val search = MainShell.started<MainSearchActivity>(main)

        // The empty case goes first, so the later request list holds only the keyword's requests.
        search.findViewById<View>(R.id.tv_search).performClick()
        assertEquals("请输入您想搜索的内容", Screens.toast())
        // No request at all proves the refusal comes before anything is sent.
        assertEquals(emptyList<Any>(), TestServer.requested("Home/search"))

        // Spaces around and inside the keyword are removed before sending: " 耳 机 " goes out as 耳机.
        search.findViewById<TextView>(R.id.ed_search).text = " 耳 机 "
        search.findViewById<View>(R.id.tv_search).performClick()
        waitForText(search, "数码旗舰店")
        // search_shop 0 and 1 are the two requests one tap sends; the wait covers the one that may
        // still be on its way after the shop shows.
        Screens.waitFor("the goods search too") { TestServer.requested("Home/search").map { it.fields["search_shop"] }.toSet() == setOf("0", "1") }
        assertEquals(listOf("耳机"), TestServer.requested("Home/search").map { it.fields["search_keyword"] }.distinct())
        assertEquals(setOf("0", "1"), TestServer.requested("Home/search").map { it.fields["search_shop"] }.toSet())
        // shop_goods_amount 36 shows as 共36件商品.
        assert(texts(search).contains("共36件商品"))

        search.findViewById<RecyclerView>(R.id.rec_shop).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = Screens.nextStarted()!!
        assertEquals(MallShopDetailsActivity::class.java.name, next.component!!.className)
        // The shop page gets the row's shop_id as a string extra.
        assertEquals("12", next.getStringExtra("shop_id"))
    }
}
