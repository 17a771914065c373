/*
 * Suspends while the cropper crops the image at tempCameraUri, then acts on the result. An error
 * is handed to NewSelectActivity.setErrorState with pendingImage. A success stores the bitmap
 * through setBitmapState, then opens ImageActivity with the resolved file path and an orientation
 * of 0f, or shows a short toast if no path resolves.
 */
package com.bralelio.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import com.mr0xf00.easycrop.CropError
import com.mr0xf00.easycrop.CropResult
import com.mr0xf00.easycrop.ImageCropper
import com.mr0xf00.easycrop.crop
import com.velvarix.sketch.activities.ImageActivity

internal suspend fun TempCameraResultHandler(
    cropper : ImageCropper,
    tempCameraUri : Uri,
    context : Context,
    activity : NewSelectActivity,
    pendingImage: MutableState<CropError?>,
    croppedBitmap : MutableState<ImageBitmap?>
) {
    val result = cropper.crop(tempCameraUri, context)
    // Both CropResult.Cancelled and unlisted results leave state untouched.
    when (result) {
        CropResult.Cancelled -> Unit
        is CropError -> NewSelectActivity.setErrorState(pendingImage, result)
        is CropResult.Success -> {
            // The bitmap is stored before the path lookup, so it is kept even when no path is
            // found and the toast is shown.
            NewSelectActivity.setBitmapState(croppedBitmap, result.bitmap)
            // Resolve the file path behind the captured image URI
            val imagePath = activity.resolveFilePath(tempCameraUri)
            if (imagePath != null) {
                // Open the image screen with the resolved path
                val intent = Intent(context, ImageActivity::class.java).apply {
                    putExtra("path", imagePath)
                    putExtra("orientation", 0f)
                }
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Failed to get image path", Toast.LENGTH_SHORT).show()
            }
        }
        else -> Unit
    }
}
