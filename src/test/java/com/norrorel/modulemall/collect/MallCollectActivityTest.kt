/*
 * Drives the favourites screen against TestServer. A logged-in user opens it by its ARouter path,
 * switches to edit mode with tv_right and checks rows, and the tests read what is sent and what
 * stays on screen. The last test opens the same route while logged out and expects the login page.
 */
package com.norrorel.modulemall.collect

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulelogin.ui.LoginActivity
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.page1
import com.norrorel.modulemall.MallTestKit.route
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitFor
import com.norrorel.modulemall.MallTestKit.waitForText
import com.norrorel.modulemall.R
import com.norrorel.modulemall.collect.fragment.MallCollectFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MallCollectActivityTest {

    /** Job 117: the more-menu's 收藏列表 lists the favourite goods; in edit mode the checked ones are deleted by their collect ids. */
    @Test
    fun deletesCheckedFavourites() {
        login()
        // The collect ids 31 and 32 differ from the goods ids 5 and 6, so the delete assertion
        // shows that collect ids are sent and not goods ids.
        page1("MallIndex/collectList", """[{"collect_id":"31","goods_id":"5","goods_title":"面霜","goods_sale_price":"99","sku_coupon":"0","sku_brokerage":"0"},
            {"collect_id":"32","goods_id":"6","goods_title":"口红","goods_sale_price":"59","sku_coupon":"0","sku_brokerage":"0"}]""")
        // Queued before the screen opens, so the later delete gets an answer.
        TestServer.ok("CustomUser/deleteCollect")
        val collect = route("/mall/MallCollectActivity", MallCollectActivity::class.java)
        waitForText(collect, "面霜")
        // tv_right turns on edit mode, which the test needs before it checks rows.
        collect.findViewById<TextView>(R.id.tv_right).performClick()
        val list = collect.findViewById<RecyclerView>(R.id.recyclerView)
        // Child 1 is the second favourite in answer order, collect id 32, and its rl_root toggles
        // the check.
        list.getChildAt(1).findViewById<android.view.View>(R.id.rl_root).performClick()
        collect.findViewById<TextView>(R.id.tv_del).performClick()
        waitFor { TestServer.requested("CustomUser/deleteCollect").isNotEmpty() }
        // single() also asserts that exactly one delete was sent, and collect_ids holds 32 alone,
        // without the unchecked 31.
        assertEquals("32", TestServer.requested("CustomUser/deleteCollect").single().fields["collect_ids"])
        // The row leaves only after the delete's answer has been handled on the looper, so the
        // test waits before it asserts.
        waitFor { !texts(collect).contains("口红") }
        assertFalse(texts(collect).contains("口红"))
    }

    /** With all favourites checked, a refresh that answers no list empties the list. */
    @Test
    fun refreshWithAllCheckedAndNoList() {
        login()
        page1("MallIndex/collectList", """[{"collect_id":"31","goods_id":"5","goods_title":"面霜","goods_sale_price":"99","sku_coupon":"0","sku_brokerage":"0"}]""")
        val collect = route("/mall/MallCollectActivity", MallCollectActivity::class.java)
        waitForText(collect, "面霜")
        collect.findViewById<TextView>(R.id.tv_right).performClick()
        // The select-all control is in the MallCollectFragment's view, not in the activity layout,
        // so the test reaches it through the fragment manager.
        val goods = collect.supportFragmentManager.fragments.filterIsInstance<MallCollectFragment>().first().requireView()
        goods.findViewById<TextView>(R.id.tv_selected_all).performClick()
        // A page=1 answer with no body, so the refresh gets no list at all.
        TestServer.ok("MallIndex/collectList?page=1")
        goods.findViewById<SmartRefreshLayout>(R.id.view_content).autoRefresh() // the user pulls the list down
        // The test passes once the checked row is gone after the list-less refresh.
        waitFor { !texts(collect).contains("面霜") }
    }

    /** The route is marked for login (extras 1): logged out, ARouterLoginInterceptor opens the login page instead. */
    @Test
    fun loggedOutRouteGoesToLogin() {
        // Nothing logs in here, and Robolectric starts each test with fresh preferences, so the
        // interceptor sees a logged-out user.
        ARouter.getInstance().build("/mall/MallCollectActivity").navigation()
        // The first launch is the login page, so the mall screen was never started.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
