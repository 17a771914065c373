// Stand-in for Compose UI graphics (minified d1): ImageBitmap around an android Bitmap, and Color(Long).
package d1

import android.graphics.Bitmap

class l3_2(val bitmap: Bitmap)

object r1_2 {
    fun d(argb: Long) = argb
}
