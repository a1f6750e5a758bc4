/*
 * Checks the location picker. It shows the location passed in, lets the city be changed through
 * the city list it opens for a result, and hands back a location built from the last stored fix
 * and the city picked. The test seeds the stored fix in shared preferences, opens the screen with
 * an intent, feeds in a result for the city pick, and reads the result the screen sets.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity.ads

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.en.libcommon.bean.City
import com.en.libcommon.bean.LocationPoiInfoBean
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {

    /** Job 95: the picker opened from the home's location bar hands back the last fix, in the city picked from the city list. */
    @Test
    fun returnsTheLastFixInThePickedCity() {
        // The last fix as the location SDK stored it
        app.getSharedPreferences("location_info", 0).edit().putString("LATITUDE", "30.25").putString("LONGITUDE", "120.16")
            .putString("PROVINCE", "浙江省").putString("AREA", "西湖区").putString("ADDRESS", "湖滨路1号").putString("POI_NAME", "湖滨银泰").commit()
        // The incoming location's title and city fill the two text views checked next; its
        // coordinates are not what comes back.
        val intent = Intent(app, LocationActivity::class.java).putExtra("locInfo", LocationPoiInfoBean("外滩", "上海市", 31.24, 121.49))
        val activity = Robolectric.buildActivity(LocationActivity::class.java, intent).setup().get()
        assertEquals("上海市", activity.findViewById<TextView>(R.id.tv_loc).text.toString())
        assertEquals("外滩", activity.findViewById<TextView>(R.id.tv_current_loc).text.toString())

        activity.findViewById<View>(R.id.tv_loc).performClick()
        val cityPick = shadowOf(activity).nextStartedActivityForResult
        // The city list is opened with onlyGetData set to true.
        assertEquals(true, cityPick.intent.getBooleanExtra("onlyGetData", false))
        // receiveResult delivers the city as if the list had answered with RESULT_OK.
        shadowOf(activity).receiveResult(cityPick.intent, Activity.RESULT_OK, Intent().putExtra("city", City("杭州市", "浙江省", "hangzhou", "330100")))
        assertEquals("杭州市", activity.findViewById<TextView>(R.id.tv_loc).text.toString())

        // Tapping the current location ends the screen with the stored fix rather than the
        // incoming location.
        activity.findViewById<View>(R.id.tv_current_loc).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getSerializableExtra(LocationActivity.RETURN_DATA) as LocationPoiInfoBean
        assertEquals("湖滨银泰", picked.title)
        // The city comes from the pick, while the title and latitude come from the stored fix, so
        // the latitude is 30.25 rather than 31.24.
        assertEquals("杭州市", picked.city)
        assertEquals(30.25, picked.lat, 0.0)
    }
}
