/*
 * Checks what happens when a push notification is tapped. Each case broadcasts JPush's
 * notification-opened action, limited to the app's package and carrying the JSON extras. It idles
 * the main looper so the receiver runs, then reads the activity started from the application's
 * record. Each read takes the intent off the record, so the cases within a test follow one after
 * the other.
 */
package com.elvorio.xiaogeshangcheng.jpush

import android.content.Intent
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import com.elvorio.xiaogeshangcheng.Screens.app
import com.en.moduleorder.takeout.activity.TakeoutOrderDetailsActivity
import com.norrorel.modulemain.mine.activity.huxibao.HxbOrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JPushReceiverTest {

    private fun tap(extras: String): Intent {
        // Both the category and the package are set to the app's package, so only the app's own
        // receivers get the broadcast.
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
            .addCategory(app.packageName).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_EXTRA, extras))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun tappingAnOrderNotificationOpensThatOrder() {
        val takeout = tap("""{"module_type":1,"msg_id":3,"id":"77"}""")
        assertEquals(TakeoutOrderDetailsActivity::class.java.name, takeout.component!!.className)
        // The takeout order id is expected as a String extra.
        assertEquals("77", takeout.getStringExtra("orderId"))

        val agentOrder = tap("""{"module_type":0,"msg_id":141,"id":"42"}""")
        assertEquals(HxbOrderDetailsActivity::class.java.name, agentOrder.component!!.className)
        // The same id field is expected as an int extra for this kind of message, so "42" must
        // arrive as 42.
        assertEquals(42, agentOrder.getIntExtra("orderId", 0))
    }

    @Test
    fun anAgentOrderNotificationWithoutItsIdOpensNothing() {
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
            .addCategory(app.packageName).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_EXTRA, """{"module_type":0,"msg_id":141}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // With no id in the extras, no activity may be started at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
