/*
 * Exercises MallActivity, opened by route through its ARouter path, and its bottom bar tabs. The
 * home feed joins MallIndex/index with advertised goods; a failed next page must keep what is
 * shown and retry that same page, and a refresh with empty data clears the old recommendations.
 * The 分类 tab lists categories, and a child category opens its goods. cart() logs in, fills the
 * cart with one shop's goods and returns the cart fragment's view for the checkout and refusal
 * tests, while MallCartActivity is tested on its own for totals to the cent.
 */
package com.norrorel.modulemall

import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.rowWith
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemall.collect.MallCollectActivity
import androidx.recyclerview.widget.RecyclerView
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.cart.MallCartFragment
import com.norrorel.modulemall.home.activity.MallCartActivity
import com.norrorel.modulemall.home.activity.MallConfirmOrderActivity
import android.view.View
import android.widget.TextView
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.category.activity.MallCategoryGoodsActivity
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulemall.MallTestKit.waitFor
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MallActivityTest {

    /** Job 105: the home grid's 商城 opens the mall shell on its home feed: menu, seckill and pink strips, advertised goods; 更多 → 收藏列表. */
    @Test
    fun mallHomeShowsItsFeed() {
        login() // the favourites are the user's
        TestServer.ok("MallShop/cartList", "[]")
        // The seckill and pink strips hold one item each; their prices 9.9, 19.9 and 29 must
        // appear, with the seckill sale price shown as "¥19.9".
        TestServer.ok("MallIndex/index", """{"banner":[],"menu":[{"title":"数码","cover":"","jump_id":"11"}],
            "promotion":{"seckill_goods":{"scene_data":{"scene_start_time":"1700000000","scene_end_time":"1700003600"},
            "goods_list":[{"goods_cover_image":"","goods_sku_seckill_price":"9.9","goods_sku_sale_price":"19.9"}]},
            "pink_goods":[{"goods_cover_image":"","goods_pink_price":"29","goods_sale_price":"39"}]}}""")
        page1("MallIndex/getRecommendAd", """[{"goods_id":"7","goods_title":"保温杯","goods_sale_price":"59","goods_sale_amount":"12","sku_coupon":"0","sku_brokerage":"1"}]""")
        val mall = route("/mall/MallActivity", MallActivity::class.java)
        waitForText(mall, "保温杯")
        waitForText(mall, "数码") // the feed and its advertised goods are separate answers
        val shown = texts(mall)
        // The whole text list is the failure message, so a missing text shows what was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("数码", "9.9", "¥19.9", "29", "保温杯", "首页", "分类", "购物车")))
        assertTrue(TestServer.requested("MallIndex/getRecommendAd").first().fields["page"] == "1")
        // 更多 offers favourites, coupons and addresses; the first opens the favourites
        mall.findViewById<BottomBarLayout>(R.id.bbl).getBottomItem(4).performClick()
        val menu = MallTestKit.popupList()
        // Each menu child's first text is taken as its label.
        assertEquals(listOf("收藏列表", "优惠券", "管理地址"), (0 until menu.childCount).map { Screens.texts(menu.getChildAt(it)).first() })
        menu.getChildAt(0).performClick()
        // The start is read from the app's shadow, so the favourites screen is never launched.
        assertEquals(MallCollectActivity::class.java.name, shadowOf(MallTestKit.app).nextStartedActivity.component!!.className)
    }

    /** A failed next page of the home feed keeps the goods shown, and its retry asks for that page again. */
    @Test
    fun homeFeedRetriesAFailedPage() {
        // No login here: the feed and its goods load while logged out.
        TestServer.ok("MallIndex/index", """{"banner":[],"menu":[],"promotion":{"seckill_goods":{},"pink_goods":[]}}""")
        TestServer.ok("MallIndex/getRecommendAd", """[{"goods_id":"7","goods_title":"保温杯","goods_sale_price":"59","sku_coupon":"0","sku_brokerage":"1"}]""")
        // answers is set directly to give page 2 a failure body, with status "0", code "500" and
        // null data.
        TestServer.answers["MallIndex/getRecommendAd?page=2"] = """{"status":"0","code":"500","msg":"繁忙","data":null}"""
        val mall = route("/mall/MallActivity", MallActivity::class.java)
        waitForText(mall, "加载失败，点击重试")
        assertTrue(texts(mall).contains("保温杯"))
        // rowWith finds the row holding the retry text among the window's views; tapping it asks
        // for page 2 again.
        mall.window.decorView.rowWith("加载失败，点击重试").performClick()
        texts(mall)
        waitFor { TestServer.requested("MallIndex/getRecommendAd").size >= 3 }
        // Worked: page 1 on opening, page 2 that failed, then page 2 again from the retry; take(3)
        // ignores any later requests.
        assertEquals(listOf("1", "2", "2"), TestServer.requested("MallIndex/getRecommendAd").map { it.fields["page"] }.take(3))
    }

    /** With no advertised goods, a refresh whose recommendations come back as null clears the old ones. */
    @Test
    fun homeRefreshWithoutRecommendationsClearsThem() {
        TestServer.ok("MallIndex/index", """{"banner":[],"menu":[],"promotion":{"seckill_goods":{},"pink_goods":[]}}""")
        // An empty advertised list leaves the feed to the recommendations from getRecommend.
        TestServer.ok("MallIndex/getRecommendAd", "[]")
        page1("MallIndex/getRecommend", """[{"goods_id":"8","goods_title":"茶杯","goods_sale_price":"19","goods_sale_amount":"3","sku_coupon":"0","sku_brokerage":"0"}]""")
        val mall = route("/mall/MallActivity", MallActivity::class.java)
        waitForText(mall, "茶杯")
        // Page 1 of getRecommend is answered again, now with no data, for the refresh that
        // follows.
        TestServer.ok("MallIndex/getRecommend?page=1")
        mall.findViewById<SmartRefreshLayout>(R.id.view_content).autoRefresh() // the user pulls the feed down
        // The old "茶杯" row must disappear once the refresh answer arrives.
        MallTestKit.waitFor { !texts(mall).contains("茶杯") }
    }

    /** Job 106: the 分类 tab lists the categories; a child category opens its goods. */
    @Test
    fun categoryTabOpensCategoryGoods() {
        TestServer.ok("MallIndex/index", """{"banner":[],"menu":[],"promotion":{"seckill_goods":{},"pink_goods":[]}}""")
        TestServer.ok("MallIndex/shopCategory", """[{"category_id":"1","category_title":"家电","category_cover_image":"",
            "category_children":[{"category_id":"11","category_title":"冰箱","category_cover_image":""}]}]""")
        TestServer.ok("MallIndex/categoryGoods", """[{"goods_id":"5","goods_title":"双门冰箱","goods_sale_price":"1999","sku_coupon":"0","sku_brokerage":"0"}]""")
        val mall = route("/mall/MallActivity", MallActivity::class.java)
        // Item 1 of the bottom bar opens the category tab.
        mall.findViewById<BottomBarLayout>(R.id.bbl).getBottomItem(1).performClick()
        waitForText(mall, "冰箱")
        assertTrue(texts(mall).containsAll(listOf("家电", "全部商品")))
        val second = mall.findViewById<RecyclerView>(R.id.rec_second)
        // The tap is on child 1 of rec_second, and the request must then carry category_id 11, the
        // child category "冰箱".
        second.getChildAt(1).performClick()
        val goods = started(MallCategoryGoodsActivity::class.java)
        waitForText(goods, "双门冰箱")
        assertEquals("11", TestServer.requested("MallIndex/categoryGoods").last().fields["category_id"])
    }

    /** The cart tab of a logged-in user, with one shop's two cups in it. */
    private fun cart(): View {
        login()
        TestServer.ok("MallIndex/index", """{"banner":[],"menu":[],"promotion":{"seckill_goods":{},"pink_goods":[]}}""")
        TestServer.ok("MallShop/cartList", """[{"shop_id":"3","shop_title":"杯子店","isCheck":"0","goods_list":[{"cart_id":"901","goods_id":"5",
            "goods_amount":"2","goods_title":"保温杯","goods_cover_image":"","sale_price":"59","sku_title":"500ml","goods_status":"1","status":"1",
            "isCheck":"0","goods_type":"1","seckill_end_time":"0"}]}]""")
        page1("MallIndex/getHotGoods", "[]")
        val mall = route("/mall/MallActivity", MallActivity::class.java)
        // Item 3 of the bottom bar opens the cart tab.
        mall.findViewById<BottomBarLayout>(R.id.bbl).getBottomItem(3).performClick()
        waitForText(mall, "杯子店")
        // The fragment's own view is returned so its rows and totals are looked up within the cart
        // alone.
        return mall.supportFragmentManager.fragments.filterIsInstance<MallCartFragment>().single().requireView()
    }

    /** Job 111: select-all totals the cart and 结算 opens the order confirmation for the checked cart rows. */
    @Test
    fun cartChecksOutSelectedGoods() {
        val cart = cart()
        cart.findViewById<View>(R.id.iv_all_check).performClick()
        // Worked: select-all checks 2 × 59 = 118.00, shown as "合计:  118.00" with two spaces.
        assertEquals("合计:  118.00", cart.findViewById<TextView>(R.id.tv_total_price).text.toString())
        cart.findViewById<TextView>(R.id.tv_confirm).performClick()
        val confirm = shadowOf(MallTestKit.app).nextStartedActivity
        assertEquals(MallConfirmOrderActivity::class.java.name, confirm.component!!.className)
        // cart_id is the checked row's cart_id, "901".
        assertEquals("901", confirm.getStringExtra("cart_id"))
    }

    /** The goods details' cart icon opens the cart screen; select-all totals 3 × 19.9 to the cent. */
    @Test
    fun cartScreenTotalsToTheCent() {
        login()
        TestServer.ok("MallShop/cartList", """[{"shop_id":"3","shop_title":"杯子店","isCheck":"0","goods_list":[{"cart_id":"901","goods_id":"5",
            "goods_amount":"3","goods_title":"保温杯","goods_cover_image":"","sale_price":"19.9","sku_title":"500ml","goods_status":"1","status":"1",
            "isCheck":"0","goods_type":"1","seckill_end_time":"0"}]}]""")
        page1("MallIndex/getHotGoods", "[]")
        val cart = route("/mall/MallCartActivity", MallCartActivity::class.java)
        waitForText(cart, "杯子店")
        cart.findViewById<View>(R.id.iv_all_check).performClick()
        // Worked: 3 × 19.9 as a plain double is 59.699999999999996, so "59.70" checks that the
        // total is kept to the cent.
        assertEquals("合计:  59.70", cart.findViewById<TextView>(R.id.tv_total_price).text.toString())
    }

    /** 结算 with nothing checked asks for goods and opens nothing. */
    @Test
    fun checkoutWithoutGoodsIsRefused() {
        // Nothing is checked, because the cart answer has isCheck "0" at both shop and goods
        // level.
        cart().findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals("请选择商品", lastToast())
        // null means the tap started no activity.
        assertEquals(null, shadowOf(MallTestKit.app).nextStartedActivity)
    }
}
