/*
 * Tests the goods details screen and the screens it leads to, all against TestServer. goods()
 * builds a goodsDetail answer from the given sku list, spec keys, goods type and shop coupons.
 * open() logs in, queues that answer, starts the screen as goods lists do and waits for the title.
 * The tests then press collect, buy now, add to cart or the review block and check the sent
 * fields, the next screen, a toast or what is shown. The ended-seckill test does its own setup
 * because it cannot wait for the title.
 */
package com.norrorel.modulemall.home.activity

import android.view.View
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForStart
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulemall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MallGoodsDetailsActivityTest {

    /**
     * Every field the screen reads is present, and only type, skus, keys and coupons vary. The one
     * open group is created now, in epoch seconds. promotion_status "0" is the exact text that
     * endedSeckillGoodsOpens replaces.
     */
    private fun goods(skus: String, keys: String, type: String = "1", coupons: String = "[]") = """{"id":"5","shop_id":"3","goods_type":"$type","goods_title":"保温杯","goods_subtitle":"",
        "goods_detail":"","market_price":"79","sale_price":"59","pink_price":"0","express_price":"0","sale_amount":"12","stock_amount":"100",
        "desc":"","goods_brokerage":"1","sku_coupon":"0","sku_brokerage":"1","collect_id":"","collected":"0","promotion_status":"0",
        "promotion_pink":{"pink_price":"49","pink_sale_amount":"3","pink_sale_limit":"2","pink_list":[{"pink_id":"1","nick_name":"小李","avatar":"",
        "surplus":"1","create_time":"${System.currentTimeMillis() / 1000}"}]},
        "cover_image":[""],"detail_image":[],"goods_shop_coupon":$coupons,"goods_sku_list":$skus,"goods_sku_key":$keys,
        "goods_shop_info":{"shop_id":"3","shop_title":"杯子店","shop_cover_image":"","composite_evaluate_score":"5","describe_evaluate_score":"5",
        "service_evaluate_score":"5","logistics_evaluate_score":"5","follow_amount":"10"},
        "goods_comment":{"goods_comment_type":{"comment_amount":"1","image_amount":"0","evaluate_one_amount":"1","evaluate_two_amount":"0",
        "evaluate_three_amount":"0","append_amount":"0"},"goods_comment_data":[]}}"""

    /**
     * A single spec, sku 51, which buy now sends without the user picking anything.
     */
    private val oneSku = """[{"id":"1","goods_id":"5","goods_sku_id":"51","sku_title":"500ml","sku_sale_price":"59","sku_stock":"100","goods_skus_key":"k1"}]"""
    /**
     * The key k1 ties the one attribute value to sku 51 through its goods_skus_key.
     */
    private val oneKey = """[{"attr_title":"容量","attr_list":[{"sku_info_id":"k1","sku_info_title":"500ml"}]}]"""

    /** Goods lists open the details with MallGoodsDetailsActivity.start(context, goods_id). */
    private fun open(json: String): MallGoodsDetailsActivity {
        login()
        TestServer.ok("MallShop/goodsDetail", json)
        // The goods id "5" matches the id in the queued answer.
        MallGoodsDetailsActivity.start(caller, "5")
        return started(MallGoodsDetailsActivity::class.java).also { waitForText(it, "保温杯") }
    }

    /** Job 108: the details show the goods and its shop; the favourite button collects the goods. */
    @Test
    fun showsGoodsAndCollectsIt() {
        TestServer.ok("CustomUser/collect", """{"collect_id":"77"}""")
        val details = open(goods(oneSku, oneKey))
        assertTrue(texts(details).containsAll(listOf("保温杯", "杯子店")))
        details.findViewById<TextView>(R.id.tv_btn_collect).performClick()
        waitFor { TestServer.requested("CustomUser/collect").isNotEmpty() }
        // form_id carries the goods id 5.
        assertEquals("5", TestServer.requested("CustomUser/collect").single().fields["form_id"])
    }

    /** Job 109: buy now with the only spec adds it as an order-now cart row and opens the order confirmation. */
    @Test
    fun buyNowOpensConfirmOrder() {
        TestServer.ok("MallShop/addCart", """{"cart_id":"901"}""")
        val details = open(goods(oneSku, oneKey))
        details.findViewById<TextView>(R.id.tv_buy_now).performClick()
        // Buy now opens a spec dialog, and its confirm sends addCart with the only spec.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { TestServer.requested("MallShop/addCart").isNotEmpty() }
        val sent = TestServer.requested("MallShop/addCart").single().fields
        // Goods 5, sku 51, amount 1 and order_now "1" mark it as an order-now cart row.
        assertEquals(listOf("5", "51", "1", "1"), listOf(sent["goods_id"], sent["goods_sku_id"], sent["goods_amount"], sent["order_now"]))
        waitForStart(MallConfirmOrderActivity::class.java)
        // The cart id from addCart's answer is passed on as the cart_id extra.
        assertEquals("901", started(MallConfirmOrderActivity::class.java).intent.getStringExtra("cart_id"))
    }

    /** A seckill goods whose seckill has ended (promotion_status "1") opens without a crash, offering no purchase. */
    @Test
    fun endedSeckillGoodsOpens() {
        login()
        // Goods type "3", with promotion_status turned from "0" to "1" by plain text replacement
        // in the JSON.
        TestServer.ok("MallShop/goodsDetail", goods(oneSku, oneKey, "3").replace("\"promotion_status\":\"0\"", "\"promotion_status\":\"1\""))
        MallGoodsDetailsActivity.start(caller, "5")
        val details = started(MallGoodsDetailsActivity::class.java)
        // The test waits until the collect button has a top drawable (index 1 of
        // compoundDrawables), taking that as the sign the answer has been bound, and does not wait
        // for the title.
        waitFor { details.findViewById<TextView>(R.id.tv_btn_collect).compoundDrawables[1] != null }
        // ll_bottom1 being GONE is how the test checks that no purchase is offered.
        assertEquals(View.GONE, details.findViewById<View>(R.id.ll_bottom1).visibility)
    }

    /** With several specs and none chosen, add-to-cart asks for the spec and sends nothing. */
    @Test
    fun addToCartWithoutSpecIsRefused() {
        // Two specs, 51 and 52, each with stock 9, under one attribute, so neither is chosen by
        // itself.
        val skus = """[{"goods_id":"5","goods_sku_id":"51","sku_title":"红","sku_stock":"9","goods_skus_key":"k1"},
            {"goods_id":"5","goods_sku_id":"52","sku_title":"蓝","sku_stock":"9","goods_skus_key":"k2"}]"""
        val keys = """[{"attr_title":"颜色","attr_list":[{"sku_info_id":"k1","sku_info_title":"红"},{"sku_info_id":"k2","sku_info_title":"蓝"}]}]"""
        val details = open(goods(skus, keys))
        details.findViewById<TextView>(R.id.tv_add_cart).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The toast names the attribute title taken from keys, 颜色.
        waitFor { lastToast() == "请选择颜色" }
        assertEquals("请选择颜色", lastToast())
        // The refusal happens before any request, so no addCart was sent.
        assertTrue(TestServer.requested("MallShop/addCart").isEmpty())
    }

    /** Job 110: the details' review block opens all reviews with their counts per kind; the 好评 tab asks for the good ones. */
    @Test
    fun reviewsFilterByTab() {
        // The counts come from this separate goodsCommentType answer and not from the one listed
        // review.
        TestServer.ok("MallShop/goodsCommentType", """{"comment_amount":"2","evaluate_one_amount":"1","evaluate_two_amount":"0",
            "evaluate_three_amount":"1","image_amount":"0","append_amount":"0"}""")
        page1("MallShop/goodsCommentList", """[{"comment_id":"1","user_nick_name":"小王","anonymous":"0","composite_evaluate_score":"5",
            "goods_sku_title":"500ml","comment_time":"2024-01-01","comment_content":"很保温","comment_image":[],"comment_reply":{"reply_content":""}}]""")
        val details = open(goods(oneSku, oneKey))
        // rl_evaluate opens MallGoodsEvaluateActivity, which started() takes next.
        details.findViewById<View>(R.id.rl_evaluate).performClick()
        val reviews = started(MallGoodsEvaluateActivity::class.java)
        waitForText(reviews, "很保温")
        waitForText(reviews, "全部 (2)") // the counts are a separate answer
        assertTrue(texts(reviews).containsAll(listOf("全部 (2)", "好评 (1)", "差评 (1)", "小王")))
        // Child 1 of the tab strip is the tab that the test expects to ask with comment_type 1.
        reviews.findViewById<RecyclerView>(R.id.rec_title).getChildAt(1).performClick()
        // Only first-page requests are counted, because page1 also answers later pages that the
        // list may ask for.
        val firstPages = { TestServer.requested("MallShop/goodsCommentList").filter { it.fields["page"] == "1" } }
        waitFor { firstPages().size == 2 }
        // The first load asked comment_type 0 and the tab click asked 1, in that order.
        assertEquals(listOf("0", "1"), firstPages().map { it.fields["comment_type"] })
    }

    /** Job 108: pink (group-buy) goods show their open groups to join and the shop's coupons (the page threw as it opened). */
    @Test
    fun groupGoodsListOpenGroups() {
        val coupons = """[{"coupon_id":"8","coupon_title":"满100减12","consume_reach":"100","consume_reduce":"12","received":"0"},
            {"coupon_id":"9","coupon_title":"满200减30","consume_reach":"200","consume_reduce":"30","received":"0"}]"""
        // Goods type "2" with two unreceived shop coupons.
        val details = open(goods(oneSku, oneKey, type = "2", coupons = coupons))
        // Waits for the open group's member to show, which means the group list has been bound.
        waitForText(details, "小李")
        // "已拼3件" is built from pink_sale_amount 3.
        assertTrue(texts(details).containsAll(listOf("已拼3件", "单独购买", "发起拼团", "满100减12", "满200减30")))
    }
}
