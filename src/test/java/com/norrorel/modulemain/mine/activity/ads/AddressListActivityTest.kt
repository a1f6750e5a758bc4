/*
 * Exercises the address screens of the mall, market and takeout flows against TestServer. The
 * first test lists a mall address reached through the router and makes it the default from the
 * long-press dialog. The second edits a mall address and checks that an empty receiver is refused.
 * The third adds a market address through the four-level area picker and reads the returned id.
 * The last adds a takeout address from a place returned by the map picker. Each test registers its
 * answers first, drives the screen, then checks the fields of the first recorded request.
 */
package com.norrorel.modulemain.mine.activity.ads

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.idle
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.pickArea
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.texts
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.en.libcommon.bean.LocationPoiInfoBean

@RunWith(RobolectricTestRunner::class)
class AddressListActivityTest {

    @Test
    fun mallAddressesListedAndOneMadeDefault() {
        logIn()
        TestServer.ok("CustomAddress/addressList", """[{"address_id":8,"receiver":"小红","mobile":"13700000000",
            "province":"浙江省","city":"杭州市","area":"西湖区","address":"文三路2号","type":2}]""")
        TestServer.ok("CustomAddress/defaultAddress")
        // The route carries adsType 2, which is the value that comes back as type in the
        // defaultAddress request checked below.
        val screen = Screens.route<AddressListActivity>("/main/addressListActivity") { it.withInt("adsType", 2) }
        val row = screen.firstRow(1)!!
        // The row shows the receiver, plus the address joined with no separator: province, city,
        // area, then the street part.
        assertTrue(row.texts().containsAll(listOf("小红", "浙江省杭州市西湖区文三路2号")))
        row.performLongClick()
        // The long press opens a dialog, and its tv_left view is looked up by resource name and
        // clicked to confirm.
        ShadowDialog.getLatestDialog().findViewById<TextView>(screen.resources.getIdentifier("tv_left", "id", screen.packageName)).performClick()
        assertTrue(until { TestServer.requested("CustomAddress/defaultAddress").isNotEmpty() })
        val sent = TestServer.requested("CustomAddress/defaultAddress")[0].fields
        // address_id 8 comes from the listed row and type 2 from the route extra, both sent as
        // strings.
        assertEquals(listOf("8", "2"), listOf(sent["address_id"], sent["type"]))
    }

    @Test
    fun mallAddressEditorSavesTheChangedReceiver() {
        logIn()
        TestServer.ok("CustomAddress/updateAddress")
        val bean = AddressEntity().apply { address_id = 8; receiver = "小红"; mobile = "13700000000"
            province = "浙江省"; city = "杭州市"; area = "西湖区"; address = "文三路2号"; is_default = 1 }
        // The bean is marked is_default 1 and carries no type, yet the request below must still
        // send type "2" and is_default "1".
        val screen = start(MallAddressEditActivity::class.java) { putExtra("bean", bean) }
        // Clearing the receiver first proves that save is refused with a toast. A valid receiver
        // is then typed and saved on the same screen.
        screen.type("et_name", "")
        screen.click("btn_save")
        assertEquals("请完善收货地址信息", toast())
        screen.type("et_name", "小兰")
        screen.click("btn_save")
        assertTrue(until { screen.isFinishing })
        val sent = TestServer.requested("CustomAddress/updateAddress")[0].fields
        // Only the receiver changes ("小兰"); the id, province and area must pass through from the
        // bean unchanged.
        assertEquals(listOf("8", "小兰", "浙江省", "西湖区", "2", "1"),
            listOf("address_id", "receiver", "province", "area", "type", "is_default").map { sent[it] })
    }

    @Test
    fun marketAddressAddedWithTheFourLevelPicker() {
        logIn()
        TestServer.ok("CustomAddress/addAddress", """{"address_id":15}""")
        val screen = Screens.route<JDAddressEditActivity>("/main/jdEditAddressActivity")
        screen.click("tv_ads")
        // Picking four levels fills the town as well as the province, city and area.
        pickArea("广东省", "广州市", "天河区", "天河南街道")
        listOf("et_name" to "小明", "et_phone" to "13912345678", "et_ads_detail" to "体育西路1号").forEach { (id, v) -> screen.type(id, v) }
        screen.click("btn_save")
        assertTrue(until { screen.isFinishing })
        // The address_id from the addAddress answer (15) is handed back in the result intent, with
        // 0 as the fallback when it is absent.
        assertEquals(15, shadowOf(screen).resultIntent.getIntExtra("address_id", 0))
        val sent = TestServer.requested("CustomAddress/addAddress")[0].fields
        // The sent code "440106002" and type "7" are pinned as the request must carry them; code
        // is not typed anywhere in this test.
        assertEquals(listOf("广东省", "广州市", "天河区", "天河南街道", "440106002", "7"),
            listOf("province", "city", "area", "town", "code", "type").map { sent[it] })
    }

    @Test
    fun takeoutAddressAddedWithThePlacePickedOnTheMap() {
        logIn()
        TestServer.ok("CustomAddress/addAddress", """{"address_id":12}""")
        val screen = start(TakeoutAddressEditActivity::class.java)
        screen.click("tv_ads")
        // tv_ads starts SelectReceiveAddressActivity for a result instead of opening an in-screen
        // picker.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectReceiveAddressActivity::class.java.name, picker.intent.component!!.className)
        val place = LocationPoiInfoBean().apply { province = "广东省"; city = "广州市"; area = "天河区"; address = "体育西路"; title = "天河城"; lat = 23.1; lng = 113.3 }
        // The chosen place is handed back under the "data" key with RESULT_OK, as the map picker
        // would.
        shadowOf(screen).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", place))
        listOf("et_name" to "小明", "et_phone" to "13912345678", "et_ads_detail" to "3楼").forEach { (id, v) -> screen.type(id, v) }
        screen.click("btn_save")
        assertTrue(until { screen.isFinishing })
        val sent = TestServer.requested("CustomAddress/addAddress")[0].fields
        // The address is built as street + title + "-" + detail, so 体育西路 + 天河城 + "-" + 3楼 gives
        // 体育西路天河城-3楼. latitude is sent as "23.1".
        assertEquals(listOf("体育西路天河城-3楼", "广东省", "天河区", "23.1"),
            listOf("address", "province", "area", "latitude").map { sent[it] })
    }
}
