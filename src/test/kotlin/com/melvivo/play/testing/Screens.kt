/*
 * Renders an activity's window view into a PNG file for looking at a screen after a test.
 */
package com.melvivo.play.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Draws what an activity shows into a PNG under the folder of the setting screens.dir (target/screens). */
object Screens {
    fun save(activity: Activity, name: String = activity.javaClass.simpleName): File {
        // Runs pending main-looper work first, so layout and state changes reach the drawn frame.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // createBitmap rejects a zero width or height, which a view not yet laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screens.dir", "target/screens"), "$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} shows; screenshot ${file.absolutePath}")
        return file
    }
}
