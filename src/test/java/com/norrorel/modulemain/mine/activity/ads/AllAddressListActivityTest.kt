/*
 * Covers AllAddressListActivity and AddressEditActivity. The first test lists one address, checks
 * the masked phone and joined address, opens its editor from the edit icon, and saves a new region
 * from the three-level picker. The second test shows the empty-state view, then removes the list
 * answer so a reload fails, and checks that the retry button sends another request. The third test
 * shows that the editor refuses to save when a field is emptied.
 */
package com.norrorel.modulemain.mine.activity.ads

import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.RefreshPage
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.pickArea
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import com.norrorel.modulemain.mine.MineScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllAddressListActivityTest {

    @Test
    fun addressesListedMaskedAndOpenTheirEditor() {
        logIn()
        TestServer.ok("CustomAddress/addressList", """[{"address_id":3,"receiver":"小明","mobile":"13912345678",
            "province":"广东省","city":"广州市","area":"天河区","address":"体育西路1号","type":2}]""")
        val screen = start(AllAddressListActivity::class.java)
        val row = screen.firstRow(1)!!
        // The phone is shown with its first three and last four digits kept and four asterisks in
        // between.
        assertTrue(row.texts().containsAll(listOf("小明", "139****5678", "广东省广州市天河区体育西路1号")))
        row.findViewById<android.view.View>(screen.resources.getIdentifier("iv_edit", "id", screen.packageName)).performClick()
        idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AddressEditActivity::class.java.name, next.component!!.className)

        // a mall address takes the three-level picker; the changed region is saved
        TestServer.ok("CustomAddress/updateAddress")
        // The editor is built from the very intent the list started, so it receives whatever
        // extras the list put on it.
        val editor = Robolectric.buildActivity(AddressEditActivity::class.java, next).setup().get()
        editor.click("tv_ads")
        pickArea("浙江省", "宁波市", "鄞州区")
        // Picked levels are shown joined by single spaces.
        assertEquals("浙江省 宁波市 鄞州区", editor.text("tv_ads"))
        editor.click("tvSave")
        assertTrue(until { editor.isFinishing })
        val sent = TestServer.requested("CustomAddress/updateAddress")[0].fields
        // id 3 and type 2 carry over from the listed address. The region fields hold the newly
        // picked values rather than the old ones.
        assertEquals(listOf("3", "2", "浙江省", "宁波市", "鄞州区"), listOf("address_id", "type", "province", "city", "area").map { sent[it] })
    }

    @Test
    fun anEmptyListThatFailsToReloadOffersRetry() {
        logIn()
        TestServer.ok("CustomAddress/addressList", "[]")
        val screen = start(AllAddressListActivity::class.java)
        // With an empty list answer, the shared empty-state view becomes visible.
        assertTrue(until { screen.view("viewOtherState").isShown })
        // Removing the registered answer makes the next addressList request fail, which leads to
        // the no-network text and the retry button.
        TestServer.answers.remove("CustomAddress/addressList")
        screen.refreshData(RefreshPage())
        assertTrue(until { screen.text("viewOtherStateText") == "暂无网络" })
        assertTrue(screen.view("viewOtherStateButton").isShown)
        // The request count is taken before the retry click, so the later check proves the button
        // sent at least one new request.
        val asked = TestServer.requested("CustomAddress/addressList").size
        screen.click("viewOtherStateButton")
        assertTrue(until { TestServer.requested("CustomAddress/addressList").size > asked })
    }

    @Test
    fun addressEditorNeedsEveryField() {
        logIn()
        // type 7 is what leads the editor to the four-level picker.
        val bean = AddressEntity(address_id = 3, type = 7, receiver = "小明", mobile = "13912345678",
            province = "广东省", city = "广州市", area = "天河区", address = "体育西路1号")
        val screen = start(AddressEditActivity::class.java) { putExtra("addressInfo", bean) }
        // 兜宝自营 takes the four-level picker; a county with no streets ends the pick
        screen.click("tv_ads")
        // The pick ends after three levels here, so tv_ads shows only three parts.
        pickArea("北京市", "北京市", "西城区")
        assertEquals("北京市 北京市 西城区", screen.text("tv_ads"))
        screen.type("et_phone", "")
        screen.click("tvSave")
        assertEquals("请完善收货地址信息", toast())
        // No updateAddress request was recorded, so the check on the empty field runs before any
        // network call.
        assertTrue(TestServer.requested("CustomAddress/updateAddress").isEmpty())
    }
}
