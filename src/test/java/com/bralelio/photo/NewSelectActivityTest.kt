/*
 * Drives NewSelectActivity under Robolectric, taps through the screen and checks what was started.
 * Each test builds a fresh activity, since JUnit makes a new test instance per test. Activity
 * results are delivered by hand through answer. idle drains the main looper, so result callbacks
 * and coroutines started on MainScope have finished before the asserts.
 */
package com.bralelio.photo

import androidx.compose.runtime.Composer
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import com.velvarix.sketch.activities.ImageActivity
import com.velvarix.sketch.photo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.OutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewSelectActivityTest {
    private val activity = Robolectric.buildActivity(NewSelectActivity::class.java).setup().get()
    private val screen get() = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as Composer

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Every tap idles, so recomposition and posted work set off by the click are done before the
     * next check.
     */
    private fun tap(key: Any) = screen.click(key).also { idle() }
    private fun grant(p: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p)
    private fun lastRequested() = shadowOf(activity).lastRequestedPermission.requestedPermissions.single()
    /**
     * An 8x8 JPEG at quality 90; use closes the stream, so the file is complete before anything
     * reads it.
     */
    private fun jpeg(out: OutputStream) = out.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    private fun file(name: String, write: (OutputStream) -> Unit) = Uri.fromFile(File(activity.cacheDir, name).apply { write(outputStream()) })

    /** Answers the activity started for a result; returns its request and what the screen then started. */
    private fun answer(data: Uri?, write: ((Uri) -> Unit)? = null): Pair<Intent, Intent?> {
        // Takes the last launch for a result; a camera request carries the FileProvider Uri in
        // EXTRA_OUTPUT, where write puts the photo as a camera would.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        write?.invoke(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)
        // The camera case passes null data, since TakePicture reports only success.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data?.let { Intent().setData(it) })
        idle()
        return request to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun showsDescriptionAndOverlay() {
        assertTrue(screen.texts[0].startsWith("Unlock your creativity"))
        assertTrue(screen.texts.containsAll(listOf("Sketch Overlay", "Overlay Pictures for Easy\nSketches")))
        assertEquals(listOf(R.drawable.main_screen_icon, R.drawable.overlay_icon), screen.shown.filterIsInstance<Int>())
    }

    @Test
    fun cameraButtonAsksPermissionThenCapturedPhotoOpensImageActivity() {
        // Without the camera permission the first tap only asks for it; after granting, the second
        // tap starts the capture.
        tap("Camera")
        assertEquals(Manifest.permission.CAMERA, lastRequested())
        grant(Manifest.permission.CAMERA)
        tap("Camera")
        val (request, next) = answer(null) { uri -> jpeg(activity.contentResolver.openOutputStream(uri)!!) }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        assertEquals(ImageActivity::class.java.name, next!!.component!!.className)
        assertNotNull(BitmapFactory.decodeFile(next.getStringExtra("path")))
        // A photo taken through the app arrives with orientation 0; the default of 1 would show if
        // the extra were missing.
        assertEquals(0f, next.getFloatExtra("orientation", 1f))
    }

    @Test
    fun galleryButtonCropsPickedPhotoOrShowsCropError() {
        tap("Gallery")
        val (request, next) = answer(file("in.jpg", ::jpeg))
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals(ImageActivity::class.java.name, next!!.component!!.className)
        assertNotNull(BitmapFactory.decodeFile(next.getStringExtra("path")))

        tap("Gallery")
        // A text file cannot be decoded, so the crop fails and the error dialog with its OK button
        // appears; OK then clears it.
        answer(file("note.txt") { it.use { o -> o.write("no image".toByteArray()) } })
        assertTrue("OK" in screen.texts)
        tap("OK")
        assertFalse("OK" in screen.texts)
    }

    @Test
    fun overlayBoxAsksImagePermissionThenOpensCameraActivity() {
        // Expecting READ_MEDIA_IMAGES means this runs at API 33 or later, where imagePermission
        // picks it.
        val permission = Manifest.permission.READ_MEDIA_IMAGES
        tap(R.drawable.overlay_icon)
        assertEquals(permission, lastRequested())
        grant(permission)
        tap(R.drawable.overlay_icon)
        val picked = file("overlay.jpg", ::jpeg)
        val (request, next) = answer(picked)
        assertEquals("image/*", request.type)
        assertEquals(CameraActivity::class.java.name, next!!.component!!.className)
        // CameraActivity receives the picked Uri as a string under image_uri, the extra it parses.
        assertEquals(picked.toString(), next.getStringExtra("image_uri"))
    }

    @Test
    fun backShowsExitSheetNoHidesItYesFinishes() {
        val question = "Do you really want to exit?"
        // Back opens the exit sheet instead of finishing; No hides the sheet, and Yes finishes the
        // activity.
        activity.onBackPressed(); idle()
        assertTrue(question in screen.texts)
        tap("No")
        assertFalse(question in screen.texts)
        activity.onBackPressed(); idle()
        tap("Yes")
        assertTrue(activity.isFinishing)
    }
}
