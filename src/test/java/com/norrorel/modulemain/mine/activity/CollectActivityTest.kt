/*
 * Checks the favourites screen: it lists one favourite goods, enters edit mode from the right
 * title button, selects the row and deletes it. The delete request must carry the favourite's id
 * and type. Nothing draws the screen in a test, so it is laid out by hand, and the list's first
 * row is laid out and read again on each poll until the goods title shows.
 */
package com.norrorel.modulemain.mine.activity

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.layOut
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.until
import com.norrorel.modulemain.mine.MineScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectActivityTest {

    @Test
    fun favouriteGoodsListedThenDeletedInEditMode() {
        logIn()
        TestServer.ok("CustomUser/userCollect", """[{"collect_id":"5","collect_type":"1","module_type":"2",
            "goods_id":"9","goods_title":"保温杯","goods_sale_price":"39.90","sku_coupon":"0","sku_brokerage":"1"}]""")
        TestServer.ok("CustomUser/delCollect")
        TestServer.ok("CustomUser/userCollect?page=2", "[]")
        // The screen starts with an empty moduleType, and its list request carries collect_type 1.
        val screen = start(CollectActivity::class.java) { putExtra("moduleType", "") }
        // Laying out the window gives the list a size, so it can build rows.
        screen.layOut(1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = screen.view("recyclerView") as androidx.recyclerview.widget.RecyclerView
        // Measuring and laying out the list on each call gives rows that arrive later their view
        // holders.
        val firstRow = { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(until { firstRow()?.texts()?.contains("保温杯") == true })
        // The row kept here is tapped through its ll_root below, which in edit mode selects it.
        val row = firstRow()!!
        assertEquals("1", TestServer.requested("CustomUser/userCollect")[0].fields["collect_type"])
        screen.click("tv_right")
        // In edit mode the right button reads 完成; it reads 编辑 again once the delete is done.
        assertEquals("完成", screen.text("tv_right"))
        row.findViewById<android.view.View>(screen.resources.getIdentifier("ll_root", "id", screen.packageName)).performClick()
        idle()
        // One selected row shows 已选1件.
        assertEquals("已选1件", screen.text("tv_selected_count"))
        screen.click("tv_del")
        // The screen leaves edit mode once the delete answers, so the wait is on the button text.
        assertTrue(until { screen.text("tv_right") == "编辑" })
        val sent = TestServer.requested("CustomUser/delCollect")[0].fields
        // collect_ids carries the selected row's collect_id 5, and collect_type 1 matches the
        // list's type.
        assertEquals("5", sent["collect_ids"])
        assertEquals("1", sent["collect_type"])
    }
}
