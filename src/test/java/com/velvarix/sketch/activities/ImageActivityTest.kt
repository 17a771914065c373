/*
 * Checks ImageActivity, which is started with a path extra and a Float orientation extra of 90. A
 * real JPEG is shown turned, each of the two buttons opens SketchEdit_Activity with the file Uri
 * and its colour flag, and a missing file gives a toast and finishes the screen.
 */
package com.velvarix.sketch.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.velvarix.sketch.photo.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy shadows "decode" even a missing file
class ImageActivityTest {
    private fun start(path: String) = Robolectric.buildActivity(ImageActivity::class.java,
        Intent().putExtra("path", path).putExtra("orientation", 90f)).setup().get()

    @Test
    fun showsRotatedPictureAndEachButtonOpensEditor() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "crop.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val a = start(file.path)
        // Turned by the Float extra: 40x20 becomes 20x40.
        assertEquals(20, (a.findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap.width)
        for ((id, colored) in listOf(R.id.pencil_sketch to false, R.id.color_sketch to true)) {
            a.findViewById<View>(id).performClick()
            // nextStartedActivity pops the queue, so each pass sees only the intent from its own
            // click.
            val next = shadowOf(a).nextStartedActivity
            assertEquals(SketchEdit_Activity::class.java.name, next.component!!.className)
            assertEquals(Uri.fromFile(file), next.data)
            // The default passed to getBooleanExtra is the opposite of the expected value, so an
            // absent extra fails the check instead of passing by accident.
            assertEquals(colored, next.getBooleanExtra("isSketchColored", !colored))
        }
    }

    @Test
    fun missingFileToastsAndFinishes() {
        val a = start("/no/such/file.jpg")
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }
}
