/*
 * Drives the mall shop page: its details, its paged goods, following it, its category tab and its
 * in-shop search. Every test primes TestServer answers before MallShopDetailsActivity.start and
 * then takes the started activity through MallTestKit. The shop details and the goods list are
 * fetched as separate requests, so each test waits for text from both before it asserts. Request
 * fields recorded by TestServer prove what each tap sent.
 */
package com.norrorel.modulemall.home.activity

import android.view.View
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens.rowWith
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulemall.R
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MallShopDetailsActivityTest {

    /** Job 114: 进店 opens the shop with its fans and all its goods; 关注 follows the shop and shows it followed; 分类 lists its categories. */
    @Test
    fun showsShopGoodsAndFollowsIt() {
        // Login comes first because the follow action later sends CustomUser/collect for a user.
        login()
        // Builds the same shop JSON with only `collected` varied, so the page can be served
        // unfollowed first and followed later.
        val shop = { followed: String -> """{"shop_id":"3","shop_title":"杯子店","shop_alias":"s3","shop_cover_image":"","shop_bg_image":"",
            "composite_evaluate_score":"4.8","follow_amount":"10","collected":"$followed","collect_id":"77","mall_shop_coupon":[]}""" }
        TestServer.ok("MallShop/shopDetail", shop("0"))
        // page1 primes the goods list with a single row that has a sale amount of 12, which the
        // page shows as 销量12.
        page1("MallShop/wholeGoods", """[{"goods_id":"5","goods_title":"保温杯","goods_cover_image":"","goods_sale_price":"59",
            "goods_sale_amount":"12","sku_coupon":"0","sku_brokerage":"0","price_tips":""}]""")
        TestServer.ok("CustomUser/collect", """{"collect_id":"77"}""")
        MallShopDetailsActivity.start(caller, "3")
        val page = started(MallShopDetailsActivity::class.java)
        waitForText(page, "保温杯")
        waitForText(page, "粉丝数10") // the shop and its goods are separate answers
        assertTrue(texts(page).containsAll(listOf("杯子店", "粉丝数10", "关注", "销量12")))
        // Re-primed with collected "1" before the click, so any shopDetail answer that arrives
        // after following reports the shop as followed, and 取消关注 can appear.
        TestServer.ok("MallShop/shopDetail", shop("1"))
        page.findViewById<TextView>(R.id.tv_follow).performClick()
        waitForText(page, "取消关注")
        val sent = TestServer.requested("CustomUser/collect").single().fields
        // form_id carries the shop id 3 that was passed to start; the two type fields are checked
        // exactly as sent.
        assertEquals(listOf("2", "2", "3"), listOf(sent["collect_type"], sent["module_type"], sent["form_id"]))
        assertEquals("3", TestServer.requested("MallShop/wholeGoods").first().fields["shop_id"])
        // the bottom bar's 分类 tab opens the shop's categories
        TestServer.ok("MallShop/shopCategory", "[]")
        // Bottom item 1 is the second tab, the 分类 tab.
        page.findViewById<BottomBarLayout>(R.id.bbl).getBottomItem(1).performClick()
        waitFor { TestServer.requested("MallShop/shopCategory").isNotEmpty() }
        assertEquals("3", TestServer.requested("MallShop/shopCategory").single().fields["shop_id"])
    }

    /** A failed next page of the shop's goods offers a retry that asks for that page again. */
    @Test
    fun shopGoodsRetryAFailedPage() {
        // No login here, and collect_id is empty, since this test never follows the shop.
        TestServer.ok("MallShop/shopDetail", """{"shop_id":"3","shop_title":"杯子店","shop_alias":"s3","shop_cover_image":"","shop_bg_image":"",
            "composite_evaluate_score":"4.8","follow_amount":"10","collected":"0","collect_id":"","mall_shop_coupon":[]}""")
        TestServer.ok("MallShop/wholeGoods", """[{"goods_id":"5","goods_title":"保温杯","goods_cover_image":"","goods_sale_price":"59",
            "goods_sale_amount":"12","sku_coupon":"0","sku_brokerage":"0","price_tips":""}]""")
        // An answer keyed with the page=2 query overrides the plain wholeGoods answer for page 2
        // only. Page 1 succeeds, page 2 fails with status "0", and the list shows its retry row.
        TestServer.answers["MallShop/wholeGoods?page=2"] = """{"status":"0","code":"500","msg":"繁忙","data":null}"""
        MallShopDetailsActivity.start(caller, "3")
        val page = started(MallShopDetailsActivity::class.java)
        waitForText(page, "加载失败，点击重试")
        // rowWith finds the view that holds the retry text anywhere under the window.
        page.window.decorView.rowWith("加载失败，点击重试").performClick()
        texts(page)
        // Three requests are expected: page 1, the failed page 2, and the retried page 2.
        waitFor { TestServer.requested("MallShop/wholeGoods").size >= 3 }
        // take(3) ignores any further loads after the retry, so the check is limited to the
        // sequence 1, 2, 2.
        assertEquals(listOf("1", "2", "2"), TestServer.requested("MallShop/wholeGoods").map { it.fields["page"] }.take(3))
    }

    /** The shop's in-shop search with no keyword asks for one and searches nothing. */
    @Test
    fun emptyShopSearchIsRefused() {
        TestServer.ok("MallShop/shopDetail", """{"shop_id":"3","shop_title":"杯子店","shop_alias":"s3","shop_cover_image":"","shop_bg_image":"",
            "composite_evaluate_score":"4.8","follow_amount":"10","collected":"0","collect_id":"","mall_shop_coupon":[]}""")
        // The shop search screen asks for topSearch, so an empty answer is primed for it.
        TestServer.ok("MallIndex/topSearch", "[]")
        MallShopDetailsActivity.start(caller, "3")
        val page = started(MallShopDetailsActivity::class.java)
        waitForText(page, "杯子店")
        page.findViewById<View>(R.id.layout_shop_search).performClick()
        val search = started(MallShopSearchActivity::class.java)
        // The shop id "3" that was given to start arrives in the search screen as the Int extra
        // "shopId"; 0 would mean it was missing.
        assertEquals(3, search.intent.getIntExtra("shopId", 0))
        search.findViewById<TextView>(R.id.tv_search).performClick()
        waitFor { lastToast() == "请输入您想搜索的内容" }
        assertEquals("请输入您想搜索的内容", lastToast())
        // MallIndex/shopSearch is never primed, so an empty log proves the blank search sent
        // nothing.
        assertTrue(TestServer.requested("MallIndex/shopSearch").isEmpty())
    }
}
