/*
 * Drives the joining page's payment path. After logIn the test clears the HXB flag and queues
 * replies for the pay-method list and payShop, then opens HxbWebActivity and calls its "APP"
 * JavaScript bridge directly, as the page script would. This opens the native pay sheet without
 * running any web content. After the payment is cancelled, the screen must stay open and the flag
 * must still read 0.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.webkit.WebView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.until
import com.norrorel.modulemain.mine.MineScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HxbWebActivityTest {

    @Test
    fun joiningPageAsksForPaymentWhichTheAlipayStandInCancels() {
        logIn()
        // Starting the flag at 0 lets the last assertion show that a cancelled payment leaves it
        // untouched.
        SpConstant.UserInfo.setHXB(0)
        TestServer.ok("TakeoutOrder/orderPayList", """[{"title":"支付宝","value":"alipay","platform_coupon":{"total_fee":"0"}}]""")
        TestServer.ok("Commission/payShop", "\"alipay_sdk=stand-in&order=4\"")
        val screen = start(HxbWebActivity::class.java)
        val web = shadowOf(screen.view("bv_hxb") as WebView)
        // Robolectric's shadow keeps the last URL given to loadUrl, so this checks both the route
        // and that a token query parameter follows it.
        assertTrue(web.lastLoadedUrl.contains("/#/league?token="))
        (web.getJavascriptInterface("APP") as HxbWebInterface).getPayInfo("399", "13800000000")
        // getPayInfo was given money "399", which must reach payShop unchanged, and the sheet
        // shows the title of the one queued method.
        assertTrue(until { screen.text("tvPayMethod") == "支付宝" })
        screen.click("tvPay")
        assertTrue(until { toast() == "支付取消" })
        val sent = TestServer.requested("Commission/payShop")[0].fields
        // "46" is the type this screen sends, and "alipay" is the queued method's value field, not
        // its title.
        assertEquals(listOf("46", "399", "alipay"), listOf(sent["type"], sent["money"], sent["pay_app_id"]))
        assertFalse(screen.isFinishing)
        assertEquals(0, SpConstant.UserInfo.getHXB())
    }
}
