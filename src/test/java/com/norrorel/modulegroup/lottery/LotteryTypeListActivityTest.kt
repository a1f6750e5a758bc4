/*
 * Starts the lottery type list directly and follows its two entries, winning records and prize
 * pool. For each it answers the paged data, clicks the entry, takes the launched activity and
 * waits for a prize title. It then checks the rendered texts and the luck_type-style fields of the
 * recorded request.
 */
package com.norrorel.modulegroup.lottery

import android.content.Intent
import android.view.View
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulegroup.R
import com.norrorel.modulemall.MallTestKit.app
import com.norrorel.modulemall.MallTestKit.login
import com.norrorel.modulemall.MallTestKit.started
import com.norrorel.modulemall.MallTestKit.texts
import com.norrorel.modulemall.MallTestKit.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LotteryTypeListActivityTest {

    /** Job 138: the lottery list's 中奖记录 opens the winning records, with the redeem code of an unused prize. */
    @Test
    fun winningRecordsShowRedeemCode() {
        login()
        // The answer is a page object. An unused prize with verify_code VC123 is expected to show
        // "兑换码:VC123" along with its ordering_msg.
        TestServer.ok("GroupShop/awardOrderList", """{"per_page":20,"current_page":1,"data":[{"id":1,"goods_title":"双人火锅券","join_at_text":"2026-12-01",
            "total_status":1,"verify_code":"VC123","type":1,"shop_id":"8","ordering_msg":"到店使用"}]}""")
        val types = Robolectric.buildActivity(LotteryTypeListActivity::class.java, Intent(app, LotteryTypeListActivity::class.java)).setup().get()
        types.findViewById<View>(R.id.tvLotteryRecord).performClick()
        val records = started(WinningRecordActivity::class.java)
        waitForText(records, "双人火锅券")
        assertTrue(texts(records).containsAll(listOf("兑换码:VC123", "到店使用", "2026-12-01")))
        // The records request must send luck_type "0".
        assertEquals("0", TestServer.requested("GroupShop/awardOrderList").single().fields["luck_type"])
    }

    /** 奖池奖品 opens the prizes by kind; the voucher tab lists its prizes with the shop that gives them. */
    @Test
    fun prizePoolListsPrizes() {
        // goods_type 1 places the prize under the 代金券 tab, and shop_title becomes "由老火锅提供".
        TestServer.ok("GroupShop/awardList", """{"per_page":20,"current_page":1,"data":[{"id":1,"goods_title":"50元代金券","shop_title":"老火锅",
            "end_at_text":"2026-12-31","goods_type":1,"type":1,"total_remain":3}]}""")
        val types = Robolectric.buildActivity(LotteryTypeListActivity::class.java, Intent(app, LotteryTypeListActivity::class.java)).setup().get()
        types.findViewById<View>(R.id.tvPrizePoolPrizes).performClick()
        val prizes = started(LotteryPrizeActivity::class.java)
        waitForText(prizes, "50元代金券")
        assertTrue(texts(prizes).toString(), texts(prizes).containsAll(listOf("代金券", "由老火锅提供")))
        // any is used because several requests may be recorded; one of them must carry
        // luck_goods_type "1" with luck_type "1".
        assertTrue(TestServer.requested("GroupShop/awardList").any { it.fields["luck_goods_type"] == "1" && it.fields["luck_type"] == "1" })
    }
}

