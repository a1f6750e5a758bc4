package com.norrorel.modulelogin.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Test
    fun launcherHandsOnToPrivateActivity() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LauncherActivity::class.java.name, launch.component!!.className)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()

        val next: Intent = shadowOf(launcher).nextStartedActivity
        assertEquals(PrivateActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)
    }
}
