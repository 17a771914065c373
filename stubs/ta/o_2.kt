// Stand-in for the crop library (minified ta, an ImageCropper with crop results and an image picker), with
// no crop UI: crop() decodes the picture at the uri and hands the whole of it back.
package ta

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import b.g_2
import d1.l3_2
import kotlinx.coroutines.yield
import l0.h1_2
import l0.l_2

/** CropResult. */
interface c_2 {
    /** Cancelled. */
    enum class a_2 : c_2 { v }
    /** Success with the cropped bitmap. */
    class b_2(private val bitmap: l3_2) : c_2 {
        fun a() = bitmap
    }
}

/** CropError: a is the load error. */
enum class b_2 : c_2 { a }

/** CropperLoading: a is "preparing the image". */
enum class h_2 { a }

/** ImageCropper; a() is its loading status while it works, else null. */
class m_2 {
    internal val status = h1_2<h_2?>(null)
    fun a() = status.value
}

object o_2 {
    /** crop(uri, context): Cancelled when there is nothing to crop, the load error when it can't be decoded. */
    suspend fun e(cropper: m_2, uri: Uri, context: Context): c_2 {
        cropper.status.value = h_2.a
        try {
            yield()
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            if (bytes == null || bytes.isEmpty()) return c_2.a_2.v
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return b_2.a
            return c_2.b_2(l3_2(bitmap))
        } catch (e: java.io.IOException) {
            return b_2.a
        } finally {
            cropper.status.value = null
        }
    }
}

/** ImagePicker: a() picks an image through GET_CONTENT. */
class p_2(private val launcher: g_2<String, Uri>) {
    fun a() = launcher.a("image/*")
}

object q_2 {
    /** rememberImagePicker(onImage) */
    fun a(onImage: (Uri) -> Unit, c: l_2, changed: Int) =
        p_2(b.c_2.a(androidx.activity.result.contract.ActivityResultContracts.GetContent(), { uri: Uri? -> uri?.let(onImage) }, c, 0))
}
