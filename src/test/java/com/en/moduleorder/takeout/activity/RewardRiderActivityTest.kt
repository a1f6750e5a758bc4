/*
 * Opens the rider screen for order 77 and rider 9 with a canned rider profile, then checks the
 * request, the name and the tip count. It taps a tip image and checks the pay intent it starts. It
 * then launches that wallet pay screen, where paying from the balance sends nothing until a pay
 * password is typed into the latest dialog.
 */
package com.en.moduleorder.takeout.activity

import android.widget.ImageView
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.moduleorder.OrderTestKit.caller
import com.en.moduleorder.OrderTestKit.idle
import com.en.moduleorder.OrderTestKit.launch
import com.en.moduleorder.OrderTestKit.login
import com.en.moduleorder.OrderTestKit.nextStarted
import com.en.moduleorder.OrderTestKit.sent
import com.en.moduleorder.OrderTestKit.until
import com.en.moduleorder.R
import com.norrorel.modulemain.mine.MineScreens.view
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 71: the rider's profile from a takeout order, and choosing a tip to pay. */
@RunWith(RobolectricTestRunner::class)
class RewardRiderActivityTest {

    @Test
    fun theRiderIsShownAndAChosenTipGoesToPayment() {
        login()
        TestServer.ok("CustomUser/riderInfo", """{"rider_contacts":"Wang","rider_avatar":"","avg_user_satisfaction":"98",
            "avg_shop_satisfaction":"4.9","avg_delivery_order_amount":"40","reward_count":"12"}""")
        RewardRiderActivity.starter(caller(), "77", "9")
        val screen = launch<RewardRiderActivity>(nextStarted()!!)
        val name = screen.findViewById<TextView>(R.id.tv_name)
        until { name.text == "Wang" }
        // The starter's second argument, 9, is the value sent as rider_id; the first, 77, travels
        // on as the pay screen's orderId.
        assertEquals("9", sent("CustomUser/riderInfo").single().fields["rider_id"])
        assertEquals("他收到过12次打赏", screen.findViewById<TextView>(R.id.tv_reward_count).text)

        // Tapping iv_2 starts the pay screen with money 2, as the asserts below require.
        screen.findViewById<ImageView>(R.id.iv_2).performClick()
        val pay = nextStarted()!!
        assertEquals("com.norrorel.modulemain.mine.activity.wallet.RewardRiderPayActivity", pay.component!!.className)
        assertEquals("2", pay.getStringExtra("money"))
        assertEquals("77", pay.getStringExtra("orderId"))

        // paying the tip from the balance waits for the pay password and sends it
        TestServer.ok("CustomUser/riderReward")
        // The pay screen lives in another module, so it is launched as a plain Activity and its
        // views are found by resource name.
        val payScreen = launch<android.app.Activity>(pay)
        payScreen.view("ll_balance").performClick()
        payScreen.view("btn_pay").performClick()
        idle()
        // No reward request goes out yet, because the balance payment first waits for the pay
        // password.
        assertEquals(emptyList<Any>(), sent("CustomUser/riderReward"))
        (ShadowDialog.getLatestDialog().findViewById<android.view.View>(payScreen.resources.getIdentifier("et_content", "id", payScreen.packageName)) as TextView).text = "123456"
        until { sent("CustomUser/riderReward").isNotEmpty() }
        // The six typed digits are not sent as typed; ogpassword arrives as a 32-character value.
        assertEquals(32, sent("CustomUser/riderReward").single().fields["ogpassword"]!!.length)
    }
}
