/*
 * Opens the rating screen from a takeout order built in memory, types a comment padded with
 * spaces, and submits it. The test expects the screen to finish and the rating request to carry
 * the order id, the trimmed text, and an empty image field, since no photo was added.
 */
package com.en.moduleorder.takeout.activity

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
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 70: rating a delivered takeout order without photos. */
@RunWith(RobolectricTestRunner::class)
class AddEvaluateActivityTest {

    @Test
    fun theRatingIsPostedWithTheOrderAndText() {
        login()
        TestServer.ok("TakeoutOrder/orderEvaluate", msg = "thanks")
        // The order travels through the starter rather than from a detail request, so only the
        // rating endpoint is stubbed.
        val order = TakeoutOrderDetailsEntity().apply {
            id = "77"; shop_title = "Noodle House"; rider_name = "Wang"; receive_time = "1704074400"; order_status = 5
        }
        AddEvaluateActivity.starter(caller(), order)
        val screen = launch<AddEvaluateActivity>(nextStarted()!!)
        assertEquals("Noodle House", screen.findViewById<TextView>(R.id.tv_store_name).text)
        screen.findViewById<EditText>(R.id.etEvaluationInput).setText("  Hot and quick  ")
        screen.findViewById<TextView>(R.id.btn_commit).performClick()
        until { screen.isFinishing }
        val sentFields = sent("TakeoutOrder/orderEvaluate").single().fields
        assertEquals("77", sentFields["order_id"])
        // The two leading and two trailing spaces typed above must be gone from the sent comment.
        assertEquals("Hot and quick", sentFields["comment_content"])
        assertEquals("", sentFields["comment_image"])
    }
}
