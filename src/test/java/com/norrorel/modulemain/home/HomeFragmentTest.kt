/*
 * Drives the home screen while logged out, against canned answers for the slider (a seckill scene
 * and its goods) and for the recommendation feed. The first test checks the feed cards and ignores
 * one recommendation through its confirm tip, counting the feed rows before and after. It then
 * pulls the page to refresh, checks the seckill strip, and taps the grid and the strip to see
 * which activities start. The second test checks that an imported goods card (module_type 8) shows
 * both its coupon and its share reward.
 */
package com.norrorel.modulemain.home

import android.view.View
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.MainShell.waitForText
import com.norrorel.modulemain.R
import com.norrorel.modulemall.MallActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemall.home.activity.SecKillActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Before
    fun loggedOut() = Screens.loggedOut()

    /** Job 8: home shows its seckill strip, tabs and the recommendation feed (a card's coupon); an ignored recommendation leaves it; the grid opens the mall, the strip the seckill screen. */
    @Test
    fun homeShowsTheFeedAndIgnoresARecommendation() {
        // Seconds since the epoch, so the scene runs from one minute ago to an hour ahead and is
        // live when the page loads.
        val now = System.currentTimeMillis() / 1000
        // scene_title "10" is expected to show as 10点场 on the strip.
        TestServer.ok("Home/getSlider", """{"banner_data":[],"promotion_data":{"scene_data":{"scene_title":"10","scene_start_time":${now - 60},"scene_end_time":${now + 3600}},
            "goods_list":[{"goods_cover_image":"","goods_sku_seckill_price":"9.9","goods_sku_sale_price":"19.9"}]}}""")
        // Two cards: module_type 7 with goods 9 is the one to be ignored, and module_type 2 with
        // goods 5 has sku_coupon 5 and sku_brokerage 1.20, giving 现金券5 and 分享赚1.20.
        TestServer.ok("Home/recommendDataNew", """[{"module_type":7,"goods_id":9,"goods_title":"无线耳机","goods_sale_price":"199"},
            {"module_type":2,"goods_id":5,"goods_title":"保温杯","goods_sale_price":"59","goods_cover_image":[""],"sku_coupon":"5","sku_brokerage":"1.20"}]""")
        TestServer.ok("Home/ignoreRecommend")
        val main = MainShell.main().get()
        waitForText(main, "无线耳机")
        waitForText(main, "保温杯")
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("猜你喜欢", "优选电商", "￥199", "现金券5", "分享赚1.20")))

        // the rows of the feed list that holds the tapped card (a refresh reloads every feed page)
        val more = main.findViewById<View>(R.id.ivLikeMore)
        // Walks up the parents from the more button until it reaches the RecyclerView that holds
        // the card.
        var list: View = more
        while (list !is androidx.recyclerview.widget.RecyclerView) list = list.parent as View
        // Kept as a lambda so the count is read again on each poll.
        val rows = { Screens.texts(list).count { "无线耳机" in it } }
        val before = rows()
        more.performClick()
        Screens.waitFor("the ignore tip") { Screens.shows(main, "确定要忽略该条推荐吗") }
        main.findViewById<View>(R.id.tvConfirm).performClick()
        // Waits for exactly one fewer matching row once the ignore answer has come back.
        Screens.waitFor("row removed") { rows() == before - 1 }
        val ignored = TestServer.requested("Home/ignoreRecommend").single().fields
        // ignore_id is the card's goods_id 9.
        assertEquals("9" to "2", ignored["ignore_id"] to ignored["ignore_type"])

        main.findViewById<SmartRefreshLayout>(R.id.view_content).autoRefresh() // the user pulls the page down
        waitForText(main, "10点场")
        // The seckill price shows as given and the sale price with a ¥ sign.
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("10点场", "9.9", "¥19.9")))

        main.findViewById<View>(R.id.tv_mall).performClick()
        // nextStarted is read right after each click, which ties each started activity to its own
        // tap.
        assertEquals(MallActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        main.findViewById<View>(R.id.rl_seckill).performClick()
        assertEquals(SecKillActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    }

    /** Job 8: an imported goods card in the feed shows its coupon, not its share reward, as the coupon. */
    @Test
    fun importedGoodsCardShowsItsCoupon() {
        TestServer.ok("Home/recommendDataNew", """[{"module_type":8,"goods_id":6,"goods_title":"面霜","goods_type":0,"goods_sale_price":"99",
            "goods_cover_image":"","sku_coupon":"8","sku_brokerage":"2.50"}]""")
        val main = MainShell.main().get()
        waitForText(main, "面霜")
        var list: View = main.findViewById(R.id.ivLikeMore) // the "guess you like" feed's card
        while (list !is androidx.recyclerview.widget.RecyclerView) list = list.parent as View
        // Both the coupon (sku_coupon 8) and the share reward (sku_brokerage 2.50) must show
        // within the same feed list.
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(listOf("现金券8", "分享赚2.50")))
    }
}
