/*
 * Follows the takeout home from its router entry. The location bar starts the picker for a result,
 * and the test feeds back a picked place. The home must then load nearby shops, show the place
 * name and the menu from getSlider, and store the latitude under request_header_lat in SPUtils. A
 * tap on the first on-sale activity picture then opens the activity zone, which must request its
 * shops with that activity's id.
 */
package com.melnenix.magicstickermall.module_takeout.home

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.bean.LocationPoiInfoBean
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeOutActivity
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.app
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.shows
import com.melnenix.magicstickermall.module_takeout.TakeoutTest.waitFor
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutActionActivity
import com.melnenix.magicstickermall.module_takeout.home.activity.ads.LocationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TakeOutHomeFragmentTest {

    @Test
    fun homeLoadsShopsNearThePickedLocation() {
        // Every home endpoint is stubbed before the shell is created, so requests made during
        // setup already have answers.
        TestServer.ok("TakeoutIndex/getSlider", """{"banner":[],"menu":[{"title":"美食","cover":"","jump_id":"1"}]}""")
        TestServer.ok("TakeoutIndex/recommendShops", """{"optimize":[],"onsale":[{"activity_id":"3","activity_title":"满减活动","activity_cover_image":""}],"selfservice":[]}""")
        TestServer.ok("TakeoutIndex/shopSortLabels", """[{"label_key":"1","label_title":"满减优惠"}]""")
        TestServer.ok("TakeoutIndex/nearbyShops", """[{"shop_id":"7","shop_title":"老街面馆","shop_cover_image":"",
            "composite_evaluate_score":"4.8","sale_amount":"120","distance":"1.25","delivery_estimated_time":"30",
            "delivery_order_amount":"20","delivery_price":"0","shop_isclose":"1","shop_tags":[],"takeout_shop_business_time":[]}]""")
        // The home grid's 外卖 entry
        ARouter.getInstance().build("/take_out/TakeOutActivity").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(TakeOutActivity::class.java, intent).setup().get()

        // The location bar opens the picker; the picker answers as LocationActivity.returnData does.
        activity.findViewById<android.view.View>(R.id.tv_tab_title).performClick()
        // The picker must be started for a result, and its recorded intent is what the result is
        // matched against.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationActivity::class.java.name, pick.intent.component!!.className)
        // receiveResult delivers the answer as if the picker had finished; of the bean's two
        // numbers, 31.23 is the latitude, as the saved header below shows.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra(LocationActivity.RETURN_DATA, LocationPoiInfoBean("人民广场", "上海市", 31.23, 121.47)))

        waitFor("nearby shops") { shows(activity, "老街面馆") }
        assert(shows(activity, "人民广场"))
        assert(shows(activity, "美食"))
        // The picked latitude 31.23 must be saved as the string "31.23".
        assertEquals("31.23", com.blankj.utilcode.util.SPUtils.getInstance().getString("request_header_lat"))

        // Job 96: an activity picture opens the activity zone, which shows the activity's shops
        TestServer.ok("TakeoutIndex/activityDetail", """{"activity_id":"3","activity_title":"满减活动","activity_cover_image":"","activity_content":""}""")
        TestServer.ok("TakeoutIndex/activityDetailShops", """[{"shop_id":"9","shop_title":"川味小馆","shop_cover_image":"","distance":"0.8",
            "delivery_price":"0","delivery_order_amount":"20","shop_isclose":"1","shop_tags":[],"takeout_shop_business_time":[]}]""")
        // iv_discount0 is fed by the single onsale entry, whose activity_id is "3".
        activity.findViewById<android.view.View>(R.id.iv_discount0).performClick()
        val zone = Robolectric.buildActivity(TakeOutActionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("activity shops") { shows(zone, "川味小馆") }
        // The zone must ask for its shops with the same activity id, "3", that it was opened with.
        assertEquals("3", TestServer.requested("TakeoutIndex/activityDetailShops").single().fields["activity_id"])
    }
}
