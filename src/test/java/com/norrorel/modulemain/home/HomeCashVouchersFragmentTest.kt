/*
 * Checks the cash-voucher tab (index 3) in both login states: logged out it shows a login prompt,
 * and logged in it loads the coupon page on the web host with the user's token in the URL.
 */
package com.norrorel.modulemain.home

import com.elvorio.xiaogeshangcheng.Screens
import com.en.libcommon.CommonConstant
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.tab
import com.norrorel.modulemain.MainShell.waitForText
import com.norrorel.modulemain.R
import com.tencent.smtt.sdk.WebView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeCashVouchersFragmentTest {

    @Before
    fun loggedOut() = Screens.loggedOut()

    /** Job 18: the cash-voucher tab asks a logged-out user to log in, and opens the user's coupon page on the web host once logged in. */
    @Test
    fun cashTabOpensTheCouponPage() {
        val out = MainShell.main().get()
        out.tab(3)
        waitForText(out, "登录后可查看")

        // A new main screen is built after logIn, and the tab is chosen again on it.
        Screens.logIn()
        val main = MainShell.main().get()
        main.tab(3)
        // token-1 is the token the test expects to be in force after Screens.logIn; it rides as a
        // query after the hash route.
        val page = "${CommonConstant.webHostUrl()}/#/coupon?token=token-1"
        // The web view loads in the background, so its url is polled until it equals the expected
        // page.
        Screens.waitFor("the coupon page") { main.findViewById<WebView>(R.id.web_view)?.url == page }
    }
}
