/*
 * Tests the home city picker. The city label starts ChooseCityActivity for a result, and the
 * search filters the list. The chosen city is then returned to home. The result is handed back
 * with receiveResult, so the main screen reloads as it would on a device, and a new slider request
 * serves as proof of the reload.
 */
package com.norrorel.modulemain.city

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.MainShell
import com.norrorel.modulemain.MainShell.texts
import com.norrorel.modulemain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseCityActivityTest {

    @Before
    fun loggedOut() = Screens.loggedOut()

    /** Job 9: home's city label opens the city list; a name nobody has shows the empty view, a found city goes back to home, which reloads for it. */
    @Test
    fun homeCityLabelPicksAFoundCity() {
        val main = MainShell.main().get()
        main.findViewById<View>(R.id.tv_ads).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        // The default of true makes this fail if the extra is missing, not just if it is true.
        assertFalse(pick.intent.getBooleanExtra("forceSelect", true))
        val city = Robolectric.buildActivity(ChooseCityActivity::class.java, pick.intent).setup().get()
        // Both the stored city and another entry must be listed.
        assertTrue(texts(city).containsAll(listOf("杭州市", "北京城区")))

        val search = city.findViewById<EditText>(R.id.et_city_search)
        search.setText("无此城")
        // A search with no match hides the list and shows the empty view.
        assertEquals(View.VISIBLE, city.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, city.findViewById<View>(R.id.recyclerView).visibility)

        search.setText("宁波")
        // Called only for its side effect of laying out the screen, so the filtered list binds its
        // row.
        texts(city)
        // findViewById returns the first bound row, the only match for 宁波.
        val row = city.findViewById<TextView>(R.id.cp_list_item_name)
        assertEquals("宁波市", row.text.toString())
        row.performClick()
        // Picking a city sets the result and finishes the picker.
        assertTrue(city.isFinishing)

        // Slider requests are counted first, so the wait sees only the reload.
        val asked = TestServer.requested("Home/getSlider").size
        shadowOf(main).receiveResult(pick.intent, shadowOf(city).resultCode, shadowOf(city).resultIntent)
        Screens.waitFor("home reloads") { TestServer.requested("Home/getSlider").size > asked }
        assertEquals("宁波市", main.findViewById<TextView>(R.id.tv_ads).text.toString())
        // The chosen city's latitude is stored for the request headers.
        assertEquals("29.868388", com.blankj.utilcode.util.SPUtils.getInstance().getString("request_header_lat"))
    }
}
