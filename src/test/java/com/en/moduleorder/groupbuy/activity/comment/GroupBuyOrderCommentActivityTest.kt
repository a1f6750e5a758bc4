/*
 * Starts GroupBuyOrderCommentActivity for order 61, goods 9, at Hot Pot Inn. It types a comment,
 * switches anonymity on and submits. The screen finishes after the post. The request carries the
 * two ids, a 5.0 score the test never sets, anonymous as 1 and the trimmed comment.
 */
package com.en.moduleorder.groupbuy.activity.comment

import android.widget.EditText
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 88: a used group-buy order is rated anonymously with five stars. */
@RunWith(RobolectricTestRunner::class)
class GroupBuyOrderCommentActivityTest {

    @Test
    fun theCommentIsPostedForTheOrdersGoods() {
        login()
        TestServer.ok("GroupOrder/orderComment", msg = "评价成功")
        // The arguments are the order id, the order goods id, the shop name, and an empty value
        // last.
        GroupBuyOrderCommentActivity.starter(caller(), "61", "9", "Hot Pot Inn", "")
        val screen = launch<GroupBuyOrderCommentActivity>(nextStarted()!!)
        assertEquals("Hot Pot Inn", screen.findViewById<TextView>(R.id.tv_shop_name).text)
        screen.findViewById<EditText>(R.id.et_content).setText(" Spicy and fresh ")
        // The count uses the untrimmed text: 17 characters including the leading and trailing
        // spaces, out of 100.
        assertEquals("17/100", screen.findViewById<TextView>(R.id.tv_content_count).text)
        // Switches anonymity on, which is sent as anonymous 1.
        screen.findViewById<TextView>(R.id.tv_hide_name).performClick()
        screen.findViewById<TextView>(R.id.btn_commit).performClick()
        // The screen finishes after the post, so a finishing screen marks the request as done.
        until { screen.isFinishing }
        val f = sent("GroupOrder/orderComment").single().fields
        // comment_content is sent trimmed, unlike the text the counter measured.
        assertEquals(listOf("61", "9", "5.0", "1", "Spicy and fresh"),
            listOf(f["order_id"], f["order_goods_id"], f["service_evaluate_score"], f["anonymous"], f["comment_content"]))
    }
}
