/*
 * Routes to /order/ViewCouponCodeActivity the way the coupon list does. The route carries a title,
 * a whole-order verify code, two coupon codes and a validity date. The test checks the title, the
 * date after a fixed prefix, one row per code numbered from 1, and the dialog opened by the
 * verify-all button.
 */
package com.en.moduleorder.groupbuy.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.en.libcommon.bean.CouponCodeEntity
import com.en.moduleorder.OrderTestKit.idle
import com.en.moduleorder.OrderTestKit.route
import com.en.moduleorder.OrderTestKit.texts
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.dialog.CouponCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 86: a group-buy coupon's codes, as the group module's coupon list opens them. */
@RunWith(RobolectricTestRunner::class)
class ViewCouponCodeActivityTest {

    @Test
    fun eachCodeIsListedAndTheWholeOrderCodeOpensInADialog() {
        // The codes travel as a Serializable list, so CouponCodeEntity must stay serializable for
        // the route to carry them.
        val codes = arrayListOf(
            CouponCodeEntity().apply { verify_code = "11112222" },
            CouponCodeEntity().apply { verify_code = "33334444" })
        val screen = route<ViewCouponCodeActivity>("/order/ViewCouponCodeActivity") {
            it.withString("title", "Hotpot • Dinner for two").withString("verifyCode", "99990000")
                .withSerializable("couponList", codes).withString("data", "2024-12-31")
        }
        // Idling lets the list lay out its rows before they are read.
        idle()
        assertEquals("Hotpot • Dinner for two", screen.findViewById<TextView>(R.id.tv_title).text)
        // The data extra is the date, shown after the 有效期至: prefix.
        assertEquals("有效期至: 2024-12-31", screen.findViewById<TextView>(R.id.tv_date).text)
        val shown = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, shown.adapter!!.itemCount)
        // The first row shows its number label and its code as two separate texts.
        assertEquals(listOf("券码1：", "11112222"), texts(shown.getChildAt(0)))

        // verifyCode 99990000 is the whole-order code. The test only checks the type of the dialog
        // that opens.
        screen.findViewById<TextView>(R.id.tv_write_off_all).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is CouponCodeDialog)
    }
}
