/*
 * Opens the search screen with a plain intent and hot words answered, then checks a keyword search
 * and an empty one. open waits for the hot word so that the screen has loaded before any input.
 * The tests check the shown results, the sent keyword, or that no search request was made at all.
 */
package com.norrorel.modulegroup.home.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulegroup.R
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupSearchActivityTest {

    /** The group home's search bar opens the search with a plain intent. */
    private fun open(): GroupSearchActivity {
        TestServer.ok("GroupIndex/topSearch", """[{"search_title":"火锅"}]""")
        // setup moves the activity through its lifecycle to resumed, so its views exist when the
        // test looks them up.
        return Robolectric.buildActivity(GroupSearchActivity::class.java, Intent(app, GroupSearchActivity::class.java)).setup().get()
            .also { waitForText(it, "火锅") }
    }

    /** Job 129: a keyword finds the shops, shown with score, average cost and sales. */
    @Test
    fun keywordFindsShops() {
        // One result with a shop; shop_distance 1.2 is expected as "1.20km", and
        // shop_total_sale_amount as "销量30".
        TestServer.ok("GroupIndex/shopSearch", """[{"search_status":"3","search_goods_type":"1","goods_voucher_list":[],"goods_package_list":[],
            "goods_ordering_food_list":[],"shop":{"shop_id":"8","shop_title":"老火锅","shop_evaluate_score":"4.5","shop_distance":1.2,
            "shop_avg_cost":"60","shop_total_sale_amount":"30"}}]""")
        val search = open()
        search.findViewById<EditText>(R.id.ed_search).setText("火锅")
        search.findViewById<View>(R.id.tv_search).performClick()
        waitForText(search, "老火锅")
        assertTrue(texts(search).toString(), texts(search).containsAll(listOf("4.5分", "￥60/人", "销量30", "1.20km")))
        // single also asserts that exactly one search was sent, with the keyword exactly as typed.
        assertEquals("火锅", TestServer.requested("GroupIndex/shopSearch").single().fields["keyword"])
    }

    /** An empty keyword is refused with a hint and nothing is searched. */
    @Test
    fun emptyKeywordIsRefused() {
        val search = open()
        // The field is left empty before the search button is clicked.
        search.findViewById<View>(R.id.tv_search).performClick()
        waitFor { lastToast() == "请输入您想搜索的内容" }
        assertEquals("请输入您想搜索的内容", lastToast())
        assertTrue(TestServer.requested("GroupIndex/shopSearch").isEmpty())
    }
}
