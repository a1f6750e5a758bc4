/*
 * Seeds the stored nickname and invite code, serves a share link and starts ShareActivity. It then
 * checks the two text views, waits for the QR code image to get a drawable, and checks the
 * share_type sent with the link request.
 */
package com.norrorel.modulemain.mine.activity

import android.widget.ImageView
import com.elvorio.xiaogeshangcheng.TestServer
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.mine.MineScreens.logIn
import com.norrorel.modulemain.mine.MineScreens.start
import com.norrorel.modulemain.mine.MineScreens.text
import com.norrorel.modulemain.mine.MineScreens.until
import com.norrorel.modulemain.mine.MineScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    @Test
    fun invitePosterCarriesTheUserAndTheirLinkCode() {
        logIn()
        SpConstant.UserInfo.nickName = "小明"
        // These SpConstant values are written after logIn and before start, so they are already
        // stored when the screen first binds its views.
        SpConstant.UserInfo.inviteCode = "XM88"
        TestServer.ok("CustomUser/userShareLink", """{"share_link":"http://127.0.0.1/invite?code=XM88"}""")
        val screen = start(ShareActivity::class.java)
        assertEquals("小明", screen.text("tv_name"))
        assertEquals("XM88", screen.text("tv_inv_code"))
        // The QR check goes through until because the image only counts once a drawable is set on
        // it, which follows the share-link answer.
        assertTrue(until { (screen.view("iv_qrcode") as ImageView).drawable != null })
        // The pinned share_type is compared as the string "17", since the recorded fields are
        // strings.
        assertEquals("17", TestServer.requested("CustomUser/userShareLink")[0].fields["share_type"])
    }
}
