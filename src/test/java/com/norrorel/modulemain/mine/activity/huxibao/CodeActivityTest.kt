/*
 * Covers CodeActivity and the retail shelf screen HxbRetailGoodsSetActivity. The first test shows
 * the first payment code's name, shortened, with the agent's name, and checks that txt_set opens
 * the shelf screen. The second test lists one retail good and flips its switch, checking the
 * goods_id and is_show sent. The third shows that a good with a single picture still gets a row.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.widget.Switch
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.MineScreens.click

@RunWith(RobolectricTestRunner::class)
class CodeActivityTest {

    @Test
    fun paymentCodesShowTheFirstCodeAndLeadToTheShelf() {
        logIn()
        // Two codes are served. Only the first one's name is expected in txt_code_select.
        TestServer.ok("AllianceMember/miniSubCodeList", """[{"name":"上海门店一号店","breathing_qrcode":""},{"name":"二店","breathing_qrcode":""}]""")
        // The agent entity travels to the screen as the "data" extra, and reg_name fills txt_name.
        val agent = HuxibaoEntity().apply { reg_name = "明哥"; invite_code = "XM88" }
        val screen = start(CodeActivity::class.java) { putExtra("data", agent) }
        // The seven-character name 上海门店一号店 is cut to its first five characters followed by "...".
        assertTrue(until { screen.text("txt_code_select") == "上海门店一..." })
        assertEquals("明哥", screen.text("txt_name"))
        screen.click("txt_set")
        assertEquals(HxbRetailGoodsSetActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun retailGoodsShownOnTheShelfByTheirSwitch() {
        logIn()
        TestServer.ok("AllianceRetail/goodsOptionsList", """{"desc":"选择在店铺展示的商品","data":[{"id":21,"retail_name":"红枣礼盒",
            "img_url_list":["",""],"is_show":false}]}""")
        TestServer.ok("AllianceRetail/goodsShowSwitch")
        val screen = start(HxbRetailGoodsSetActivity::class.java)
        val row = screen.firstRow(1, "rcy")!!
        assertTrue(row.texts().contains("红枣礼盒"))
        assertEquals("选择在店铺展示的商品", screen.text("txt_remake"))
        val sw = row.findViewById<Switch>(screen.resources.getIdentifier("sw", "id", screen.packageName))
        // The good arrives with is_show false, so flipping the switch must send is_show "1" with
        // goods_id "21".
        sw.performClick()
        idle()
        assertTrue(until { TestServer.requested("AllianceRetail/goodsShowSwitch").isNotEmpty() })
        val sent = TestServer.requested("AllianceRetail/goodsShowSwitch")[0].fields
        assertEquals(listOf("21", "1"), listOf(sent["goods_id"], sent["is_show"]))
    }

    @Test
    fun goodsWithOnePictureAreListed() {
        logIn()
        // The second test uses img_url_list with one entry instead of two, to check that the row
        // is still built.
        TestServer.ok("AllianceRetail/goodsOptionsList", """{"desc":"","data":[{"id":21,"retail_name":"红枣礼盒","img_url_list":[""],"is_show":true}]}""")
        val screen = start(HxbRetailGoodsSetActivity::class.java)
        assertTrue(screen.firstRow(1, "rcy")!!.texts().contains("红枣礼盒"))
    }
}
