/*
 * Robolectric tests of the favourites screen. openFavourites logs in by writing is_login and
 * app_token straight to SPUtils and registers a one-goods favourites list and an empty delete
 * answer. It navigates through ARouter, takes the intent that navigation started, builds the
 * activity from it, and waits until the list shows the goods. The tests then check that the row's
 * check box gates the delete, and that the delete request carries the row's collect id.
 */
package com.norrorel.modulebuyabroad.mvvm.favorites

import android.app.Application
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.AbroadTest
import com.norrorel.modulebuyabroad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AbroadFavoritesActivityTest {

    private fun openFavourites(): AbroadFavoritesActivity {
        SPUtils.getInstance().put("is_login", true)
        SPUtils.getInstance().put("app_token", "t1")
        // collect_id 31 differs from goods_id 5, so the delete assertion shows which of the two
        // ids is sent.
        TestServer.ok("CustomUser/userCollect", """[{"seckill_scene_id":"0","collect_id":"31","goods_id":"5","goods_title":"面霜","goods_sale_price":"99"}]""")
        TestServer.ok("CustomUser/delCollect")
        // ARouter only starts the activity; Robolectric records the intent, and buildActivity then
        // runs the screen from that intent so its route extras are kept.
        ARouter.getInstance().build("/buyAbroad/AbroadFavoritesActivity").navigation()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val activity = Robolectric.buildActivity(AbroadFavoritesActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AbroadTest.waitFor("the favourites") { AbroadTest.listShows(list, "面霜") }
        return activity
    }

    /** Job 149: the more-menu opens the favourites; a checked goods is deleted by its collect id. */
    @Test
    fun deletesCheckedFavourite() {
        val activity = openFavourites()
        val row = activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertEquals("面霜", row.findViewById<TextView>(R.id.tvGoodsName).text.toString())
        // Checking the row is what selects collect 31; the tvDelete tap without it is refused.
        row.findViewById<CheckBox>(R.id.cbGood).performClick()
        activity.findViewById<TextView>(R.id.tvDelete).performClick()
        AbroadTest.waitFor("the delete request") { TestServer.requested("CustomUser/delCollect").isNotEmpty() }
        // single() also checks that exactly one delete request went out.
        assertEquals("31", TestServer.requested("CustomUser/delCollect").single().fields["collect_ids"])
    }

    /** A delete with nothing checked is refused and sends nothing. */
    @Test
    fun deleteWithNoneCheckedIsRefused() {
        openFavourites().findViewById<TextView>(R.id.tvDelete).performClick()
        // The toast uses a custom layout, so its text is read from the tvMessage view inside the
        // latest toast; any missing step yields null.
        val shown = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMessage)?.text?.toString() }
        // The toast may be shown after the click returns, so it is polled for before the
        // assertion.
        AbroadTest.waitFor("the no-selection toast") { shown() == "请选择要删除的商品" }
        assertEquals("请选择要删除的商品", shown())
        assertTrue(TestServer.requested("CustomUser/delCollect").isEmpty())
    }
}
