/*
 * Covers the global-buy address screens: the address list opened by its router path, its edit icon
 * leading to the editor with the address filled in, and the editor's save. Every test runs as a
 * logged-in user through the prefs set in @Before. The edit test waits for the list, changes one
 * field, saves, then checks the update request and the toast. The empty-form test checks that
 * saving sends nothing at all.
 */
package com.norrorel.modulebuyabroad.mvvm.address

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulebuyabroad.AbroadTest
import com.norrorel.modulebuyabroad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbroadAddressTest {
    /**
     * A getter, so the application context is fetched afresh on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun toastText() = Screens.toast()

    @Before
    fun logIn() {
        // Set before each test, so the screens open as a logged-in user.
        SPUtils.getInstance().put("is_login", true)
        SPUtils.getInstance().put("app_token", "t1")
    }

    /** Job 150: the address list's edit icon opens the address with its ID card; saving sends the update. */
    @Test
    fun editsAnAddressFromTheList() {
        // One default address that includes ID-card fields, with photo URLs that point at the test
        // server's host.
        TestServer.ok("CustomAddress/addressList", """[{"id":"12","receiver":"张三","mobile":"13800000000","province":"广东省","city":"深圳市","area":"南山区","town":"","address":"科技园1号","is_default":1,"name":"张三","num":"440301199001011234","positive_photo":"${TestServer.host}/p.png","back_photo":"${TestServer.host}/b.png"}]""")
        // No body is given; only the fields of the update request are checked.
        TestServer.ok("CustomAddress/updateAddress")
        ARouter.getInstance().build("/buyAbroad/AddressListActivity").navigation()
        val list = Robolectric.buildActivity(AbroadAddressManageListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // listShows lays the list out itself, since its rows need a size before their texts can be
        // read.
        AbroadTest.waitFor("the addresses") { AbroadTest.listShows(list, "张三") }
        assertEquals("张三", list.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        // The edit icon's start is recorded on the application's shadow, which the next line
        // reads.
        list.getChildAt(0).findViewById<android.view.View>(R.id.ivEdit).performClick()

        val edit = Robolectric.buildActivity(CreateEditAddressActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("编辑地址", edit.findViewById<TextView>(R.id.tv_tab_title).text.toString())
        edit.findViewById<EditText>(R.id.et_ads_detail).setText("科技园2号")
        edit.findViewById<TextView>(R.id.tvSave).performClick()
        // The editor closes after saving; the request and the toast are read only once it has.
        AbroadTest.waitFor("the editor to close") { edit.isFinishing }
        val sent = TestServer.requested("CustomAddress/updateAddress").single().fields
        assertEquals("12", sent["address_id"])
        // Only the detail line was changed, and it goes out under address.
        assertEquals("科技园2号", sent["address"])
        assertEquals("地址修改成功", toastText())
    }

    /** A new address with its fields empty is refused before anything is sent. */
    @Test
    fun newAddressWithEmptyFieldsIsRefused() {
        ARouter.getInstance().build("/buyAbroad/CreateEditAddressActivity").navigation()
        val edit = Robolectric.buildActivity(CreateEditAddressActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        edit.findViewById<TextView>(R.id.tvSave).performClick()
        assertEquals("请完善收货地址信息", toastText())
        // The whole request log is empty, so the editor sent neither a save nor any other request.
        assertTrue(TestServer.requests.isEmpty())
    }
}
