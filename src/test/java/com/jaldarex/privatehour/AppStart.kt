/*
 * Starts the shared backend and builds the launcher activity, then clicks its submit button if it
 * has one. It advances the main looper seven seconds and follows whichever activity the startup
 * screen started. A VIP page opened for a result is captured and cancelled, after which the next
 * plain start is taken as the main screen. Each capture idles the looper, draws the decor view
 * into a bitmap, and names the file using a shared counter.
 */
package com.jaldarex.privatehour

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: runs the app in Robolectric from the manifest's launcher intent to
 * the main screen, with the backend stand-in answering, and writes a PNG of each screen it shows
 * under target/screens. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    /**
     * Incremented before each write, so the files come out as 01-startup, 02-progress and so on,
     * in capture order.
     */
    private var shots = 0

    @Test
    fun start() {
        BackendServer.startShared()
        val app = RuntimeEnvironment.getApplication()
        // Fails with a null-pointer error if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val startup = Robolectric.buildActivity(FEIXIANGStartupActivity::class.java, launch).setup().get()
        shoot(startup, "startup")
        // The submit button is optional; without it no progress screen is captured and the later
        // numbers shift down by one.
        startup.window.decorView.findViewById<View>(R.id.submitTv)?.let {
            it.performClick()
            shoot(startup, "progress")
        }
        // Runs the delayed main-thread work that falls due within seven seconds, giving the
        // startup screen time to start its next activity.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        var next: Intent? = shadowOf(startup).nextStartedActivityForResult?.let { vipPage ->
            // The VIP page opened for a result: show it, close it, and the startup screen goes on.
            shoot(open(vipPage.intent), "vip")
            // Delivering RESULT_CANCELED lets the startup screen carry on to its next activity,
            // which is then read below.
            shadowOf(startup).receiveResult(vipPage.intent, Activity.RESULT_CANCELED, Intent())
            null
        }
        next = next ?: shadowOf(startup).nextStartedActivity
        shoot(open(next!!), "main")
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        println("Screens written to target/screens")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        // The started intent names its target class, and building the activity with that same
        // intent gives it the same extras.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun shoot(activity: Activity, name: String) {
        // Drains pending layout and posted work first, so the capture shows the settled screen.
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        // Sized from the laid-out decor view: the configured 360x640 dp at xhdpi gives 720x1280
        // px.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++shots, name))
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $file")
    }
}
