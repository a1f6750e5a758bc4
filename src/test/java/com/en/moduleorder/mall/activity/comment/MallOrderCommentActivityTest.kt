/*
 * Checks the mall rating form for one goods line. The @Before step signs in, registers a canned
 * orderComment answer and opens the form through its starter, passing order id 52 and goods line
 * id 7. Each test then fills the text box and taps commit through the shared commit helper.
 */
package com.en.moduleorder.mall.activity.comment

import android.widget.EditText
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.idle
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.toast
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 78: rating one goods line of a received mall order. */
@RunWith(RobolectricTestRunner::class)
class MallOrderCommentActivityTest {
    private lateinit var screen: MallOrderCommentActivity

    @Before
    fun open() {
        login()
        TestServer.ok("MallOrder/orderComment", """{"comment_id":"9"}""", msg = "评价成功")
        MallOrderCommentActivity.starter(caller(), "52", "7", "")
        screen = launch(nextStarted()!!)
    }

    private fun commit(text: String) {
        screen.findViewById<EditText>(R.id.et_content).setText(text)
        screen.findViewById<TextView>(R.id.btn_commit).performClick()
        // idle runs pending main-thread work, so any validation toast is in place before the
        // caller reads it.
        idle()
    }

    @Test
    fun theRatingsAndTextArePosted() {
        commit("Fresh and well packed")
        until { screen.isFinishing }
        val f = sent("MallOrder/orderComment").single().fields
        // The three scores stay at their default of 5.0 and anonymous at 0, since the test touches
        // neither.
        assertEquals(listOf("52", "7", "5.0", "5.0", "5.0", "0", "Fresh and well packed"), listOf(f["order_id"], f["order_goods_id"],
            f["describe_evaluate_score"], f["logistics_evaluate_score"], f["service_evaluate_score"], f["anonymous"], f["comment_content"]))
    }

    @Test
    fun aTooShortCommentIsRefused() {
        // Trimmed, the text is four characters, fewer than the five the toast asks for, so nothing
        // is posted.
        commit("  good  ")
        assertEquals("请输入5个字以上评价内容！！", toast())
        assertEquals(0, sent("MallOrder/orderComment").size)
    }
}
