/*
 * Serves agent commission data, starts BillListActivity and checks the total and monthly earnings
 * lines. It also checks that the first commission request asks for the current month.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BillListActivityTest {

    @Test
    fun agentEarningsShowTheMonthTotals() {
        logIn()
        TestServer.ok("AllianceMember/commissionList", """{"total_amount":"300.00","total_data":{"list":[]},
            "total_month_data":{"total":"50.00","list":[]},"data":[]}""")
        val screen = start(BillListActivity::class.java)
        // The total is prefixed with 总收益 and a full-width yen sign, while the monthly line on the
        // next check has no currency sign.
        assertTrue(until { screen.text("txt_money_count") == "总收益￥300.00" })
        assertEquals("本月总收益50.00", screen.text("txt_money_details"))
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so 1 is added, and the month has no zero padding: index
        // 2 gives "-3", not "-03".
        assertEquals("${now[Calendar.YEAR]}-${now[Calendar.MONTH] + 1}",
            TestServer.requested("AllianceMember/commissionList")[0].fields["month"])
    }
}
