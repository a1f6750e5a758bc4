/*
 * Drives the mall search screen under Robolectric against TestServer, which answers named
 * endpoints with canned JSON and records the fields of every request it gets. Each test calls
 * open() first, so the hot-word answer is in place before the activity is built. The tests then
 * act on the search box and its button, and check both the texts on screen and what reached the
 * server.
 */
package com.norrorel.modulemall.home.activity

import android.content.Intent
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.widget.UrlDecodeEditText
import com.norrorel.modulemall.MallTestKit
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulemall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MallSearchActivityTest {

    /** The mall home's search box starts the search screen (MallHomeFragment: startActivity(Intent(…))). */
    private fun open(): MallSearchActivity {
        // Registered before buildActivity, because setup() runs the screen's lifecycle at once.
        // The single hot word is the text searchesTypedKeyword waits for before it types.
        TestServer.ok("MallIndex/topSearch", """[{"search_title":"保温杯"}]""")
        return Robolectric.buildActivity(MallSearchActivity::class.java, Intent(MallTestKit.app, MallSearchActivity::class.java)).setup().get()
    }

    /** Job 107: hot words show; a typed keyword searches the goods and lists them. */
    @Test
    fun searchesTypedKeyword() {
        // Registered before the screen opens, so the answer is ready whenever the click fires. It
        // holds one shop with one goods row, so both the shop title and the goods title should
        // appear.
        TestServer.ok("MallIndex/search", """[{"shop_id":"3","shop_title":"杯子店","shop_goods_list":[{"goods_id":"5","goods_title":"不锈钢保温杯",
            "goods_cover_image":"","goods_sale_price":"59","goods_sale_amount":"8","sku_coupon":"0","sku_brokerage":"0"}]}]""")
        val search = open()
        waitForText(search, "保温杯")
        search.findViewById<UrlDecodeEditText>(R.id.ed_search).setText("杯")
        search.findViewById<TextView>(R.id.tv_search).performClick()
        waitForText(search, "不锈钢保温杯")
        // This is the only search in the test, so first() is that search; the typed text reaches
        // the server unchanged as search_keyword.
        assertEquals("杯", TestServer.requested("MallIndex/search").first().fields["search_keyword"])
        assertTrue(texts(search).contains("杯子店"))
    }

    /** An empty keyword is refused with a hint and sends nothing. */
    @Test
    fun emptyKeywordIsRefused() {
        val search = open()
        search.findViewById<TextView>(R.id.tv_search).performClick()
        // Polled because the refusal toast may be posted after the click returns.
        waitFor { lastToast() == "请输入您想搜索的内容" }
        assertEquals("请输入您想搜索的内容", lastToast())
        // No answer was ever registered for MallIndex/search here, so an empty request log shows
        // that nothing was sent.
        assertTrue(TestServer.requested("MallIndex/search").isEmpty())
    }
}
