/*
 * Drives the market shell NewMallActivity: its category tabs, its supermarket home, its zone
 * entries, its 更多 menu and its cart tab. market() primes the three home answers and waits until
 * text from each has rendered, so every test starts from a fully loaded shell. cart() builds on
 * market() and waits until the cart's reload has settled before it hands back the cart fragment's
 * view. The assertions use TestServer's request log, the next started intent, and toasts or
 * dialogs read through MallTestKit.
 */
package com.norrorel.modulenewmall

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.activity.CollectActivity
import com.en.httputil.manager.HttpManager
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemall.MallTestKit
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulenewmall.cart.NCartFragment
import com.norrorel.modulenewmall.home.activity.NCategoryGoodsActivity
import com.norrorel.modulenewmall.home.activity.NConfirmOrderActivity
import com.norrorel.modulenewmall.home.activity.NGroupZoneActivity
import com.norrorel.modulenewmall.home.activity.NHotListActivity
import com.norrorel.modulenewmall.home.activity.NSecKillActivity
import com.norrorel.modulenewmall.home.activity.NSpecialSaleActivity
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewMallActivityTest {

    /** The home grid's entry opens the market shell, with one category of two sub-categories beside the supermarket. */
    private fun market(): NewMallActivity {
        // One top category with two children, 21 and 22; the shell shows it as a tab next to the
        // supermarket tab.
        TestServer.ok("SlIndex/CategoryOne", """[{"category_id":"2","category_title":"零食","category_children":[
            {"category_id":"21","category_title":"坚果","category_cover_image":""},{"category_id":"22","category_title":"饼干","category_cover_image":""}]}]""")
        // The menu holds two empty entries. Hot goods holds one row with a sale price of 88, which
        // the shell shows as "¥ 88".
        TestServer.ok("SlIndex/index", """{"banner":[],"menu":[{"cover":""},{"cover":""}],"goods_rank":[],
            "hot_goods":[{"id":"8","goods_name":"坚果礼盒","goods_type":0,"sale_price":"88","market_price":"99","sku_coupon":"0","sku_brokerage":"0"}]}""")
        // The first page of the supermarket goods grid.
        page1("SlIndex/getHotGoods", """[{"id":"9","goods_name":"纯牛奶","sale_price":"45","goods_sale_amount":"3","sku_coupon":"0","sku_brokerage":"0"}]""")
        // the category tabs, the supermarket's hot list and its goods grid are separate answers
        return route("/market/NewMallActivity", NewMallActivity::class.java).also { m -> listOf("纯牛奶", "零食", "坚果礼盒").forEach { waitForText(m, it) } }
    }

    /** Job 118: the market shell shows category tabs, the supermarket's hot list and its goods grid; 更多 → 收藏列表 opens the market favourites. */
    @Test
    fun marketHomeShowsSupermarket() {
        login()
        val market = market()
        val shown = texts(market)
        // The joined texts are the failure message, so a miss shows everything that was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("零食", "坚果礼盒", "¥ 88", "纯牛奶", "首页", "购物车")))
        // Bottom item 3 is 更多, which opens a popup list rather than a tab.
        market.findViewById<BottomBarLayout>(R.id.bbl).getBottomItem(3).performClick()
        val menu = MallTestKit.popupList()
        // The first text of each popup row gives the menu order: the favourites entry first, then
        // address management.
        assertEquals(listOf("收藏列表", "管理地址"), (0 until menu.childCount).map { Screens.texts(menu.getChildAt(it)).first() })
        menu.getChildAt(0).performClick()
        val collect = shadowOf(MallTestKit.app).nextStartedActivity
        // The favourites screen belongs to another module; only its class name and the moduleType
        // extra are checked.
        assertEquals(listOf(CollectActivity::class.java.name, "7"), listOf(collect.component!!.className, collect.getStringExtra("moduleType")))
    }

    /** Job 119: a category tab shows its sub-categories; the last one (no 全部 cell for so few) opens its own goods, which the price tab re-sorts. */
    @Test
    fun subCategoryListsItsGoods() {
        // Primed before market() so the answer is ready when the goods screen opens.
        page1("SlIndex/categoryGoods", """[{"id":"5","goods_name":"夏威夷果","sale_price":"29","goods_sale_amount":"7","sku_coupon":"0","sku_brokerage":"0"}]""")
        val market = market()
        // Tab 0 is the supermarket; tab 1 is the 零食 category and shows its children.
        market.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitForText(market, "饼干")
        // Child 1 of the sub-category grid is 饼干, category 22, because no 全部 cell comes first.
        market.findViewById<RecyclerView>(R.id.rec_category).getChildAt(1).performClick()
        val goods = started(NCategoryGoodsActivity::class.java)
        waitForText(goods, "夏威夷果")
        goods.findViewById<View>(R.id.ll_price).performClick()
        // Tapping the price header resends the first page with search_sort "4".
        waitFor { TestServer.requested("SlIndex/categoryGoods").any { it.fields["search_sort"] == "4" } }
        val asked = TestServer.requested("SlIndex/categoryGoods").filter { it.fields["category_id"] == "22" && it.fields["page"] == "1" }
        // Only the first pages of category 22 are kept: first the default sort "1", then the price
        // sort "4".
        assertEquals(listOf("1", "4"), asked.map { it.fields["search_sort"] })
    }

    /** Job 120: the supermarket's hot list, clearance, seckill and pink entries each open their zone's goods. */
    @Test
    fun zonesListTheirGoods() {
        // Seconds, the unit the scene times use.
        val now = System.currentTimeMillis() / 1000
        // One goods JSON, reused with a different name in each zone, so each zone can be
        // identified by its name alone.
        val goods = { name: String -> """{"id":"6","goods_name":"$name","image_default":"","sale_price":"20","market_price":"30","activity_price":"15",
            "activity_discount":"5","goods_type":0,"sku_coupon":"0","sku_brokerage":"0","price_tips":"","pink_sale_amount":"4","goods_sale_amount":1}""" }
        TestServer.ok("SlIndex/hotGoods", """{"cover_img":"","list":[${goods("热销薯片")}]}""")
        TestServer.ok("SlIndex/hotGoodsRank", """{"cover_img":"","list":[${goods("清仓饼干")}]}""")
        // The scene started a minute ago and runs for an hour, so it is running when the zone
        // opens.
        TestServer.ok("SlIndex/secKillScene", """[{"scene_id":"1","scene_title":"抢购中","scene_start_time":"${now - 60}","scene_end_time":"${now + 3600}","scene_status":"1"}]""")
        page1("SlIndex/secKillGoods", """[{"goods_id":"7","goods_title":"秒杀果冻","goods_subtitle":"","goods_cover_image":"","goods_sku_seckill_price":"1",
            "goods_sale_amount":"1","goods_stock_amount":"9","sku_coupon":"0","sku_brokerage":"0","scene_status":"1"}]""")
        page1("SlIndex/pinkGoodsList", "[${goods("拼团坚果")}]")
        val market = market()
        // Each entry view is paired with the activity it starts, then zipped with the goods name
        // that the zone's answer carries.
        listOf(R.id.tv_hot_sale_more to NHotListActivity::class.java, R.id.tv_special_sale_more to NSpecialSaleActivity::class.java,
            R.id.iv_skill to NSecKillActivity::class.java, R.id.iv_pink to NGroupZoneActivity::class.java
        ).zip(listOf("热销薯片", "清仓饼干", "秒杀果冻", "拼团坚果")).forEach { (entry, name) ->
            market.findViewById<View>(entry.first).performClick()
            // started takes the activity that the tap launched, so each zone is checked in its own
            // screen.
            val zone = started(entry.second)
            waitForText(zone, name)
            // The name may sit inside a longer text, so containment is tested instead of equality.
            assertTrue(entry.second.simpleName, texts(zone).any { name in it })
        }
        // the 全部 tab (category 0) asks for its goods; the ViewPager also loads the next tab's page beside it
        assertTrue(TestServer.requested("SlIndex/pinkGoodsList").any { it.fields["category_id"] == "0" })
    }

    /** The cart tab of a logged-in user, with two bags of nuts in it. */
    private fun cart(): View {
        // The cart needs a logged-in user, and login happens before market() opens the shell.
        login()
        // One shop row with one cart row of two items at 29.5 each; both rows start unchecked.
        TestServer.ok("SlGoods/cartList", """[{"shop_id":"3","shop_title":"自营超市","isCheck":"0","goods_list":[{"cart_id":"801","goods_id":"5",
            "goods_amount":"2","goods_title":"夏威夷果","goods_cover_image":"","sale_price":"29.5","sku_title":"500g","goods_status":"1","status":"1",
            "isCheck":"0","goods_type":"1","seckill_end_time":"0","sku_coupon":"0","sku_brokerage":"0"}]}]""")
        val market = market()
        // The count before the tab is tapped, so the reload that the tab triggers can be told
        // apart from earlier loads.
        val loads = TestServer.requested("SlGoods/cartList").size
        market.findViewById<BottomBarLayout>(R.id.bbl).getBottomItem(1).performClick()
        waitForText(market, "夏威夷果")
        // the shown tab reloads the cart, which unchecks every row: let that answer land first
        val http = HttpManager.instance.mOkHttpClient!!.dispatcher
        // Waits for a newer cartList request and for the HTTP client's dispatcher to have no
        // running calls, so the reload's answer has been delivered.
        waitFor { TestServer.requested("SlGoods/cartList").size > loads && http.runningCallsCount() == 0 }
        val quiet = System.currentTimeMillis() + 300
        // A further 300 ms lets the delivered answer finish redrawing the rows before the test
        // taps them.
        waitFor { System.currentTimeMillis() > quiet }
        // Exactly one NCartFragment is expected; its root view holds the footer controls.
        return market.supportFragmentManager.fragments.filterIsInstance<NCartFragment>().single().requireView()
    }

    /** Job 124: select-all totals the market cart and 结算 opens the order confirmation for the checked rows. */
    @Test
    fun cartChecksOutSelectedGoods() {
        val cart = cart()
        cart.findViewById<View>(R.id.iv_all_check).performClick()
        // The total is 29.5 × 2 = 59.00, for the one row of amount 2 once select-all checks it.
        waitFor { cart.findViewById<TextView>(R.id.tv_total_price).text.toString() == "合计:  59.00" }
        assertEquals("合计:  59.00", cart.findViewById<TextView>(R.id.tv_total_price).text.toString())
        cart.findViewById<TextView>(R.id.tv_confirm).performClick()
        val confirm = shadowOf(MallTestKit.app).nextStartedActivity
        assertEquals(NConfirmOrderActivity::class.java.name, confirm.component!!.className)
        // The checked row's cart_id 801 is passed as the cart_id extra.
        assertEquals("801", confirm.getStringExtra("cart_id"))
    }

    /** 结算 with nothing checked asks for goods and opens nothing. */
    @Test
    fun checkoutWithoutGoodsIsRefused() {
        cart().findViewById<TextView>(R.id.tv_confirm).performClick()
        // Read without waiting, so the refusal has to be shown before the click returns.
        assertEquals("请选择商品", lastToast())
        // A null next intent means the refused checkout started no screen.
        assertEquals(null, shadowOf(MallTestKit.app).nextStartedActivity)
    }

    /** Deleting every row empties the cart, and the footer counts none left. */
    @Test
    fun deletingAllGoodsClearsTheCount() {
        val cart = cart()
        cart.findViewById<View>(R.id.iv_all_check).performClick()
        // tv_right switches the footer into delete mode, and tv_confirm then shows the delete
        // count.
        cart.findViewById<TextView>(R.id.tv_right).performClick()
        // The count is 2 for a single row of amount 2.
        waitFor { cart.findViewById<TextView>(R.id.tv_confirm).text.toString() == "删除(2)" }
        TestServer.ok("SlGoods/removeCart")
        // Primed before the delete, so the reload after removeCart returns an empty cart.
        TestServer.ok("SlGoods/cartList", "[]")
        cart.findViewById<TextView>(R.id.tv_confirm).performClick()
        // tv_right in the latest dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        // After the empty reload the footer count drops to 0.
        waitFor { cart.findViewById<TextView>(R.id.tv_confirm).text.toString() == "删除(0)" }
    }
}
