/*
 * Exercises the app's two web-page screens from the places that open them. The online-service page
 * and the lucky-card page load a URL and expose a WebJsInterface named APP. The tests call that
 * interface directly, as the page's script would. The about-us page and the user agreement instead
 * load HTML fetched from Common/getSystemArticle, with a key naming the article. webView finds the
 * WebView inside a screen so its shadow can report what was loaded.
 */
package com.en.libcommon.web

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.view
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulegroup.lottery.LotteryTypeListActivity
import com.norrorel.modulelogin.ui.PrivateActivity
import com.norrorel.modulemain.mine.activity.CallCenterActivity
import com.norrorel.modulemain.mine.activity.setting.SettingActivity
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 153: a web page with the app's JS bridge, here the help centre's online service page. */
@RunWith(RobolectricTestRunner::class)
class RefreshWebViewActivityTest {

    /**
     * Depth-first search that returns the first WebView it meets, or null when the tree holds
     * none. Callers apply !!, so a page without a WebView fails the test.
     */
    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun onlineServicePageLoadsAndItsBridgeOpensImages() {
        Screens.logIn()
        val help = Robolectric.buildActivity(CallCenterActivity::class.java).setup().get()
        help.view<View>("ll_online").performClick()
        // The help screen only records a start. Starting the recorded intent creates the page.
        val page = Screens.start<RefreshWebViewActivity>(Screens.nextStarted()!!)
        // Runs the main-looper work due within 50 ms, so the page has loaded before its shadow is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val web = shadowOf(webView(page.window.decorView)!!)
        // The expected URL is the online_service_url string resource, so changing that resource
        // moves this check with it.
        assertEquals(page.getString(com.en.libcommon.R.string.online_service_url), web.lastLoadedUrl)
        // Also requires that the resource points at the local host.
        assertTrue(web.lastLoadedUrl.startsWith("http://127.0.0.1"))
        // The page's script calls APP.openImage when an image is tapped.
        (web.getJavascriptInterface("APP") as WebJsInterface).openImage("http://127.0.0.1/b.png",
            arrayOf("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"))
        // openImage with the second of two URLs opens the image viewer on that image. The viewer
        // shows it as 2/2, meaning position over count.
        val viewer = Screens.start<ImageWatcherActivity>(Screens.nextStarted()!!)
        assertTrue(Screens.shows(viewer, "2/2"))
    }

    /** An agreement page (here settings' "about us"): its text is fetched from Common/getSystemArticle and shown as the page. */
    @Test
    fun aboutUsFetchesItsArticleAndShowsIt() {
        Screens.logIn()
        // The list's single entry gives the page its title and its HTML body.
        TestServer.ok("Common/getSystemArticle", """[{"title":"关于我们","content":"<p>about the shop</p>"}]""")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.view<View>("ll_about").performClick()
        // The page's start is recorded on the settings activity, so it is peeked there until it
        // appears.
        Screens.waitFor("article page") {
            shadowOf(settings).peekNextStartedActivity()?.component?.className == RefreshWebViewActivity::class.java.name
        }
        // The key about_us selects which article is fetched.
        assertEquals("about_us", TestServer.requested("Common/getSystemArticle").single().fields["key"])
        // nextStarted(settings) takes the intent from that activity's record, where the peek found
        // it.
        val page = Screens.start<RefreshWebViewActivity>(Screens.nextStarted(settings)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(Screens.shows(page, "关于我们"))
        // The HTML is loaded as data with a base URL rather than as a URL, so
        // lastLoadDataWithBaseURL holds it.
        assertEquals("<p>about the shop</p>", shadowOf(webView(page.window.decorView)!!).lastLoadDataWithBaseURL.data)
    }

    /** The lucky-card page's script asks to share the draw: the share popup fetches its link (GroupShop/lotteryShareParam), hands it on and reloads the page. */
    @Test
    fun luckyCardPageSharesTheDraw() {
        Screens.logIn()
        // Answer to the share popup's link request. Of that request, only award_id is checked.
        TestServer.ok("GroupShop/lotteryShareParam", """{"term_id":"31","invite_code":"INV1"}""")
        val lottery = Robolectric.buildActivity(LotteryTypeListActivity::class.java).setup().get()
        lottery.view<View>("llLotteryCard").performClick()
        val page = Screens.start<RefreshWebViewActivity>(Screens.nextStarted(lottery)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val web = shadowOf(webView(page.window.decorView)!!)
        // The lottery card entry opens the web app at its #/lucky/card route.
        assertTrue(web.lastLoadedUrl.contains("#/lucky/card"))
        (web.getJavascriptInterface("APP") as WebJsInterface).showShareDialog("""{"context":"","id":"7","imageUrl":"",
            "people_limit":"2","term_id":"","title":"抽卡","type":"1","url":"https://h5/","invite_code":""}""")
        // Idling lets the popup requested by the bridge call appear before its text is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // people_limit 2 in the call's JSON gives the popup's count of people still needed.
        assertTrue(Screens.shows(page, "还差2人即可抽奖"))
        // Tapping the WeChat option requests the share link, and the page reloads afterwards.
        page.view<View>("tvWeChat").performClick()
        // reloadInvocations counts calls to reload on the WebView, and exactly one is expected.
        Screens.waitFor("page reload") { web.reloadInvocations == 1 }
        // award_id comes from the id field of the JSON passed to showShareDialog, which is 7 here.
        assertEquals("7", TestServer.requested("GroupShop/lotteryShareParam").single().fields["award_id"])
    }

    /** The first-run privacy popup's 《用户协议》 link fetches the agreement and opens it in the plain web page, titled, with a back arrow that closes it. */
    @Test
    fun privacyPopupsAgreementLinkOpensTheAgreementPage() {
        // Starts logged out, as on a first run.
        Screens.loggedOut()
        TestServer.ok("Common/getSystemArticle", """[{"title":"用户协议","content":"<p>the terms</p>"}]""")
        val first = Robolectric.buildActivity(PrivateActivity::class.java).setup().get()
        // The popup appears only after setup, so the test waits for its link text.
        Screens.waitFor("privacy popup") { Screens.shows(first, "《用户协议》") }
        val content = first.view<TextView>("tvContent")
        // The content is a Spanned, and the agreement links are ClickableSpans over parts of it.
        val text = content.text as Spanned
        // The span is found by the exact text it covers, then clicked the way a tap on that text
        // would click it.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "《用户协议》" }.onClick(content)
        Screens.waitFor("agreement page") {
            // The agreement opens in WebViewActivity, the plain page, not in
            // RefreshWebViewActivity.
            shadowOf(first).peekNextStartedActivity()?.component?.className == WebViewActivity::class.java.name
        }
        // The key register_agreement names the user agreement article.
        assertEquals("register_agreement", TestServer.requested("Common/getSystemArticle").single().fields["key"])
        val page = Screens.start<WebViewActivity>(Screens.nextStarted(first)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The article's title becomes the page title.
        assertEquals("用户协议", page.view<TextView>("tv_tab_title").text.toString())
        assertEquals("<p>the terms</p>", shadowOf(webView(page.window.decorView)!!).lastLoadDataWithBaseURL.data)
        // The back arrow finishes the page.
        page.view<View>("iv_back").performClick()
        assertTrue(page.isFinishing)
    }
}
