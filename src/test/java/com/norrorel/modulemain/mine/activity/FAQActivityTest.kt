/*
 * Covers the feedback form of FAQActivity in two tests, with login done before each one by the
 * @Before hook. The first test picks the first problem type, fills the problem, name and contact
 * fields and submits. It then reads what TestServer recorded once the screen is finishing. The
 * second test submits text with no type chosen and expects the local toast instead.
 */
package com.norrorel.modulemain.mine.activity

import android.view.ViewGroup
import com.elvorio.xiaogeshangcheng.TestServer
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.firstRow
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.toast
import com.norrorel.modulemain.mine.MineScreens.type
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FAQActivityTest {

    @Before fun login() = logIn()

    @Test
    fun feedbackIsSentWithItsTypeAndContact() {
        TestServer.ok("Common/feedbackProblem", msg = "提交成功")
        val screen = start(FAQActivity::class.java)
        val row = screen.firstRow(6, "rv_problems")!!
        (if (row is ViewGroup) row.getChildAt(0) else row).performClick()
        screen.type("et_problem", "下单后没有收到短信")
        screen.type("et_name", "小明")
        screen.type("et_contact", "13900000001")
        screen.click("tv_commit")
        assertTrue(until { screen.isFinishing })
        // Index 0 is the first recorded feedbackProblem request. Its fields are compared as
        // strings, so the first type's label must arrive as feedback_type.
        val sent = TestServer.requested("Common/feedbackProblem")[0].fields
        assertEquals("商城问题", sent["feedback_type"])
        assertEquals("13900000001", sent["contact_mobile"])
    }

    @Test
    fun feedbackNeedsAProblemType() {
        val screen = start(FAQActivity::class.java)
        screen.type("et_problem", "下单后没有收到短信")
        screen.click("tv_commit")
        // No answer is registered for feedbackProblem in this test, so only the toast for the
        // missing type is checked.
        assertEquals("请选择您的问题类型", toast())
    }
}
