// Stand-in for the crop library easycrop (an ImageCropper with crop results and an image picker), with
// no crop UI: crop() decodes the picture at the uri and hands the whole of it back.
package com.mr0xf00.easycrop

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.yield

interface CropResult {
    object Cancelled : CropResult
    /** Success with the cropped bitmap. */
    class Success(val bitmap: ImageBitmap) : CropResult
}

enum class CropError : CropResult { LoadingError }

enum class CropperLoading { PreparingImage }

/** loadingStatus is the cropper's status while it works, else null. */
class ImageCropper {
    internal val status = MutableState<CropperLoading?>(null)
    val loadingStatus get() = status.value
}

/** Cancelled when there is nothing to crop, the load error when it can't be decoded. */
suspend fun ImageCropper.crop(uri: Uri, context: Context): CropResult {
    status.value = CropperLoading.PreparingImage
    try {
        yield()
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        if (bytes == null || bytes.isEmpty()) return CropResult.Cancelled
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return CropError.LoadingError
        // Hands back the whole decoded picture at its full size, where easycrop returns only the
        // area the user cropped.
        return CropResult.Success(ImageBitmap(bitmap))
    } catch (e: java.io.IOException) {
        return CropError.LoadingError
    } finally {
        status.value = null
    }
}

/** pick() picks an image through GET_CONTENT. */
class ImagePicker(private val launcher: ManagedActivityResultLauncher<String, Uri>) {
    fun pick() = launcher.launch("image/*")
}

fun rememberImagePicker(onImage: (Uri) -> Unit, c: Composer, changed: Int) =
    ImagePicker(rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent(), { uri: Uri? -> uri?.let(onImage) }, c, 0))
