/*
 * Walks the app screen by screen. Each pass builds the activity that the current intent names,
 * runs its clock and prints the visible view tree. It then takes the next intent from what that
 * activity started or, when nothing was started, from a scripted tap. The walk ends only when a
 * screen starts nothing and tap has no script for it.
 */
package com.velvarix.sketch

import androidx.compose.runtime.Composer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bralelio.photo.NewSelectActivity
import com.velvarix.sketch.activities.ImageActivity
import com.velvarix.sketch.activities.SketchEdit_Activity
import com.velvarix.sketch.photo.R
import customadapi.CustomAdServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test (Surefire's default includes skip this name): it starts the
 * custom ad API stand-in, then the manifest's launcher activity in Robolectric, lets each screen's clock
 * run, prints what the screen shows and follows the activity it starts. Where a screen waits for the
 * user, it taps as one would: Gallery with a picture, Pencil Sketch, Continue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Advances the main looper by seconds × 1000 ms in 20 slices of seconds × 50 ms (settle(8): 20
     * × 400 ms = 8 s). It sleeps 25 ms after each slice so work on other threads can post back
     * before the next slice runs.
     */
    private fun settle(seconds: Long) = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 50))
        Thread.sleep(25)
    }

    // The next activity of this app that was started; system intents (picker, chooser) are passed over.
    private fun next(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun start() {
        val server = CustomAdServer()
        System.setProperty("custom_ad_api", server.url)
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run)
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() runs create through resume and makes the window visible, so the tree is laid
            // out before show reads it.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle(8)
            println("== ${type.name}${if (activity.isFinishing) " (finishing)" else ""}")
            show(activity.findViewById(android.R.id.content), "  ")
            // A screen that moves on by itself wins; the scripted tap runs only when nothing was
            // started.
            intent = next(activity) ?: tap(activity)
        }
        server.stop()
    }

    /**
     * Prints a view that has a resource name or something to show, indented two more spaces per
     * level, then recurses; a view that is not VISIBLE hides its whole subtree.
     */
    private fun show(v: View, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val what = when (v) {
            is Composer -> v.texts.joinToString(" | ")
            is TextView -> v.text.toString()
            is ImageView -> v.contentDescription?.toString() ?: v.drawable?.let { "picture ${it.intrinsicWidth}x${it.intrinsicHeight}" } ?: ""
            else -> ""
        }
        if (id.isNotEmpty() || what.isNotEmpty()) {
            println("$indent${v.javaClass.simpleName}${if (id.isEmpty()) "" else " #$id"}${if (what.isEmpty()) "" else ": $what"}")
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) show(v.getChildAt(i), "$indent  ")
    }

    /**
     * Does what the user would do on the three screens that wait for input and returns the app
     * activity that follows; any other screen gives null, which ends the walk in start.
     */
    private fun tap(activity: Activity): Intent? {
        when (activity) {
            is NewSelectActivity -> {
                println("  [tap Gallery, pick a picture]")
                (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as Composer).click("Gallery")
                settle(1)
                val picture = File(activity.cacheDir, "picked.jpg")
                picture.outputStream().use {
                    Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 140, 200)) }
                        .compress(Bitmap.CompressFormat.JPEG, 90, it)
                }
                // receiveResult needs the pending request's intent to match the answer to that
                // request.
                val request = shadowOf(activity).nextStartedActivityForResult.intent
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            }
            is ImageActivity -> activity.findViewById<View>(R.id.pencil_sketch).performClick().also { println("  [tap Pencil Sketch]") }
            is SketchEdit_Activity -> activity.findViewById<View>(R.id.cardView_continue).performClick().also { println("  [tap Continue]") }
            else -> return null
        }
        // One second of clock lets the tap's work start the next screen before next reads the
        // queue.
        settle(1)
        return next(activity)
    }
}
