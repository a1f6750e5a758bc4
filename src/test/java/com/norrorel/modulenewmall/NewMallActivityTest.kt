package com.norrorel.modulenewmall

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewMallActivityTest {

    /** Job 118: the home grid's entry opens the market shell: category tabs, the supermarket's hot list and its goods grid. */
    @Test
    fun marketHomeShowsSupermarket() {
        TestServer.ok("SlIndex/CategoryOne", """[{"category_id":"2","category_title":"零食","category_children":[]}]""")
        TestServer.ok("SlIndex/index", """{"banner":[],"menu":[{"cover":""},{"cover":""}],"goods_rank":[],
            "hot_goods":[{"id":"8","goods_name":"坚果礼盒","goods_type":0,"sale_price":"88","market_price":"99","sku_coupon":"0","sku_brokerage":"0"}]}""")
        page1("SlIndex/getHotGoods", """[{"id":"9","goods_name":"纯牛奶","sale_price":"45","goods_sale_amount":"3","sku_coupon":"0","sku_brokerage":"0"}]""")
        val market = route("/market/NewMallActivity", NewMallActivity::class.java)
        waitForText(market, "纯牛奶")
        val shown = texts(market)
        assertTrue(shown.toString(), shown.containsAll(listOf("零食", "坚果礼盒", "¥ 88", "纯牛奶", "首页", "购物车")))
    }
}
