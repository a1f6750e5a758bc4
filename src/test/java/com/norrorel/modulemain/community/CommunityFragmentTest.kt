/*
 * Drives the community tab of the main screen under Robolectric against canned TestServer answers,
 * checking the article list, likes, the search history and an article's comments. Every test
 * starts from the login in loggedIn, which also answers the banner and article-list calls with one
 * article (id 21, four likes, one comment). community() then picks tab 1 and waits for that
 * article's title, so each test begins with the list filled. Tests that open the detail screen
 * register its answers before community() runs. Each test checks both what the screen shows and
 * the fields of the request TestServer recorded.
 */
package com.norrorel.modulemain.community

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.tab
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.MainShell.waitForText
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.activity.CommunityDetailsActivity
import com.norrorel.modulemain.community.activity.CommunitySearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommunityFragmentTest {

    /**
     * Runs before every test: it clears any stored login, then logs in, so each test starts signed
     * in whatever the previous test left.
     */
    @Before
    fun loggedIn() {
        Screens.loggedOut()
        Screens.logIn()
        TestServer.ok("College/banner", "[]")
        // The article's count_like of 4 is what the like test expects to become 5, and its id 21
        // is what the like and detail requests must carry.
        TestServer.ok("College/articleList", """{"data":[{"id":21,"type":1,"title":"开店第一课","author_name":"小哥学院",
            "content":"如何选品","create_time":"2026-12-01","count_like":4,"count_comment":1,"count_share":0,"is_like":false}]}""")
    }

    /**
     * Returns the main screen with the community tab (index 1) chosen; the wait ends only once the
     * article title is on screen, so callers can reach the row and its like button at once.
     */
    private fun community(): MainActivity = MainShell.main().get().apply {
        tab(1)
        waitForText(this, "开店第一课")
    }

    /** Job 19: the community tab lists the hot articles; a like counts at once and is sent. */
    @Test
    fun communityListsArticlesAndLikesOne() {
        TestServer.ok("College/articleLike")
        val main = community()
        // any, not single: articleList is asked for each list the tab builds, and only one of
        // those asks must carry is_hot=1.
        assertTrue(TestServer.requested("College/articleList").any { it.fields["is_hot"] == "1" }) // the pager loads the next tab beside it
        main.findViewById<View>(R.id.news_praise_count).performClick()
        // The like counts at once, before any answer: 4 becomes 5 on screen, and the two leading
        // spaces are part of the shown count text.
        assertTrue(texts(main).contains("  5"))
        // The like request goes out in the background, so it is polled for rather than checked
        // right after the click.
        Screens.waitFor("like sent") { TestServer.requested("College/articleLike").isNotEmpty() }
        val like = TestServer.requested("College/articleLike").single().fields
        // The single like request names article 21 with like_type "1", for a first like of an
        // article whose is_like was false.
        assertEquals("21" to "1", like["article_id"] to like["like_type"])
    }

    /** Job 20: the search finds articles by title and keeps the keyword; an empty search keeps no keyword. */
    @Test
    fun searchFindsArticlesAndKeepsTheKeyword() {
        val main = community()
        main.findViewById<View>(R.id.community_search).performClick()
        val search = MainShell.started<CommunitySearchActivity>(main)
        val box = search.findViewById<EditText>(R.id.ed_search)
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // Enter on an empty box stores nothing: the history key in SPUtils stays empty, read
        // straight from storage rather than from the screen.
        assertEquals("", SPUtils.getInstance().getString("community_history"))

        box.setText("开店")
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The search reuses the articleList call with the keyword in its title field; the canned
        // answer still returns article 21, whose title holds the keyword.
        Screens.waitFor("search") { TestServer.requested("College/articleList").any { it.fields["title"] == "开店" } }
        waitForText(search, "开店第一课")
        // After one search the stored history is a JSON array holding that one keyword.
        assertEquals("[\"开店\"]", SPUtils.getInstance().getString("community_history"))
    }

    /** Job 21: an article opens with its comments; an empty comment is refused, a written one is sent and counted. */
    @Test
    fun articleTakesAComment() {
        // The detail and its comment list are separate calls, each answered here before the screen
        // opens.
        TestServer.ok("College/articleDetail", """{"id":21,"title":"开店第一课","content":"选品要看复购率","author_name":"小哥学院",
            "imgs":[],"is_hot":true,"is_like":false,"count_like":4,"count_comment":1,"count_share":0,"module_type":0,"goods_id":0,"goods_info":{}}""")
        TestServer.ok("College/articleCommentList", """{"data":[{"id":1,"author_name":"阿花","content":"很实用","count_like":0,"replies":[]}]}""")
        // The comment call answers with the new comment (id 2), which the screen then lists.
        TestServer.ok("College/articleComment", """{"id":2,"content":"受益匪浅","count_like":0,"replies":[]}""")
        val main = community()
        // The first row of the hot list holds article 21; tapping it starts the detail screen.
        main.findViewById<RecyclerView>(R.id.community_rcy_hot).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val article = MainShell.started<CommunityDetailsActivity>(main)
        waitForText(article, "选品要看复购率")
        waitForText(article, "很实用") // the article and its comments are separate answers
        // 商学院正文 is the screen's own heading, not part of the canned article; 评论 1 matches the one
        // canned comment.
        assertTrue(texts(article).toString(), texts(article).containsAll(listOf("商学院正文", "阿花", "很实用", "评论 1")))

        article.findViewById<View>(R.id.community_details_comment_txt).performClick()
        // The comment box appears only after the comment bar is tapped, so the submit button may
        // be missing or hidden until the looper has run.
        Screens.waitFor("comment box shows") { article.findViewById<View>(R.id.txt_submit)?.isShown == true }
        article.findViewById<View>(R.id.txt_submit).performClick()
        // An empty submit only shows a toast; the later single() on articleComment shows that no
        // request went out for it.
        assertEquals("请输入评论", Screens.toast())
        article.findViewById<EditText>(R.id.edt_content).setText("受益匪浅")
        // Without this pause the second tap would fall inside the debounce window and be dropped,
        // and no comment would be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the button takes one tap in 600 ms
        article.findViewById<View>(R.id.txt_submit).performClick()
        Screens.waitFor("comment sent") { TestServer.requested("College/articleComment").isNotEmpty() }
        assertEquals("受益匪浅", TestServer.requested("College/articleComment").single().fields["comment_content"])
        // The count goes from 1 to 2 once the comment answer arrives.
        assertEquals("评论 2", article.findViewById<TextView>(R.id.txt_comment_count).text.toString())
        waitForText(article, "受益匪浅")
    }

    /** Job 21: an article with over ten thousand likes takes a like; the count shows shortened. */
    @Test
    fun articleWithManyLikesTakesALike() {
        // count_like 12000 is over ten thousand, so after one like the screen shows 12001 in units
        // of w, as 1.2w.
        TestServer.ok("College/articleDetail", """{"id":21,"title":"开店第一课","content":"选品要看复购率","author_name":"小哥学院",
            "imgs":[],"is_hot":true,"is_like":false,"count_like":12000,"count_comment":0,"count_share":0,"module_type":0,"goods_id":0,"goods_info":{}}""")
        TestServer.ok("College/articleCommentList", """{"data":[]}""")
        TestServer.ok("College/articleLike")
        val main = community()
        main.findViewById<RecyclerView>(R.id.community_rcy_hot).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val article = MainShell.started<CommunityDetailsActivity>(main)
        waitForText(article, "选品要看复购率")
        article.findViewById<View>(R.id.community_details_praise).performClick()
        // Read right after the click and before the request is known to be sent, so the shortened
        // figure comes from the screen's own count.
        assertEquals("1.2w", article.findViewById<TextView>(R.id.txt_like_count).text.toString())
        Screens.waitFor("like sent") { TestServer.requested("College/articleLike").isNotEmpty() }
    }
}
