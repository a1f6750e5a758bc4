/*
 * Checks unbinding WeChat from the linked-accounts screen. The stored open ids decide the first
 * labels. Tapping the WeChat row opens a confirm dialog, and its right button sends Login/unbind
 * and turns that label to unbound.
 */
package com.norrorel.modulemain.mine.activity.setting

import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.MineScreens.click
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BindOtherAccountActivityTest {

    @Test
    fun unbindingWeChatAfterConfirming() {
        logIn()
        SpConstant.UserInfo.setWxOpenId("wx-open-1")
        // An empty QQ open id is what makes the QQ row read 未绑定.
        SpConstant.UserInfo.setQQOpenId("")
        TestServer.ok("Login/unbind", msg = "解绑成功")
        val screen = start(BindOtherAccountActivity::class.java)
        assertEquals("已绑定", screen.text("tv_wechat"))
        assertEquals("未绑定", screen.text("tv_qq"))
        screen.click("ll_wechat")
        // The dialog's button is found by resource name at run time, through the activity's
        // package.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(
            screen.resources.getIdentifier("tv_right", "id", screen.packageName)).performClick()
        assertTrue(until { screen.text("tv_wechat") == "未绑定" })
        // The WeChat row sends unbind_type "2".
        assertEquals("2", TestServer.requested("Login/unbind")[0].fields["unbind_type"])
    }
}
