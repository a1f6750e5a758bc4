/*
 * Checks the app's launch path: the manifest's launcher entry is LauncherActivity, which hands
 * over to PrivateActivity and finishes. The second test follows a first launch through the privacy
 * popup to the main screen. It then shows that, once consent is stored, a new PrivateActivity goes
 * straight to MainActivity. Each test starts logged out.
 */
package com.norrorel.modulelogin.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.elvorio.xiaogeshangcheng.Screens
import com.elvorio.xiaogeshangcheng.Screens.view
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.MainActivity
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Before
    fun loggedOut() = com.elvorio.xiaogeshangcheng.Screens.loggedOut()


    @Test
    fun launcherHandsOnToPrivateActivity() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The launch intent comes from the package manager, so this also checks the manifest
        // declaration.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LauncherActivity::class.java.name, launch.component!!.className)

        // setup drives create, start and resume, so the hand-off happens within this call.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()

        val next: Intent = shadowOf(launcher).nextStartedActivity
        assertEquals(PrivateActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun firstLaunchAsksForConsentThenLaterLaunchesGoStraightToMain() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The privacy screen is built from the intent LauncherActivity started.
        val first = Screens.start<PrivateActivity>(shadowOf(launcher).nextStartedActivity)
        Screens.waitFor("privacy popup") { Screens.shows(first, "隐私政策") }
        // Nothing is started while the popup waits for consent.
        assertEquals(null, Screens.nextStarted(first))

        first.view<TextView>("tvConfirm").performClick()
        Screens.waitFor("main screen") { Screens.nextStarted()?.component?.className == MainActivity::class.java.name }
        // Confirming clears the first-launch flag that later launches read.
        assertEquals(false, SpConstant.isFirst)

        // A plain start with no intent, after the flag is cleared, must skip the popup.
        Robolectric.buildActivity(PrivateActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    }
}
