/*
 * Serves one article to HxbFindListActivity and checks the row text. It then checks that the
 * poster button opens HxbFindPosterActivity and that the row itself opens HxbFindDetailsActivity,
 * both with the article id.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HxbFindListActivityTest {

    @Test
    fun articlesListedAndOpenTheirDetailAndPoster() {
        logIn()
        TestServer.ok("Alliance/articleList", """{"data":[{"id":6,"author_name":"小哥","content":"今日好物推荐",
            "create_time":"2026-12-01","imgs":["x"],"video_url":""}]}""")
        val screen = start(HxbFindListActivity::class.java)
        val row = screen.firstRow(1, "hxb_rcy")!!
        assertTrue(row.texts().containsAll(listOf("小哥", "今日好物推荐", "2026-12-01")))
        // The poster button is clicked before the row, so each nextStartedActivity call reads the
        // intent of the click just made.
        row.findViewById<android.view.View>(screen.resources.getIdentifier("txt_poster", "id", screen.packageName)).performClick()
        idle()
        val poster = shadowOf(screen).nextStartedActivity
        assertEquals(HxbFindPosterActivity::class.java.name, poster.component!!.className)
        // The article id 6 is passed as an int extra named "id", and 0 is the fallback when it is
        // absent.
        assertEquals(6, poster.getIntExtra("id", 0))
        row.performClick()
        idle()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(HxbFindDetailsActivity::class.java.name, detail.component!!.className)
        assertEquals(6, detail.getIntExtra("id", 0))
    }
}
