// Stand-in for Compose UI graphics: ImageBitmap around an android Bitmap, and Color(Long).
package androidx.compose.ui.graphics

import android.graphics.Bitmap

class ImageBitmap(private val bitmap: Bitmap) {
    fun asAndroidBitmap() = bitmap
}

/**
 * Gives back the Long unchanged, where Compose's Color wraps it in a Color value.
 */
fun Color(argb: Long) = argb
