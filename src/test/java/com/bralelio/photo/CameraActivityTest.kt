/*
 * Runs CameraActivity under Robolectric with native graphics on a 30x30 JPEG written to the cache,
 * and checks that the ImageView holds that picture. It then lays the grid out at 350x250 and reads
 * its private fields by reflection. From those it checks the line coordinates, the line count
 * after setGridSize, the paint colour and the stroke width.
 */
package com.bralelio.photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import com.velvarix.sketch.photo.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {
    @Test
    fun showsPictureUnderGridFromLayoutAttributes() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "pick.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val a = Robolectric.buildActivity(CameraActivity::class.java,
            Intent().putExtra("image_uri", Uri.fromFile(file).toString())).setup().get()
        assertEquals(30, (a.findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap.width)

        val grid = a.findViewById<CustomGridView>(R.id.grid)
        grid.layout(0, 0, 350, 250)
        fun field(name: String) =
            CustomGridView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(grid)
        // h=250: 2 steps, 3 horizontal lines first; w=350: 3 steps, 4 vertical lines.
        val expected = listOf(100f, 200f, 300f).flatMap { listOf(0f, it, 350f, it) } +
            listOf(100f, 200f, 300f, 400f).flatMap { listOf(it, 0f, it, 250f) }
        // Each line is four floats, x0, y0, x1, y1: horizontal lines span x 0..350 at y 100, 200
        // and 300, and vertical ones span y 0..250 at x 100 to 400.
        assertEquals(expected, (field("gridLines") as FloatArray).toList())
        grid.setGridSize(125) // 2 steps each way: 3 + 3 lines
        // Six lines of four floats each make 24.
        assertEquals(24, (field("gridLines") as FloatArray).size)
        val paint = field("gridPaint") as Paint
        assertEquals(0xCCFF0000.toInt(), paint.color)
        // The stroke is 3dp, so a density of 2 gives 6 pixels; the zero delta asks for an exact
        // match.
        assertEquals(3f * app.resources.displayMetrics.density, paint.strokeWidth, 0f)
    }
}
