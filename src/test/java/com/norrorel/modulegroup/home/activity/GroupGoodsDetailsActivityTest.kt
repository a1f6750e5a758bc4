/*
 * Exercises the deal detail screen through the open helper, which logs in, answers the goods list
 * and the detail, and waits until the detail has rendered. The tests then cover collecting,
 * refusing an incomplete package, buying through order confirmation and payment, and joining
 * another user's pink. Every answer a flow needs is registered before the click that triggers it.
 * Launches that come after asynchronous work are awaited with peekNextStartedActivity before they
 * are taken with started.
 */
package com.norrorel.modulegroup.home.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.en.libcommon.widget.CirCartBuyNumberBtnView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulegroup.R
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.caller
import com.norrorel.modulemall.MallTestKit.lastToast
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForStart
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupGoodsDetailsActivityTest {

    /** Group lists open a deal with GroupGoodsDetailsActivity.start(context, shopId, goodsId); its package holds [meal], its open pinks [pinks]. */
    private fun open(meal: String = "[]", pinks: String = "[]"): GroupGoodsDetailsActivity {
        login()
        // The goods list is answered alongside the detail so that the screen's other request also
        // finds a reply.
        TestServer.ok("GroupShop/goodsList", """[{"goods_id":"81","goods_title":"双人套餐","goods_type":2,"image":""}]""")
        // goods_pink_status is derived from pinks: "0" when pinks is the default "[]", otherwise
        // "1". Passing any pink list therefore turns the pink section on. meal and pinks are
        // pasted in unquoted, so callers must pass valid JSON arrays.
        TestServer.ok("GroupShop/goodsDetail", """{"goods_id":"81","goods_type":"2","goods_title":"双人套餐","goods_subtitle":"锅底+肥牛","shop_id":"8",
            "shop_title":"老火锅","shop_contact_information":"075512345678","shop_evaluate_score":"4.5","shop_avg_cost":"60","shop_distance":"1.2","shop_province":"广东省","shop_city":"深圳市",
            "shop_area":"南山区","shop_address":"科技路1号","collect_id":"0","goods_pink_status":"${if (pinks == "[]") 0 else 1}","goods_sale_price":"88","goods_market_price":"128",
            "goods_limit_amount":"5","goods_sale_amount":"30","goods_refund_type":"1","sku_coupon":"0","goods_brokerage":"2","is_vip_admin":0,
            "is_delicious_food":1,"goods_detail":$meal,"goods_detail_image":[],"goods_pink":{"pink_price":"70","pink_list":$pinks},
            "goods_comment":{"goods_comment_type":{"comment_amount":"3"},"goods_comment_data":[]}}""")
        // Shop "8" and goods "81" match the ids in the answered detail.
        GroupGoodsDetailsActivity.start(caller, "8", "81")
        // Waiting for the subtitle 锅底+肥牛 means callers receive a screen whose detail has already
        // arrived.
        return started(GroupGoodsDetailsActivity::class.java).also { waitForText(it, "锅底+肥牛") }
    }

    /** Job 131: the deal shows its package, price and shop; the star collects it. */
    @Test
    fun showsDealAndCollectsIt() {
        TestServer.ok("CustomUser/collect", """{"collect_id":"77"}""")
        val deal = open()
        // The price signs here are "¥", not the "￥" used on other screens, and the strings must
        // match exactly. comment_amount "3" becomes 更多评价(3), and goods_sale_amount "30" becomes
        // 销量30份.
        assertTrue(texts(deal).toString(), texts(deal).containsAll(listOf("老火锅", "4.5分", "¥60/人", "销量30份", "88", "¥128", "更多评价(3)")))
        deal.findViewById<View>(R.id.iv_collect).performClick()
        waitFor { TestServer.requested("CustomUser/collect").isNotEmpty() }
        val sent = TestServer.requested("CustomUser/collect").single().fields
        // The collect request must send collect_type "1", module_type "3" and the goods id 81 as
        // form_id.
        assertEquals(listOf("1", "3", "81"), listOf(sent["collect_type"], sent["module_type"], sent["form_id"]))
    }

    /** A package whose "3选2" drinks are left one short is refused at 立即抢购, and no order is confirmed. */
    @Test
    fun incompletePackageIsRefused() {
        // The first category has one dish; the drinks category's title asks for two of its three
        // drinks.
        val deal = open("""[{"category_title":"主食","data":[{"title":"米饭","num":"1","unit":"碗","price":12}]},
            {"category_title":"饮料3选2","data":[{"title":"可乐","num":"1","unit":"瓶","price":5},{"title":"雪碧","num":"1","unit":"瓶","price":5},
            {"title":"橙汁","num":"1","unit":"瓶","price":6}]}]""")
        // Waiting for the last drink, 橙汁, ensures every row exists before a child is picked by
        // index.
        waitFor { texts(deal).any { "橙汁" in it } }
        // rows: 主食, 米饭, 饮料3选2, 可乐, 雪碧, 橙汁
        deal.findViewById<RecyclerView>(R.id.rv_set_meal).getChildAt(3)
            .findViewById<CirCartBuyNumberBtnView>(R.id.cartNumberView).getAddImage().performClick()
        // Only one drink has been added, so the selection is one short when 立即抢购 is clicked.
        deal.findViewById<View>(R.id.tv_snatch).performClick()
        waitFor { lastToast() == "请选择完整套餐" }
        assertEquals("请选择完整套餐", lastToast())
        // A null peekNextStartedActivity shows that no screen, and so no confirmation, was
        // launched.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    /** Job 132: 立即抢购 confirms the order; submitting creates it and pays in place, where the Alipay stand-in cancels. */
    @Test
    fun buyingCreatesOrderAndPays() {
        // Answers for every step of the purchase (coupons, order creation, payment methods and
        // payment) are registered before the screen opens.
        TestServer.ok("GroupOrder/getCoupon", """{"shop_coupon_message":"无可用店铺券","total_fee":"88"}""")
        TestServer.ok("GroupOrder/createOrder", """{"id":"55","pay_fee":"88"}""")
        TestServer.ok("GroupOrder/getPlatformCoupon", """{"platform_coupon":0,"total_fee":"88","coupon_desc":"无可用优惠","coupon_message":""}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"支付宝","value":"alipay","platform_coupon":{"total_fee":"0"}}]""")
        // payOrder answers with a bare JSON string, which the screen uses as order info.
        TestServer.ok("TakeoutOrder/payOrder", "\"alipay-order-info\"")
        val deal = open()
        deal.findViewById<View>(R.id.tv_snatch).performClick()
        // The confirm screen is launched after asynchronous work, so the test waits for the
        // recorded launch before taking it.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == GroupConfirmOrderActivity::class.java.name }
        val confirm = started(GroupConfirmOrderActivity::class.java)
        waitForText(confirm, "无可用店铺券")
        // total_fee "88" is shown with two decimals, as "¥88.00".
        assertTrue(texts(confirm).containsAll(listOf("确认订单", "双人套餐", "¥88.00")))
        confirm.findViewById<View>(R.id.tv_submit).performClick()
        waitFor { TestServer.requested("GroupOrder/createOrder").isNotEmpty() }
        val order = TestServer.requested("GroupOrder/createOrder").single().fields
        // The order must send goods id 81, goods_num "1" and type "0".
        assertEquals(listOf("81", "1", "0"), listOf(order["goods_id"], order["goods_num"], order["type"]))
        // The pay views are looked up by name through the activity's resources and package at run
        // time.
        val id = { name: String -> confirm.resources.getIdentifier(name, "id", confirm.packageName) }
        // The method text becomes 支付宝 only after orderPayList has answered, so the test waits
        // before clicking pay.
        waitFor { confirm.findViewById<TextView>(id("tvPayMethod"))?.text == "支付宝" }
        confirm.findViewById<View>(id("tvPay")).performClick()
        waitFor { lastToast() == "支付取消" }
        // pay_app_id is the chosen method's value, and order_id is the id "55" that createOrder
        // answered.
        assertEquals(listOf("alipay", "55"), TestServer.requested("TakeoutOrder/payOrder").single().fields.let { listOf(it["pay_app_id"], it["order_id"]) })
    }

    /** 去参团 on another user's pink opens its join popup; 参与拼团 confirms the order inside that pink. */
    @Test
    fun joiningPinkConfirmsOrderInIt() {
        // create_time is the current epoch seconds, and is_i_started_it 0 marks the pink as
        // another user's, which is the case that shows 去参团.
        val deal = open(pinks = """[{"pink_id":"5","nick_name":"小李","avatar":"","create_time":"${System.currentTimeMillis() / 1000}","is_i_started_it":0}]""")
        waitForText(deal, "去参团")
        deal.findViewById<RecyclerView>(R.id.rec_group).getChildAt(0).findViewById<View>(R.id.tv_join).performClick()
        // The join popup is a dialog, so the test waits until the latest dialog is a
        // GroupJoinGroupDialog.
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.norrorel.modulegroup.widget.GroupJoinGroupDialog }
        val popup = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        // The popup title is built from the pink's nick_name.
        assertEquals("参与小李的拼单", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        popup.findViewById<View>(R.id.tv_join_group).performClick()
        waitForStart(GroupConfirmOrderActivity::class.java)
        val confirm = shadowOf(app).nextStartedActivity
        // Joining passes status "1" and the pink's id "5" to the confirm screen as string extras.
        assertEquals(listOf("1", "5"), listOf(confirm.getStringExtra("status"), confirm.getStringExtra("pink_id")))
    }
}
