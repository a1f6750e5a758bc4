/*
 * Checks the balance ledger: with a logged-in user and one ledger entry answered, it opens
 * DetailActivity with detailType 1, gives it a real size, lets the main looper run, and reads the
 * first list row. The entry's plus flag "0" with amount "20.00" is expected to show as "-20.00",
 * beside its type and its date.
 */
package com.norrorel.modulemain.mine.activity.wallet

import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.layOut
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    @Test
    fun balanceLedgerListsSignedEntries() {
        logIn()
        TestServer.ok("CustomUser/balanceAmount", """[{"create_time":"2026-12-01","type":"提现","plus":"0","amount":"20.00"}]""")
        TestServer.ok("CustomUser/balanceAmount?page=2", "[]") // the list now has room, so it loads its next page
        val screen = start(DetailActivity::class.java) { putExtra("detailType", 1) }
        assertEquals("余额明细", screen.text("tv_tab_title"))
        // A laid-out size gives the list an area to bind rows into; without one there would be no
        // row to read.
        screen.layOut(1080, 1920)
        // Idling the main looper for 100 ms lets work posted with short delays run before the row
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = screen.firstRow(1)!!
        assertTrue(row.texts().containsAll(listOf("提现", "-20.00", "2026-12-01")))
    }
}
