/*
 * Follows the contact button of a shop's impression page into chat. A plain Activity calls
 * MallShopImpressionActivity.start for shop 3, and the intent that call fires is launched. Once
 * the shop title from shopDetail shows, tapping rl_lianxi must start ChatActivity with the shop's
 * alias as userId, and the chat screen must show the shop's title.
 */
package com.norrorel.modulemain.msg

import android.app.Activity
import android.view.View
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.view
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemall.home.activity.MallShopImpressionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 154: chat with a shop, from the contact button of the shop's impression page (EMUtils.startChatActivity → /main/ChatActivity). */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @Test
    fun contactShopOpensChatWithIt() {
        Screens.logIn()
        TestServer.ok("MallShop/shopDetail", """{"shop_id":"3","shop_alias":"shop_3","shop_title":"杯子店","collected":"0","collect_id":"","follow_amount":"10","shop_cover_image":"",
            "composite_evaluate_score":"5","describe_evaluate_score":"5","service_evaluate_score":"5","express_evaluate_score":"5"}""")
        // A bare, set-up Activity is only the caller for start; the intent it fires is read back
        // with nextStarted.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MallShopImpressionActivity.start(caller, "3")
        val shop = Screens.start<MallShopImpressionActivity>(Screens.nextStarted()!!)
        // The button is tapped only after the title shows, which means the shopDetail answer has
        // been applied.
        Screens.waitFor("shop") { Screens.shows(shop, "杯子店") }
        shop.view<View>("rl_lianxi").performClick()
        val open = Screens.nextStarted()!!
        assertEquals(ChatActivity::class.java.name, open.component!!.className)
        // userId is the shop_alias "shop_3", not the shop_id "3".
        assertEquals("shop_3", open.getStringExtra("userId"))
        val chat = Screens.start<ChatActivity>(open)
        assertTrue(Screens.shows(chat, "杯子店"))
    }
}
