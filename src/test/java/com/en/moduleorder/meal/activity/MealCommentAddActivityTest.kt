/*
 * Checks the meal dish comment form. The @Before step signs in, registers a canned orderComment
 * answer, starts the form for order 33 with a dish entity of id 4 and launches the intent the
 * starter fired. One test posts a comment with the nickname box checked; the other submits an
 * empty one.
 */
package com.en.moduleorder.meal.activity

import android.widget.CheckBox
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
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 93: commenting on a meal order's dish. */
@RunWith(RobolectricTestRunner::class)
class MealCommentAddActivityTest {
    private lateinit var screen: MealCommentAddActivity
    /**
     * One path serves both the canned answer and the sent-request checks, so the two cannot drift
     * apart.
     */
    private val path = "Sh/orderComment"

    @Before
    fun open() {
        login()
        TestServer.ok(path, msg = "评论成功")
        MealCommentAddActivity.start(caller(), 33, MealOrderDetailsEntity.OrderGoodsBean(id = 4, goods_title = "Lunch box"))
        screen = launch(nextStarted()!!)
    }

    @Test
    fun theCommentIsPostedAnonymously() {
        assertEquals("Lunch box", screen.findViewById<TextView>(R.id.txt_goods_name).text)
        screen.findViewById<EditText>(R.id.edt_content).setText(" Warm and tasty ")
        screen.findViewById<CheckBox>(R.id.cb_nickname).isChecked = true
        screen.findViewById<TextView>(R.id.txt_submit).performClick()
        until { screen.isFinishing }
        val f = sent(path).single().fields
        // The text is sent trimmed, and the checked box gives anonymous 1. The score defaults to
        // 5.0, and comment_image is empty because no picture was added.
        assertEquals(listOf("33", "4", "5.0", "1", "Warm and tasty", ""),
            listOf(f["order_id"], f["order_goods_id"], f["describe_evaluate_score"], f["anonymous"], f["comment_content"], f["comment_image"]))
    }

    @Test
    fun anEmptyCommentIsRefused() {
        // Nothing is typed here, so the submit tap meets an empty text box.
        screen.findViewById<TextView>(R.id.txt_submit).performClick()
        idle()
        assertEquals("请输入评论", toast())
        assertEquals(0, sent(path).size)
    }
}
