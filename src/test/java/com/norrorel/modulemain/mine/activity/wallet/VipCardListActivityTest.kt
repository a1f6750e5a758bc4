package com.norrorel.modulemain.mine.activity.wallet

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipCardListActivityTest {

    @Test
    fun shopMembershipCardsListedAndOpenTheirDetail() {
        logIn()
        TestServer.ok("CustomUser/shopVip", """[{"id":5,"shop_id":9,"shop_title":"阿明面馆","shop_cover_image":"","coin_amount":"66.00"}]""")
        val screen = start(VipCardListActivity::class.java)
        val row = screen.firstRow(1, "vip_card_rcy")!!
        assertTrue(row.texts().contains("阿明面馆"))
        row.performClick()
        idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VipDetailsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("data")!!.contains("\"shop_id\":9"))
    }
}
