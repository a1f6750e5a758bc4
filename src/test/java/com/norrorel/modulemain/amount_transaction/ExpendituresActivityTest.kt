package com.norrorel.modulemain.amount_transaction

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpendituresActivityTest {

    @Test
    fun spendingRecordsShowTheMonthTotalAndOpenADetail() {
        logIn()
        TestServer.ok("CustomUser/consumptionList", """{"count":25.5,"list":[{"id":"41","shop_id":9,"shop_title":"阿明面馆",
            "cur_money":"25.50","create_time":1765000000,"type_name":"到店付","type_icon":"","type":1}]}""")
        val screen = start(ExpendituresActivity::class.java)
        val row = screen.firstRow(1)!!
        assertEquals("支出: ￥25.5", screen.text("tvPay"))
        row.performClick()
        idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ExpendituresDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("41", next.getStringExtra("id"))
    }
}
