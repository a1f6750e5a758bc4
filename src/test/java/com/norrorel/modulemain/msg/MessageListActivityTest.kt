/*
 * Checks the message centre opened from the home bell. Each test starts logged out and then logs
 * in, so no earlier session carries over. userMessage2 gives one entry per message type with its
 * latest title and unread count. The centre must show both titles and the count 2, and hide the
 * activity badge whose count is "0". Tapping the system row starts SystemMessageActivity; tapping
 * the activity row opens ActivityMessageActivity, which must show the content from messageList2.
 */
package com.norrorel.modulemain.msg

import android.view.View
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.MainShell.waitForText
import com.norrorel.modulemain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageListActivityTest {

    @Before
    fun loggedIn() {
        Screens.loggedOut()
        Screens.logIn()
    }

    /** Job 17: home's bell opens the message centre with each kind's latest message and unread count; each kind opens its messages. */
    @Test
    fun bellOpensTheMessageCentre() {
        TestServer.ok("CustomUser/userMessage2", """[{"type":1,"title":"您的订单已发货","unread_amount":"2"},
            {"type":2,"title":"双十二狂欢","unread_amount":"0"}]""")
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.fl_msg).performClick()
        val centre = MainShell.started<MessageListActivity>()
        waitForText(centre, "您的订单已发货")
        assertTrue(texts(centre).containsAll(listOf("消息中心", "双十二狂欢", "2")))
        // An unread_amount of "0" hides the badge instead of showing a zero.
        assertEquals(View.GONE, centre.findViewById<View>(R.id.tv_unread_activity).visibility)

        centre.findViewById<View>(R.id.rl_system_msg).performClick()
        assertEquals(SystemMessageActivity::class.java.name, Screens.nextStarted(centre)!!.component!!.className)
        // Registered just before the tap that leads to its request.
        TestServer.ok("CustomUser/messageList2", """{"data":[{"msg_id":7,"style_type":4,"title":"双十二狂欢","content":"全场五折"}]}""")
        centre.findViewById<View>(R.id.rl_activity_msg).performClick()
        waitForText(MainShell.started<ActivityMessageActivity>(centre), "全场五折")
    }
}
