package com.norrorel.modulemain.home

import android.view.View
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.MainShell.waitForText
import com.norrorel.modulemain.R
import com.norrorel.modulemall.MallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Before
    fun loggedOut() = Screens.loggedOut()

    /** Job 8: home shows its tabs and the recommendation feed; an ignored recommendation leaves it; the grid opens the mall. */
    @Test
    fun homeShowsTheFeedAndIgnoresARecommendation() {
        TestServer.ok("Home/getSlider", """{"banner_data":[],"promotion_data":{"goods_list":[]}}""")
        TestServer.ok("Home/recommendDataNew", """[{"module_type":7,"goods_id":9,"goods_title":"无线耳机","goods_sale_price":"199"}]""")
        TestServer.ok("Home/ignoreRecommend")
        val main = MainShell.main().get()
        waitForText(main, "无线耳机")
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("猜你喜欢", "优选电商", "￥199")))

        val rows = { texts(main).count { "无线耳机" in it } }
        val before = rows()
        main.findViewById<View>(R.id.ivLikeMore).performClick()
        Screens.waitFor("confirm") { main.findViewById<View>(R.id.tvConfirm) != null }
        main.findViewById<View>(R.id.tvConfirm).performClick()
        Screens.waitFor("row removed") { rows() == before - 1 }
        val ignored = TestServer.requested("Home/ignoreRecommend").single().fields
        assertEquals("9" to "2", ignored["ignore_id"] to ignored["ignore_type"])

        main.findViewById<View>(R.id.tv_mall).performClick()
        assertEquals(MallActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    }
}
