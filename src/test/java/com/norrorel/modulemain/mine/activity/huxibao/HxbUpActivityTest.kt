/*
 * Runs HxbUpActivity's upgrade flow with one package and one goods item. It checks the task line,
 * then shows that upgrading needs a chosen package. It picks the package and its goods, creates
 * the upgrade, and pays with Alipay until the cancel toast. The test ends by checking the payShop
 * fields.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.until
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HxbUpActivityTest {

    @Test
    fun upgradeNeedsAPackageThenItsGoodsAndEndsAtTheCancelledAlipay() {
        logIn()
        TestServer.ok("AllianceMember/upgradeOption", """{"conditions_info":{"need_num":"5","need_amount":"1000"},
            "data":[{"id":2,"title":"银牌代理","fee":"999","goods":["红枣礼盒"]}]}""")
        TestServer.ok("AllianceMember/createUpgrade", """{"id":70,"fee":"999"}""")
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"支付宝","value":"alipay","platform_coupon":{"total_fee":"0"}}]""")
        TestServer.ok("Commission/payShop", "\"alipay_sdk=stand-in&order=70\"")
        val screen = start(HxbUpActivity::class.java) { putExtra("data", HuxibaoEntity()) }
        val row = screen.firstRow(1, "rcy")!!
        // need_num "5" fills the invite count in the first task line.
        assertEquals("任务1：邀请好友成为代理商（邀请人数5人）", screen.text("txt_up1_remake"))
        screen.click("txt_up")
        // The package row already exists but is not yet clicked, so no package is chosen and the
        // toast follows.
        assertEquals("请选择升级代理套餐", toast())
        row.performClick()
        // After the package click, the goods list is a RecyclerView nested inside the first row.
        val goods = screen.firstRow(1, "rcy")!!.findViewById<RecyclerView>(screen.resources.getIdentifier("rcy", "id", screen.packageName))
        // The nested list is measured and laid out by hand, then idled, so that position 0 has a
        // view holder to click.
        goods.measure(0, 0); goods.layout(0, 0, 1080, 400); idle()
        goods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.click("txt_up")
        assertTrue(until { screen.text("tvPayMethod") == "支付宝" })
        val sent = TestServer.requested("AllianceMember/createUpgrade")[0].fields
        // The package id 2 and the chosen goods title are sent with createUpgrade.
        assertEquals(listOf("2", "红枣礼盒"), listOf(sent["id"], sent["wholesale_goods"]))
        screen.click("tvPay")
        assertTrue(until { toast() == "支付取消" })
        // payShop must carry type "51" and the created upgrade's id 70 as old_order_id.
        assertEquals(listOf("51", "70"), TestServer.requested("Commission/payShop")[0].fields.let { listOf(it["type"], it["old_order_id"]) })
    }
}
