package com.norrorel.modulegroup.home.activity

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupDiscountZoneActivityTest {

    /** Job 128: banners and the home's 优惠 open the discount zone, sorted by discount low to high at first. */
    @Test
    fun discountZoneListsDeals() {
        page1("GroupShop/getSuperDiscount", """[{"shop_id":"8","goods_id":"81","goods_type":1,"shop_title":"老火锅","goods_title":"双人套餐",
            "distance":1.5,"discount":"6.8","discount_price":"88","market_price":"128"}]""")
        val zone = route("/group/GroupDisCountZoneActivity", GroupDiscountZoneActivity::class.java)
        waitForText(zone, "老火锅")
        assertTrue(texts(zone).toString(), texts(zone).containsAll(listOf("超级折扣", "双人套餐", "6.8折", "￥88", "￥128", "1.50km")))
        assertEquals("1", TestServer.requested("GroupShop/getSuperDiscount").first().fields["select_type"])
    }
}
