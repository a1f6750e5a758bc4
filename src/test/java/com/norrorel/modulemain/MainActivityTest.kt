/*
 * Tests the main shell: its five tabs, the coupon offer to a logged-in user, the invitee badge,
 * the return after a logout and a login on a shell rebuilt on the Mine tab. Each test starts
 * logged out and builds the shell through MainShell.main. Tabs are driven with tab, which idles
 * the main looper after each click. Logout and login reach the running shell as new intents
 * carrying isLogout or isLogin.
 */
package com.norrorel.modulemain

import android.content.Intent
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainShell.tab
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.MainShell.waitForText
import com.xx.baseuilibrary.view.bottombar.BottomBarItem
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun loggedOut() = Screens.loggedOut()

    /** Job 7: the shell shows its five tabs, offers a logged-in user the first available coupon and claims it; the cash tab counts invitees. */
    @Test
    fun mainOffersTheAvailableCouponAndClaimsIt() {
        Screens.logIn()
        // Only the first available coupon is offered; it reads as 满100减10 from consume_reach and
        // consume_reduce.
        TestServer.ok("CustomUser/availableCoupon", """[{"coupon_id":"31","consume_reach":"100","consume_reduce":"10",
            "effective_start_time":1700000000,"effective_end_time":1700864000}]""")
        TestServer.ok("CustomUser/addUserCoupon")
        TestServer.ok("CustomUser/getIsNewUser", """{"is_alert":false,"coupon_freshman":"0"}""")
        TestServer.ok("CustomUser/getInviteeChange", """{"total_count":"3"}""")
        val main = MainShell.main().get()
        waitForText(main, "满100减10")
        assertTrue(texts(main).containsAll(listOf("首页", "商学院", "订单", "现金券", "我的")))

        main.findViewById<TextView>(R.id.tvReceive).performClick()
        // After the claim, the offer disappears from the screen.
        Screens.waitFor("coupon claimed") { texts(main).none { "满100减10" in it } }
        // The coupon id is posted as plat_id.
        assertEquals("31", TestServer.requested("CustomUser/addUserCoupon").single().fields["plat_id"])
        // total_count 3 from the invitee answer becomes the unread badge on the cash tab.
        Screens.waitFor("invitee badge") { main.findViewById<BottomBarItem>(R.id.bottom_cash).unreadView.text == "3" }
    }

    /** Job 7: logging out elsewhere comes back to the shell, which asks to log in again, returns to home and locks the Mine tab. */
    @Test
    fun logoutReturnsHomeAndLocksMine() {
        Screens.logIn()
        TestServer.ok("CustomUser/getUserInfo", """{"nick_name":"阿明","invite_code":"K7","avatar":"","birthday":"","mobile":"13800000000","wx_openid":"","qq_openid":""}""")
        val controller = MainShell.main()
        val main = controller.get()
        // Index 4 is the fifth tab, Mine, which shows the user's nickname.
        main.tab(4)
        waitForText(main, "阿明")

        // The stored login is cleared before the shell is told of the logout.
        com.en.libcommon.sp.SpConstant.logout()
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("isLogout", true))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("请重新登录！"))
        // Item 0 is the home tab.
        assertEquals(0, main.findViewById<BottomBarLayout>(R.id.bbl).currentItem)

        main.tab(4)
        // Mine now shows its logged-out prompt instead of the user.
        waitForText(main, "登录可查看个人信息")
    }

    /** Job 7: a shell reopened on the Mine tab (as after a rotation) takes a login and shows the user's Mine tab. */
    @Test
    fun loginOnAReopenedShellShowsMine() {
        TestServer.ok("CustomUser/getUserInfo", """{"nick_name":"阿明","invite_code":"K7","avatar":"","birthday":"","mobile":"13800000000","wx_openid":"","qq_openid":""}""")
        val controller = MainShell.main()
        controller.get().tab(4)
        // recreate rebuilds the activity as a configuration change would; the shell must come back
        // on Mine showing the logged-out prompt.
        controller.recreate()
        val main = controller.get()
        waitForText(main, "登录可查看个人信息")
        // Logging in only changes stored state; the isLogin intent is what tells the shell.
        Screens.logIn()
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("isLogin", true))
        waitForText(main, "阿明")
    }
}
