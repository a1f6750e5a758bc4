/*
 * Marks the user as an agent through SpConstant, serves the member status and member info, and
 * checks the card fields HuxiBaoActivity shows.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HuxiBaoActivityTest {

    @Test
    fun agentCentreShowsTheMembersCard() {
        logIn()
        // setHXB(1) is stored before start, so it is already in place when the screen reads it.
        SpConstant.UserInfo.setHXB(1)
        TestServer.ok("CustomUser/memberStatus", """{"category":[],"trial_goods_list":[]}""")
        TestServer.ok("AllianceMember/memberInfo", """{"reg_name":"明哥","invite_code":"XM88","id_number":"001",
            "title":"金牌代理","can_up":0,"admin_fee_status":2,"alliance_balance_deficiency":0}""")
        val screen = start(HuxiBaoActivity::class.java)
        // The nickname is awaited first. The other fields below are checked only after the member
        // info answer has been bound.
        assertTrue(until { screen.text("txt_nickname") == "明哥" })
        assertEquals("代理商中心", screen.text("tv_tab_title"))
        // invite_code is prefixed with 邀请码： and id_number with "NO.".
        assertEquals("邀请码：XM88", screen.text("txt_invite_code"))
        assertEquals("NO.001", screen.text("txt_card_number"))
    }
}
