/*
 * Opens the group-buy screen from home's banner while logged in and checks its two lists against
 * canned answers. The first list holds the pink goods on offer; the second, behind the 我参加的 tab,
 * holds the user's own pinks and is fetched from page 1.
 */
package com.norrorel.modulemain.group_activity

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
class GroupGameActivityTest {

    @Before
    fun loggedIn() {
        Screens.loggedOut()
        Screens.logIn()
    }

    /** Job 16: home's group-buy banner opens the pink goods to join; the 我参加的 tab lists the user's own pinks to view. */
    @Test
    fun groupGameListsPinkGoodsAndMyPinks() {
        // The row texts come from these fields: pink_people_limit 3 gives 3人成团, activity_price 99
        // gives ¥99 and sku_brokerage 5 gives 分享赚5元.
        TestServer.ok("SlIndex/activePinkGoodsList", """{"list":[{"goods_id":"4","pink_id":"9","goods_name":"电饭煲",
            "activity_price":"99","sku_brokerage":"5","sku_coupon":"10","pink_people_limit":"3","status":1}]}""")
        TestServer.ok("SlIndex/myAttendPink", """{"list":[{"goods_id":"6","pink_id":"2","goods_name":"空气炸锅",
            "activity_price":"199","sku_brokerage":"8","sku_coupon":"0","pink_people_limit":"5","status":2}]}""")
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.iv_group_activity).performClick()
        val game = MainShell.started<GroupGameActivity>(main)
        waitForText(game, "电饭煲")
        assertTrue(texts(game).containsAll(listOf("¥99", "3人成团", "立即拼团", "分享赚5元")))

        // rb_me switches to the user's own pinks; that list is requested once, for page 1.
        game.findViewById<View>(R.id.rb_me).performClick()
        waitForText(game, "空气炸锅")
        // This row has status 2, and the test expects 查看 where the offered goods show 立即拼团.
        assertTrue(texts(game).containsAll(listOf("5人成团", "查看")))
        assertEquals("1", TestServer.requested("SlIndex/myAttendPink").single().fields["page"])
    }
}
