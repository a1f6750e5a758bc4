package com.norrorel.modulenewmall.home.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.elvorio.xiaogeshangcheng.TestServer
import com.google.gson.Gson
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.dialogList
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForStart
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.norrorel.modulenewmall.widget.NSelectSpecDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NGoodsDetailsActivityTest {

    /** Market lists open the details with NGoodsDetailsActivity.starter(context, id); the user's addresses come with them. */
    private fun open(addresses: String, skuPrice: String = "0"): NGoodsDetailsActivity {
        login()
        TestServer.ok("SlGoods/goodsDetail", goods(skuPrice))
        TestServer.ok("CustomAddress/addressList", addresses)
        TestServer.ok("SlGoods/goodsAreaLimit", "\"有货\"")
        NGoodsDetailsActivity.starter(caller, "5")
        return started(NGoodsDetailsActivity::class.java).also { waitForText(it, "夏威夷果") }
    }

    /** The goods as the server describes it, with one SKU. */
    private fun goods(skuPrice: String = "0") = """{"id":"5","goods_name":"夏威夷果","image_default":"","sale_price":"29","activity_price":"0",
            "market_price":"39","sku_coupon":"0","sku_brokerage":"0","express_price":"0","sale_amount":"7","collect_id":"","collected":"0",
            "spu_property_list_html":"","goods_detail_image":"","goods_type":1,"stock_amount":100,"img_url_list":[""],
            "goods_sku_list":[{"goods_sku_id":"51","goods_id":"5","sku_title":"500g","sku_sale_price":"29","sku_activity_price":"$skuPrice","sku_stock":100}],
            "attr":[{"name":"规格","val":["500g"],"state":["1"],"raw":""}],"promotion_seckill":{"seckill_scene_id":"0","seckill_start_time":"0"},
            "promotion_pink":{"pink_sale_amount":"0","pink_list":[]},"goods_comment":{"goods_comment_type":{"comment_amount":"2",
            "evaluate_one_amount":"1","evaluate_two_amount":"0","evaluate_three_amount":"1","image_amount":"0","append_amount":"0"},"goods_comment_data":[]}}"""

    private val home = """[{"address_id":"7","code":"330106","receiver":"张三","mobile":"13800000000","province":"浙江","city":"杭州",
        "area":"西湖","address":"文三路1号","is_default":"1","selected":0}]"""

    /** Job 122: the details show the goods at the default address, in stock there; buy now with the spec orders it and opens the confirmation. */
    @Test
    fun buyNowOpensConfirmOrder() {
        TestServer.ok("SlGoods/addCart", """{"cart_id":"801"}""")
        val details = open(home)
        waitForText(details, "有货")
        assertTrue(texts(details).any { "浙江杭州西湖文三路1号" in it })
        assertEquals("杭州", TestServer.requested("SlGoods/goodsAreaLimit").single().fields["city"])
        details.findViewById<TextView>(R.id.tv_buy_now).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val content = details.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(content.childCount - 1).findViewById<View>(R.id.tv_confirm).performClick()
        waitForStart(NConfirmOrderActivity::class.java)
        val sent = TestServer.requested("SlGoods/addCart").single().fields
        assertEquals(listOf("5", "51", "1", "1"), listOf(sent["goods_id"], sent["goods_sku_id"], sent["goods_amount"], sent["order_now"]))
        val confirm = shadowOf(app).nextStartedActivity
        assertEquals(listOf(NConfirmOrderActivity::class.java.name, "801", "7"),
            listOf(confirm.component!!.className, confirm.getStringExtra("cart_id"), confirm.getStringExtra("addressId")))
    }

    /** Before any spec is tapped, the spec choice shows the price of the SKU that buy now orders. */
    @Test
    fun specChoiceShowsFirstSkuPrice() {
        val details = open(home, skuPrice = "25")
        waitForText(details, "有货")
        details.findViewById<TextView>(R.id.tv_buy_now).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val content = details.findViewById<ViewGroup>(android.R.id.content)
        assertEquals("25", content.getChildAt(content.childCount - 1).findViewById<TextView>(R.id.tv_goods_price).text.toString())
    }

    /** The spec dialog hands the chosen SKU to its listener: the lone SKU at once, or the one whose title names the picked value. */
    @Test
    fun specDialogConfirmsChosenSku() {
        val details = open(home)
        val two = goods().replace(""""goods_sku_list":[{"goods_sku_id":"51","goods_id":"5","sku_title":"500g",""",
            """"goods_sku_list":[{"goods_sku_id":"52","goods_id":"5","sku_title":"规格(1kg)","sku_sale_price":"55","sku_activity_price":"0","sku_stock":100},
            {"goods_sku_id":"51","goods_id":"5","sku_title":"规格(500g)",""").replace(""""val":["500g"],"state":["1"]""", """"val":["500g","1kg"],"state":["0","0"]""")
        val chosen = mutableListOf<List<String>>()
        for ((json, value) in listOf(goods() to -1, two to 1)) {
            val dialog = NSelectSpecDialog(details, Gson().fromJson(json, NGoodsDetailsEntity::class.java), true)
            dialog.setOnMallSpecClickListener(object : NSelectSpecDialog.OnMallSpecClickListener {
                override fun onSetSelectedSpecTitle(title: String) {}
                override fun onConfirmClick(goods_id: String?, goods_sku_id: String?, buyNumberBtn: String?, goodsPrice: String?) {
                    chosen += listOf("$goods_id", "$goods_sku_id", "$buyNumberBtn", "$goodsPrice")
                }
            })
            dialog.show()
            dialog.window!!.decorView.run { measure(exactly(1080), exactly(2000)); layout(0, 0, 1080, 2000) }
            if (value >= 0) dialog.findViewById<RecyclerView>(R.id.rec_spec_title).getChildAt(0).findViewById<RecyclerView>(R.id.rec_spec)
                .getChildAt(value).findViewById<View>(R.id.tv_spec).performClick()
            dialog.findViewById<View>(R.id.tv_confirm).performClick()
        }
        assertEquals(listOf(listOf("5", "51", "1", "29"), listOf("5", "52", "1", "55")), chosen)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** Details already on top, opened again with another goods (and a group to join), show that goods and the join button. */
    @Test
    fun openedAgainShowsOtherGoods() {
        val details = open(home)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(details,
            Intent(details, NGoodsDetailsActivity::class.java).putExtra("goods_id", "6").putExtra("pink_id", "9"))
        waitFor { TestServer.requested("SlGoods/goodsDetail").size == 2 }
        assertEquals("6", TestServer.requested("SlGoods/goodsDetail").last().fields["goods_id"])
        waitFor { details.findViewById<View>(R.id.tv_group_pink).visibility == View.VISIBLE }
        // the new goods' area check too, so that its request does not land in the next test
        waitFor { TestServer.requested("SlGoods/goodsAreaLimit").size == 2 }
    }

    /** Without a delivery address, buy now asks for one and opens no spec choice. */
    @Test
    fun buyNowWithoutAddressIsRefused() {
        val details = open("[]")
        details.findViewById<TextView>(R.id.tv_buy_now).performClick()
        assertEquals("请选择收货地址", lastToast())
        assertTrue(TestServer.requested("SlGoods/addCart").isEmpty())
    }

    /** Job 123: the review block opens the reviews with their counts; the 好评 tab asks for the good ones. */
    @Test
    fun reviewsFilterByTab() {
        TestServer.ok("SlGoods/goodsCommentType", """{"comment_amount":"2","evaluate_one_amount":"1","evaluate_two_amount":"0",
            "evaluate_three_amount":"1","image_amount":"0","append_amount":"0"}""")
        page1("SlGoods/goodsCommentList", """[{"comment_id":"1","user_nick_name":"小李","anonymous":"0","composite_evaluate_score":"5",
            "goods_sku_title":"500g","comment_time":"2024-01-01","comment_content":"很香脆","comment_image":[],"comment_reply":{"reply_content":""}}]""")
        val details = open(home)
        details.findViewById<View>(R.id.rl_evaluate).performClick()
        val reviews = started(NGoodsEvaluateActivity::class.java)
        waitForText(reviews, "很香脆")
        waitForText(reviews, "全部 (2)") // the counts are a separate answer
        assertTrue(texts(reviews).containsAll(listOf("全部 (2)", "好评 (1)", "小李")))
        reviews.findViewById<RecyclerView>(R.id.rec_title).getChildAt(1).performClick()
        val firstPages = { TestServer.requested("SlGoods/goodsCommentList").filter { it.fields["page"] == "1" } }
        waitFor { firstPages().size == 2 }
        assertEquals(listOf("0", "1"), firstPages().map { it.fields["comment_type"] })
    }

    /** Job 122: the 送至 row opens the picker with the user's addresses (it threw as it opened); picking another checks the goods there. */
    @Test
    fun addressPickerChecksOtherAddress() {
        val details = open(home.replace("}]", """},{"address_id":"8","code":"330203","receiver":"李四","mobile":"13900000000","province":"浙江",
            "city":"宁波","area":"海曙","address":"中山路2号","is_default":"0","selected":0}]"""))
        waitForText(details, "有货")
        details.findViewById<View>(R.id.rl_address).performClick()
        val list = dialogList()
        list.getChildAt(1).performClick()
        waitFor { TestServer.requested("SlGoods/goodsAreaLimit").size == 2 }
        assertEquals("宁波", TestServer.requested("SlGoods/goodsAreaLimit").last().fields["city"])
    }
}
