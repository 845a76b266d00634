/*
 * Renders MainActivity's first screen after a fresh launch to a PNG, with the location permission
 * granted and the service bound before the activity starts.
 */
package com.caldanex.gioco

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): MainActivity from a fresh install, the location permission granted
 * and the service bound as the host does it, and a picture of the first screen after the intro clip
 * in target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        grantLocationPermission()
        hostBindsLocationService()
        launchMain().onActivity { activity ->
            awaitBundledHunt()
            val view = activity.window.decorView
            // the intro clip plays first; its end opens the password page
            awaitCondition { !view.hasPlayer() }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory; FileOutputStream throws if target/
            // does not exist there.
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("START: wrote target/start.png")
        }
        // Closes the scenario and the database singleton.
        closeDatabase()
    }
}
