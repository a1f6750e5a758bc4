/*
 * Opens the logistics timeline by its router path. The parcel is passed as a JSON string along
 * with type 1. The test then checks the header lines and both steps.
 */
package com.en.moduleorder.mall.activity.comment

import androidx.recyclerview.widget.RecyclerView
import com.en.moduleorder.OrderTestKit.idle
import com.en.moduleorder.OrderTestKit.route
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 75: a parcel's logistics timeline, as the agent-shop bill centre opens it (logistics as JSON). */
@RunWith(RobolectricTestRunner::class)
class ViewLogisticsActivityTest {

    @Test
    fun theParcelsCarrierStateAndStepsAreShown() {
        val data = """{"state":"3","logistics":{"logistics_name":"SF Express","logistics_num":"SF123"},
            "list":[{"context":"Signed by the customer","ftime":"2024-01-02 10:00"},{"context":"Left the depot","ftime":"2024-01-01 08:00"}]}"""
        val screen = route<ViewLogisticsActivity>("/order/ViewLogisticsActivity") {
            it.withString("data", data).withInt("type", 1)
        }
        // idle lets pending layout run, so the step rows exist before texts reads them.
        idle()
        val shown = texts(screen)
        // Each header line joins a label to a value from the JSON. The state "3" is expected to
        // read as signed for (签收), and the waybill comes from logistics_num.
        assertTrue(shown.toString(), shown.containsAll(listOf("承运公司：SF Express", "物流状态：签收", "运单编号：SF123")))
        val steps = texts(screen.findViewById<RecyclerView>(R.id.recyclerView))
        assertTrue(steps.toString(), steps.containsAll(listOf("Signed by the customer", "Left the depot")))
    }
}
