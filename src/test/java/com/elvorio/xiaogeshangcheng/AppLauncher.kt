/*
 * Drives the app's launch chain under Robolectric. It starts from the launcher intent, builds each
 * activity until it is visible, settles the main looper, and dumps the screen. It then follows
 * whatever activity was started next. When nothing was started, it taps a shown view with the id
 * tvConfirm and looks again. The loop ends when an intent has no component or after eight screens.
 * settle runs before show for each screen, so the dump shows finished startup work.
 */
package com.elvorio.xiaogeshangcheng

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here (README: ./start): the app as Robolectric hosts it, from the manifest's
 * launcher through the Application, with its settings as shipped (the API on 127.0.0.1:8080, where
 * stubs/server answers). It follows the screens the app opens, accepts the privacy policy as a user
 * does on the first run, and shows each screen: the activity's name, its visible texts, and a PNG in
 * target/screens/. Not a test: Surefire runs it only when named (-Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the native graphics look up java.nio classes once, and can't from Glide's threads: do it here
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        // the user allows what the manifest asks for
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(
            app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // A package with no launcher activity gives null, and the loop then never runs.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // The cap of eight screens ends chains that keep starting activities.
        while (intent?.component != null && step < 8) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            // setup and visible run the activity's lifecycle through resume and attach its window,
            // so the views get measured before they are drawn.
            val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
            settle()
            show(activity, ++step)
            // The activity's own starts are checked first, then starts made through the
            // application context.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (intent == null) {
                // accept is null when the layout has no view with that id.
                val accept = activity.window.decorView.findViewById<View>(
                    activity.resources.getIdentifier("tvConfirm", "id", activity.packageName))
                // isShown also needs every ancestor to be visible, so a hidden dialog is not
                // tapped.
                if (accept != null && accept.isShown) {
                    println("-- tapping ${(accept as? TextView)?.text ?: "accept"} on the privacy policy")
                    accept.performClick()
                    settle()
                    intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                }
            }
        }
    }

    private fun settle() {
        // Twenty rounds move the looper's clock 100 ms each, 2 s in all, with 50 ms real sleeps in
        // between. The sleeps let background threads post their results before the next idle
        // delivers them.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun show(activity: Activity, step: Int) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // Hidden subtrees are skipped, so only texts a user could see are listed.
            if (!v.isShown) return
            // Newlines are flattened, so each text prints on one line.
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().replace('\n', ' ')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("== screen $step: ${activity.javaClass.name}")
        texts.forEach { println("   $it") }
        // A root that was never laid out has zero size, and no picture is made for it.
        if (root.width > 0 && root.height > 0) {
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            // Files are named by step and simple class name, so screen 1 gives 1-<SimpleName>.png.
            val out = File("target/screens/$step-${activity.javaClass.simpleName}.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (picture: $out)")
        }
    }
}
