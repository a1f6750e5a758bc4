/*
 * Drives the search screen under Robolectric against canned server answers: each test registers
 * replies on TestServer, opens the screen, types into the keyword box, taps the search button,
 * waits for a text to appear and then checks which fields the recorded request carried. open()
 * always answers the hot-word call and waits for its word, so a test knows the screen has loaded
 * before it types. Every test registers its search answers before the screen opens. The abroad
 * test reaches the screen through route with a type extra and checks that only the global-buy
 * endpoints are called.
 */
package com.norrorel.modulenewmall.home.activity

import android.content.Intent
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.widget.UrlDecodeEditText
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulenewmall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NSearchActivityTest {

    /** The market home's search box starts the search screen (NSearchActivity.starter: no type). */
    private fun open(): NSearchActivity {
        // Answers the hot-word request; waiting for this word below shows that the screen has
        // loaded and rendered it before a test types.
        TestServer.ok("JdIndex/topSearch", """[{"search_title":"坚果"}]""")
        // setup() takes the activity through create, start and resume, so it is visible before
        // waitForText begins polling for the word.
        return Robolectric.buildActivity(NSearchActivity::class.java, Intent(app, NSearchActivity::class.java)).setup().get()
            .also { waitForText(it, "坚果") }
    }

    /** Job 121: hot words show; a typed keyword searches the market goods and lists them. */
    @Test
    fun searchesTypedKeyword() {
        TestServer.ok("SlIndex/search", """[{"id":5,"goods_name":"夏威夷果","image_default":"","sale_price":"29","market_price":"39",
            "activity_price":"0","activity_discount":"0","goods_sale_amount":7,"goods_type":0,"sku_coupon":"0","sku_brokerage":"0","goods_pink_id":""}]""")
        val search = open()
        search.findViewById<UrlDecodeEditText>(R.id.ed_search).setText("果")
        search.findViewById<TextView>(R.id.tv_search).performClick()
        waitForText(search, "夏威夷果")
        // Checks that the typed keyword reached the server as the search_keyword field of the
        // first recorded search, not only that results appeared.
        assertEquals("果", TestServer.requested("SlIndex/search").first().fields["search_keyword"])
    }

    /** An empty keyword is refused with a hint and sends nothing. */
    @Test
    fun emptyKeywordIsRefused() {
        val search = open()
        // The box is left empty, so the screen has to refuse the search itself.
        search.findViewById<TextView>(R.id.tv_search).performClick()
        // The toast can appear after the click returns, so the test polls for it before asserting.
        waitFor { lastToast() == "请输入您想搜索的内容" }
        assertEquals("请输入您想搜索的内容", lastToast())
        // No recorded search request shows that the refusal happened before any network call.
        assertTrue(TestServer.requested("SlIndex/search").isEmpty())
    }

    /** The global-buy home opens the same screen with type "abroad": its hot words and results come from the global-buy index. */
    @Test
    fun abroadSearchUsesGlobalBuyIndex() {
        TestServer.ok("JtIndex/topSearch", """[{"search_title":"奶粉"}]""")
        TestServer.ok("JtIndex/search", """[{"goods_id":"9","goods_title":"进口奶粉","goods_subtitle":"","goods_cover_image":"",
            "goods_sale_price":"199","goods_sale_amount":"5","sku_coupon":"0","sku_brokerage":"2"}]""")
        // Opens through the route with type abroad, as the global-buy home does, instead of
        // open(), whose hot-word answer is for the market index.
        val search = route("/market/NSearchActivity", NSearchActivity::class.java, "type" to "abroad")
        waitForText(search, "奶粉")
        search.findViewById<UrlDecodeEditText>(R.id.ed_search).setText("奶粉")
        search.findViewById<TextView>(R.id.tv_search).performClick()
        waitForText(search, "进口奶粉")
        assertEquals("奶粉", TestServer.requested("JtIndex/search").first().fields["search_keyword"])
        // The market search must stay untouched, which shows that the type really switches
        // endpoints.
        assertTrue(TestServer.requested("SlIndex/search").isEmpty())
    }

    /** Reaching the end of the market results asks for their next page and lists it. */
    @Test
    fun loadsNextPageOfResults() {
        // Builds a one-item market result for a given id and name, so that each page holds an item
        // that can be told apart from the others.
        val goods = { id: Int, name: String -> """[{"id":$id,"goods_name":"$name","image_default":"","sale_price":"29","market_price":"39",
            "activity_price":"0","activity_discount":"0","goods_sale_amount":7,"goods_type":0,"sku_coupon":"0","sku_brokerage":"0","goods_pink_id":""}]""" }
        page1("SlIndex/search", goods(5, "夏威夷果"))
        // The search button refreshes twice; after a late second refresh the next page is asked for as page 3.
        for (page in 2..3) TestServer.ok("SlIndex/search?page=$page", goods(6, "碧根果"))
        val search = open()
        search.findViewById<UrlDecodeEditText>(R.id.ed_search).setText("果")
        search.findViewById<TextView>(R.id.tv_search).performClick()
        // The second item can only come from a later page, so seeing it shows that a further page
        // was requested and shown.
        waitForText(search, "碧根果")
    }
}
