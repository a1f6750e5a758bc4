/*
 * Tests the takeout shop page and the screens it opens, all against canned answers. openShop logs
 * in and serves a shop, a menu of one dish, a cart of two of that dish and no comments, then
 * builds the page and waits for its menu. The tests check the cart total with packing, the minimum
 * order, full-reduction coupons, the dish page reached through openDish, adding to the cart,
 * review photos and the in-shop search. The minimum and the coupons are openShop's only inputs, so
 * each price case changes just those two.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.rowWith
import com.elvorio.xiaogeshangcheng.TestServer
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.app
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.shows
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.waitFor
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TakeOutShopDetailsActivityTest {

    /** A logged-in user's shop page with two bowls (2 × ¥15 and ¥1 packing each) in its cart. */
    private fun openShop(minimum: String, coupons: String = "[]"): TakeOutShopDetailsActivity {
        // The minimum goes into delivery_order_amount and the coupons into takeout_shop_coupons;
        // everything else about the shop is fixed.
        Screens.logIn()
        TestServer.ok("TakeoutShop/shopDetail", """{"shop_info":{"shop_id":"7","shop_title":"老街面馆","shop_notice":"欢迎光临",
            "shop_cover_image":"","shop_bg_image":"","shop_service":"商家配送","province":"上海市","city":"上海市","area":"黄浦区","address":"南京路1号",
            "composite_evaluate_score":"4.8","flavor_evaluate_score":"4.8","pack_evaluate_score":"4.7","delivery_satisfaction":"98","sale_amount":"120","delivery_estimated_time":"30",
            "delivery_order_amount":"$minimum","delivery_price":"3","delivery_discount":"0","is_delivery_discount":"0","is_invite":"0",
            "is_new_user":"0","comment_favourable":1,"comment_medium":0,"comment_negative":0,"shop_isclose":0,"shop_collected":"0",
            "collect_id":"","required_goodscate_id":"0","takeout_shop_business_time":[],"takeout_shop_coupons":$coupons,"shop_tags":[],
            "shop_info_tags":[],"takeout_shop_albums":[]}}""")
        TestServer.ok("TakeoutShop/getGoodsByCate", """[{"goods_category_id":"3","title":"面食","is_required":"0","category_goods":[
            {"goods_id":"9","goods_category_id":"3","goods_title":"牛肉面","cover_image":"","sale_price":"15","sale_amount":"50",
            "like_amount":"5","goods_type":1,"goods_least_num":"1","goods_total_buy_cart_num":"0","goods_skus_key":[],
            "goods_skus":[{"goods_id":"9","goods_sku_id":"90","sku_title":"大碗","sku_sale_price":"15","sku_market_price":"15",
            "sku_discount_num":"0","sku_stock":"99","sku_least_num":"1","cart_num":"0"}]}]}]""")
        // A single cart line, id 31, which checkout passes on as cart_ids. With need_packing 1 and
        // packing_price 1, each bowl adds ¥1 of packing: 2 × 15 + 2 × 1 = 32.
        TestServer.ok("TakeoutShop/shopCartList", """[{"cart_id":"31","shop_id":7,"goods_id":"9","goods_sku_id":"90","goods_amount":2,
            "goods_sku":{"sku_title":"大碗","sku_sale_price":"15","sku_market_price":"15","sku_discount_num":"0","sku_least_num":"1"},
            "goods_info":{"goods_title":"牛肉面","goods_type":1,"cover_image":"","sale_price":"15","need_packing":1,"packing_price":"1"}}]""")
        TestServer.ok("TakeoutShop/shopComment", "[]")
        // Home, search, favourites and order pages open the shop with TakeOutShopDetailsActivity.start
        val intent = Intent(app, TakeOutShopDetailsActivity::class.java).putExtra("shop_id", "7")
        // setup takes the activity through create, start and resume, so its requests go out here;
        // the wait below covers their answers.
        val activity = Robolectric.buildActivity(TakeOutShopDetailsActivity::class.java, intent).setup().get()
        waitFor("menu") { shows(activity, "牛肉面") }
        assert(shows(activity, "老街面馆"))
        return activity
    }

    /** Job 98: the shop's menu and cart (¥32 with packing) go on to checkout with the cart's lines. */
    @Test
    fun cartGoesOnToCheckout() {
        val activity = openShop("20")
        // The minimum of 20 is met and no coupon applies, so the bar shows the whole 32 as 32.0.
        assertEquals("32.0", activity.findViewById<TextView>(R.id.tv_pay_price).text.toString())
        activity.findViewById<View>(R.id.tv_buy).performClick()
        // Checkout is started for a result, so the for-result record is read here, not
        // nextStartedActivity.
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TakeOutSubmitOrderActivity::class.java.name, next.intent.component!!.className)
        assertEquals("7", next.intent.getStringExtra("shop_id"))
        assertEquals("31", next.intent.getStringExtra("cart_ids"))
    }

    /** A cart below the shop's minimum order is refused at checkout. */
    @Test
    fun cartBelowTheMinimumIsRefused() {
        // A minimum of 50 against a cart of 32. The buy tap only toasts, and no screen is started
        // for a result.
        val activity = openShop("50")
        activity.findViewById<View>(R.id.tv_buy).performClick()
        assertEquals("还没满起送价", Screens.toast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    /** A cart of ¥32 reaches the minimum of ¥20 before its 满30减15 brings it to ¥17, so it goes on to checkout, on the shop page and on a dish's page. */
    @Test
    fun cartReachingTheMinimumBeforeItsReductionGoesOn() {
        // A coupon of type 1 with reach 30 and reduce 15. The cart of 32 reaches 30, so 32 − 15 =
        // 17 is shown. The minimum is compared with 32, not 17; compared with 17, which is below
        // 20, the cart would be refused as in the case of 50.
        val activity = openShop("20", """[{"coupon_type":"1","coupon_title":"满30减15","consume_reach":"30","consume_reduce":"15"}]""")
        assertEquals("17.0", activity.findViewById<TextView>(R.id.tv_pay_price).text.toString())
        activity.findViewById<View>(R.id.tv_buy).performClick()
        assertEquals(TakeOutSubmitOrderActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        // The dish page is opened from this same shop page and shows its cart, so its pay bar and
        // buy button are held to the same rule.
        val dish = openDish(activity, "[]")
        assertEquals("17.0", dish.findViewById<TextView>(R.id.tv_pay_price).text.toString())
        assertTrue(dish.findViewById<View>(R.id.tv_buy).isClickable)
        dish.findViewById<View>(R.id.tv_buy).performClick()
        assertEquals(TakeOutSubmitOrderActivity::class.java.name, shadowOf(dish).nextStartedActivityForResult.intent.component!!.className)
    }

    /** A cart of exactly ¥32 gets the shop's 满32减5, on the shop page and on a dish's page. */
    @Test
    fun cartAtTheReductionsThresholdGetsIt() {
        // A threshold equal to the cart tests the boundary: 32 reaches 32, so the reduction
        // applies and gives 32 − 5 = 27.
        val shop = openShop("20", """[{"coupon_type":"1","coupon_title":"满32减5","consume_reach":"32","consume_reduce":"5"}]""")
        assertEquals("27.0", shop.findViewById<TextView>(R.id.tv_pay_price).text.toString())
        assertEquals("27.0", openDish(shop, "[]").findViewById<TextView>(R.id.tv_pay_price).text.toString())
    }

    /** The menu's dish 牛肉面 opened on [shop], its reviews being [likes]. */
    private fun openDish(shop: TakeOutShopDetailsActivity, likes: String): TakeOutGoodsDetailsActivity {
        // The dish's detail answer, with [likes] spliced in as the raw JSON of goods_likes, the
        // reviews listed on the dish page.
        TestServer.ok("TakeoutShop/getGoodsDetail", """{"id":9,"shop_id":7,"goods_type":1,"goods_title":"牛肉面","cover_image":"",
            "market_price":"15","sale_price":"15","goods_discount_num":"0","goods_least_num":"1","sale_amount":50,
            "composite_evaluate_score":"4.9","goods_shop":{"shop_service":"","delivery_service":"商家配送","delivery_estimated_time":30,
            "delivery_price":"3","packing_price":"1"},"goods_info":{"goods_id":"9","desc":"手工拉面","goods_total_buy_cart_num":"0"},
            "goods_tags":[],"goods_likes":$likes,"goods_skus_key":[],"goods_skus":[{"goods_id":9,"goods_sku_id":90,"sku_title":"大碗",
            "sku_sale_price":"15","sku_market_price":"15","sku_stock":"99"}]}""")
        // Clicking the menu row found by its text starts the dish page for a result.
        shop.findViewById<View>(R.id.layPage).rowWith("牛肉面").performClick()
        // Robolectric only records the started intent, so that intent is built into a real
        // activity here.
        val details = Robolectric.buildActivity(TakeOutGoodsDetailsActivity::class.java, shadowOf(shop).nextStartedActivityForResult.intent).setup().get()
        waitFor("dish details") { shows(details, "手工拉面") }
        return details
    }

    /** Job 99: a dish on the menu opens its details, where it goes into the cart. */
    @Test
    fun dishOpensItsDetailsAndGoesIntoTheCart() {
        val shop = openShop("20")
        // addCart answers an empty object; only what was sent is checked.
        TestServer.ok("TakeoutShop/addCart", "{}")
        val details = openDish(shop, "[]")
        // goods_skus_key is empty and there is one sku, so the add sends sku 90 with amount 1, the
        // dish's least number.
        details.findViewById<View>(R.id.tv_add_cart).performClick()
        waitFor("added to cart") { TestServer.requested("TakeoutShop/addCart").isNotEmpty() }
        val sent = TestServer.requested("TakeoutShop/addCart").single().fields
        assertEquals("9", sent["goods_id"])
        assertEquals("90", sent["goods_sku_id"])
        assertEquals("1", sent["goods_amount"])
    }

    /** A dish's review with photos opens them in the image viewer. */
    @Test
    fun reviewPhotosOpenInTheImageViewer() {
        // One review, not anonymous, with two image paths that must reach the viewer in the same
        // order.
        val details = openDish(openShop("20"), """[{"id":1,"goods_id":9,"like_type":0,"customer_info":{"nick_name":"小李","avatar":""},
            "like_comment":{"anonymous":0,"comment_content":"汤很鲜","comment_images":[{"image_path":"http://127.0.0.1/a.png"},{"image_path":"http://127.0.0.1/b.png"}]}}]""")
        // The review sits at position 1, below the header at 0. Scrolling lays it out so its text
        // can be found and clicked.
        details.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).scrollToPosition(1) // below the dish's header
        waitFor("review") { shows(details, "汤很鲜") }
        details.window.decorView.rowWith("汤很鲜").performClick()
        // The viewer is started plainly, not for a result, so nextStartedActivity is read here.
        val viewer = shadowOf(details).nextStartedActivity
        assertEquals(ImageWatcherActivity::class.java.name, viewer.component!!.className)
        assertEquals(listOf("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"), viewer.getStringArrayListExtra("imgPath"))
    }

    /** Job 100: the shop's search finds its dishes by name. */
    @Test
    fun searchesDishesInTheShop() {
        val shop = openShop("20")
        // The one hot keyword shows once the search screen has loaded its answer, before any
        // search is made.
        TestServer.ok("TakeoutShop/hotSearch", """[{"keyword":"牛肉"}]""")
        TestServer.ok("TakeoutShop/searchGoods", """[{"goods_id":"9","goods_category_id":"3","goods_title":"牛肉面","cover_image":"",
            "sale_price":"15","sale_amount":"50","like_amount":"5","goods_type":1,"goods_least_num":"1","goods_total_buy_cart_num":"0",
            "goods_skus_key":[],"goods_skus":[{"goods_id":"9","goods_sku_id":"90","sku_title":"大碗","sku_sale_price":"15",
            "sku_market_price":"15","sku_discount_num":"0","sku_stock":"99","sku_least_num":"1","cart_num":"0"}]}]""")
        shop.findViewById<View>(R.id.vSearch).performClick()
        // As with the dish page, the search screen is built from the intent that the shop page
        // recorded.
        val search = Robolectric.buildActivity(TakeOutShopSearchActivity::class.java, shadowOf(shop).nextStartedActivityForResult.intent).setup().get()
        waitFor("hot words") { shows(search, "牛肉") }
        search.findViewById<android.widget.EditText>(R.id.ed_search).setText("牛肉")
        search.findViewById<View>(R.id.tv_search).performClick()
        waitFor("found dishes") { TestServer.requested("TakeoutShop/searchGoods").isNotEmpty() && shows(search, "牛肉面") }
        val sent = TestServer.requested("TakeoutShop/searchGoods").last().fields
        assertEquals("牛肉", sent["goods_title"])
        assertEquals("7", sent["shop_id"])
    }
}
