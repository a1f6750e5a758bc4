/*
 * Opens HxbOrderCommentActivity through the router for order 31 and checks the goods row and the
 * orderDetail request. It then moves the next started intent's extras into HxbCommentAddActivity,
 * which must refuse empty text before sending the comment.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.debounce
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HxbOrderCommentActivityTest {

    @Test
    fun orderGoodsRatedWithTheWrittenComment() {
        logIn()
        TestServer.ok("AllianceRetail/orderDetail", """{"id":31,"goods":[{"id":5,"goods_title":"红枣礼盒","spec_text":"1kg",
            "sale_price":"49.00","goods_num":1,"is_comment":0}]}""")
        TestServer.ok("Alliance/orderComment")
        // orderId 31 and type 1 are router int extras, and orderDetail must then be asked with
        // order_id "31".
        val screen = Screens.route<HxbOrderCommentActivity>("/main/HxbOrderCommentActivity") { it.withInt("orderId", 31).withInt("type", 1) }
        assertTrue(until { screen.text("txt_comment") == "评价" })
        assertEquals("红枣礼盒", screen.text("txt_goods_name"))
        assertEquals("31", TestServer.requested("AllianceRetail/orderDetail")[0].fields["order_id"])
        screen.click("txt_comment")
        // The started intent is not launched by itself. Its extras are copied into a new start, so
        // the comment screen gets the same order and goods data.
        val add = start(HxbCommentAddActivity::class.java) { putExtras(shadowOf(screen).nextStartedActivity) }
        add.click("txt_submit")
        assertEquals("请输入评论", toast())
        add.type("edt_content", "很甜")
        // debounce separates the second txt_submit click from the first, refused one.
        debounce()
        add.click("txt_submit")
        assertTrue(until { add.isFinishing })
        assertEquals("评价成功", toast())
        val sent = TestServer.requested("Alliance/orderComment")[0].fields
        // No rating is touched, so describe_evaluate_score goes out as "5.0". order_goods_id 5 is
        // the goods row's id.
        assertEquals(listOf("31", "5", "很甜", "5.0"),
            listOf("order_id", "order_goods_id", "comment_content", "describe_evaluate_score").map { sent[it] })
    }
}
