/*
 * Drives the app's WeChat callback activities the way WeChat reaches them. fromWeChat packs a
 * request or response into a Bundle and sends it through the OpenSDK's MMessageActV2 channel to a
 * named wxapi activity. It then starts the Intent that the send recorded. One test feeds a
 * successful PayResp to the pay entry while a RechargeActivity is open, and expects the top-up
 * toast and both screens finishing. The other feeds a ShowMessageFromWX request and then a
 * GetMessageFromWX request to the general entry.
 */
package com.elvorio.xiaogeshangcheng.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.app
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.UserInfoEntity
import com.norrorel.modulelogin.ui.LauncherActivity
import com.norrorel.modulemain.mine.activity.wallet.RechargeActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** WeChat's answers come back through the app's wxapi activities, started by WeChat's own message channel. */
@RunWith(RobolectricTestRunner::class)
class WeChatEntriesTest {

    /** Sends [bundle] to the wxapi [entry] as WeChat does (the OpenSDK's channel) and starts the activity it opens. */
    private fun fromWeChat(entry: String, bundle: Bundle): Activity {
        // This writes into the caller's bundle, so one Bundle should not be reused for two sends.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // The target class is the app's package plus .wxapi. plus entry, so entry must be a bare
        // class name such as WXPayEntryActivity.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.$entry"
            content = "weixin://"
            launchMode = 0
            this.bundle = bundle
        })
        // The send only records a start under Robolectric. Starting the recorded Intent here
        // creates the entry activity, and the !! fails the test if no start was recorded.
        return Screens.start(Screens.nextStarted()!!)
    }

    /**
     * Lets a request serialise itself into this bundle and returns the same bundle, so a call
     * reads as Bundle().with(req).
     */
    private fun Bundle.with(req: BaseReq) = apply { req.toBundle(this) }

    /** WeChat Pay's answer reaches the pay screen waiting for it (here the wallet top-up) over EventBus. */
    @Test
    fun payResultReachesThePayScreen() {
        Screens.logIn()
        TestServer.ok("CustomUser/bankCardList", "[]") // else its failure toast may land after the top-up's
        // The recharge screen is built directly, with an empty UserInfoEntity under the userInfo
        // extra. It stays open so the pay answer has a waiting screen to reach.
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java,
            Intent(app, RechargeActivity::class.java).putExtra("userInfo", UserInfoEntity())).setup()
        // errCode 0 is the OpenSDK's success code, so the success path that toasts the top-up is
        // the one taken.
        val entry = fromWeChat("WXPayEntryActivity", Bundle().apply { PayResp().apply { errCode = 0 }.toBundle(this) })
        Screens.waitFor("top-up done") { Screens.toast() == "充值成功" }
        // Both the entry and the waiting recharge screen must be finishing. This shows the answer
        // closed the whole pay flow, not only the callback activity.
        assertTrue(entry.isFinishing && recharge.get().isFinishing)
        recharge.destroy()
    }

    /** WeChat showing the app's message toasts what the message carries; WeChat asking for a message brings the app forward. */
    @Test
    fun wechatRequestsAreHandled() {
        // The message's extInfo is the text the entry is expected to toast.
        val shown = WXMediaMessage(WXAppExtendObject().apply { extInfo = "来自微信的邀请" })
        val show = fromWeChat("WXEntryActivity", Bundle().with(ShowMessageFromWX.Req().apply { message = shown }))
        assertEquals("来自微信的邀请", Screens.toast())
        assertTrue(show.isFinishing)
        // A GetMessageFromWX request carries no message. The only effect checked is which activity
        // gets started.
        fromWeChat("WXEntryActivity", Bundle().with(GetMessageFromWX.Req()))
        // Read from the application's record of starts, where the entry's start of the launcher
        // lands.
        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
