/*
 * Opens the payment success page through its router path with an amount and a return route. It
 * checks that the amount shows with two decimals, and that tapping finish starts the activity the
 * return route names and closes the page.
 */
package com.norrorel.modulemain.home.activity

import android.widget.TextView
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.view
import com.norrorel.modulemain.mine.activity.huxibao.HuxiBaoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 152: the payment success page, as the pay flows open it (/pya/PaySuccessActivity with the amount and where to go next). */
@RunWith(RobolectricTestRunner::class)
class PaySuccessActivityTest {

    @Test
    fun showsAmountAndFinishGoesOnToReturnUrl() {
        val page = Screens.route<PaySuccessActivity>("/pya/PaySuccessActivity") {
            it.withString("money", "12").withString("returnUrl", "/main/HuxiBaoActivity")
        }
        // money "12" shows as ￥12.00.
        assertTrue(Screens.shows(page, "￥12.00"))
        page.view<TextView>("tvFinish").performClick()
        // The return route /main/HuxiBaoActivity leads to HuxiBaoActivity, which is started when
        // tvFinish is tapped.
        assertEquals(HuxiBaoActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        assertTrue(page.isFinishing)
    }
}
