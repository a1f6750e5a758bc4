/*
 * Opens the pink zone screen straight from an explicit intent and checks that its category tabs
 * and group goods from TestServer are shown. The category answer gives two tabs, and page1 answers
 * the goods list the same way for every category.
 */
package com.norrorel.modulemall.home.activity

import android.content.Intent
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MallGroupZoneActivityTest {

    /** Job 116: the mall home's pink strip opens the pink zone: a tab per category and its two-person group goods. */
    @Test
    fun listsPinkGoodsByCategory() {
        // Category 4 comes first, and the final assertion expects a goods request for it.
        TestServer.ok("MallPromotion/goodsCategory", """[{"category_id":"4","category_title":"家居"},{"category_id":"6","category_title":"美妆"}]""")
        page1("MallPromotion/goodsList", """[{"goods_id":"5","goods_title":"拼团保温杯","goods_cover_image":"","goods_sale_price":"59",
            "goods_pink_price":"39","goods_pink_sale_amount":"8","sku_coupon":"0","sku_brokerage":"0"}]""")
        // Started straight from an explicit intent, with no login and no caller activity.
        val zone = Robolectric.buildActivity(MallGroupZoneActivity::class.java, Intent(app, MallGroupZoneActivity::class.java)).setup().get()
        waitForText(zone, "拼团保温杯")
        // 39 is goods_pink_price shown bare and "已拼8件" comes from goods_pink_sale_amount 8. "2人团"
        // is not in the answer, so the screen supplies it.
        assertTrue(texts(zone).containsAll(listOf("拼团专区", "家居", "美妆", "已拼8件", "2人团", "39")))
        assertTrue(TestServer.requested("MallPromotion/goodsList").any { it.fields["category_id"] == "4" }) // the pager loads the next tab beside it
    }
}
