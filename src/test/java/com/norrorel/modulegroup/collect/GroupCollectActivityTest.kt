/*
 * Checks the favourites screen end to end. It answers two favourites, switches to edit mode and
 * checks the second row. It then deletes that row and verifies both the delete request's fields
 * and that the row leaves the screen. The delete answer is registered before routing, so the
 * request finds it whenever it is sent.
 */
package com.norrorel.modulegroup.collect

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulegroup.R
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupCollectActivityTest {

    /** Job 137: the more-menu's 收藏列表 lists the favourite deals; in edit mode 删除 removes the checked one. */
    @Test
    fun listsFavouritesAndDeletesTheChecked() {
        login()
        // Two favourites, with collect_id 31 and 32; the second, 代金券, is the one that gets
        // deleted.
        page1("GroupIndex/collectList", """[{"collect_id":"31","shop_id":"8","goods_id":"81","goods_type":"1","goods_title":"双人套餐","shop_title":"老火锅",
            "goods_sale_price":"88","shop_evaluate_score":"4.5","sku_brokerage":"1"},
            {"collect_id":"32","shop_id":"9","goods_id":"91","goods_type":"2","goods_title":"代金券","shop_title":"面馆",
            "goods_sale_price":"50","shop_evaluate_score":"4","sku_brokerage":"1"}]""")
        // It is registered with no body, so the delete call simply gets an answer.
        TestServer.ok("CustomUser/deleteCollect")
        val collect = route("/group/GroupCollectActivity", GroupCollectActivity::class.java)
        waitForText(collect, "双人套餐")
        // tv_right switches the list into edit mode, so clicking a row checks it instead of
        // opening it.
        collect.findViewById<TextView>(R.id.tv_right).performClick()
        val list = collect.findViewById<RecyclerView>(R.id.recyclerView)
        // Child 1 is the second row, whose collect_id is 32.
        list.getChildAt(1).findViewById<View>(R.id.rl_root).performClick()
        // The 已选1件 counter confirms that exactly one row is checked.
        assertEquals(true, texts(collect).contains("已选1件"))
        collect.findViewById<TextView>(R.id.tv_del).performClick()
        waitFor { TestServer.requested("CustomUser/deleteCollect").isNotEmpty() }
        val sent = TestServer.requested("CustomUser/deleteCollect").single().fields
        // collect_type "1" and collect_ids holding only "32" show that just the checked id was
        // sent.
        assertEquals("1" to "32", sent["collect_type"] to sent["collect_ids"])
        // The row goes away only after the delete answer is handled, so the test waits before
        // asserting that it is gone.
        waitFor { !texts(collect).contains("代金券") }
        assertFalse(texts(collect).contains("代金券"))
    }
}
