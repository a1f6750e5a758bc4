/*
 * Drives the seckill zone: its row of sessions and the paged goods of the chosen session. Session
 * times are built from the current clock in seconds, so one session is always running and one is
 * always upcoming. The goods answer is shared by every session, so the test tells sessions apart
 * by the scene_id each request sent.
 */
package com.norrorel.modulemall.home.activity

import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulemall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecKillActivityTest {

    /** Job 115: the seckill zone shows its sessions and the running one's goods; another session lists its own. */
    @Test
    fun sessionsListTheirGoods() {
        // The server times are Unix seconds, so milliseconds are divided by 1000.
        val now = System.currentTimeMillis() / 1000
        // Scene 1 started an hour ago and ends in an hour, so it is running. Scene 2 starts in an
        // hour, so it is upcoming.
        TestServer.ok("MallPromotion/secKillScene", """[{"scene_id":"1","scene_title":"抢购中","scene_start_time":"${now - 3600}",
            "scene_end_time":"${now + 3600}","scene_status":"1"},{"scene_id":"2","scene_title":"即将开始","scene_start_time":"${now + 3600}",
            "scene_end_time":"${now + 7200}","scene_status":"0"}]""")
        page1("MallPromotion/secKillGoods", """[{"goods_id":"5","goods_title":"秒杀保温杯","goods_subtitle":"","goods_cover_image":"",
            "goods_sku_seckill_price":"9.9","goods_sku_sale_price":"59","goods_sale_amount":"3","goods_stock_amount":"10",
            "sku_coupon":"0","sku_brokerage":"0","scene_status":"1"}]""")
        val kill = route("/mall/SecKillActivity", SecKillActivity::class.java)
        waitForText(kill, "秒杀保温杯")
        // The 距结束 label is the countdown toward the end of the running session.
        assertTrue(texts(kill).containsAll(listOf("距结束", "9.9")))
        // Child 1 of the session row is the second, upcoming scene.
        kill.findViewById<RecyclerView>(R.id.rec_kill_title).getChildAt(1).performClick()
        waitFor { TestServer.requested("MallPromotion/secKillGoods").any { it.fields["scene_id"] == "2" } }
        // Filtering to page 1 leaves one first-page request per scene, in the order the sessions
        // were opened: scene 1, then scene 2.
        assertEquals(listOf("1", "2"), TestServer.requested("MallPromotion/secKillGoods").filter { it.fields["page"] == "1" }.map { it.fields["scene_id"] })
        assertTrue(texts(kill).contains("距开始"))
    }
}
