/*
 * Handles a picked image Uri by cropping it in a coroutine on scope and routing the outcome. A
 * cancelled crop does nothing, and an error goes to errorState. A success is stored in
 * bitmapState, saved through NewSelectActivity.saveCroppedImage and opened in ImageActivity. All
 * state writes and the save go through NewSelectActivity's static helpers.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImagePickerCallback(
    private val scope: CoroutineScope,
    private val cropper: ImageCropper,
    private val context: Context,
    private val activity: NewSelectActivity,
    private val errorState: MutableState<CropError>,
    private val bitmapState: MutableState<ImageBitmap>
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        onImageSelected(uri)
    }

    private fun onImageSelected(uri: Uri) {
        // The crop suspends, so it runs in a coroutine launched on scope, and invoke returns
        // before the crop finishes.
        scope.launch {
            when (val result = cropper.crop(uri, context)) {
                CropResult.Cancelled -> {}
                is CropError -> {
                    NewSelectActivity.setErrorState(errorState, result)
                }
                is CropResult.Success -> {
                    // The bitmap is stored before saving because the save reads it back through
                    // getBitmapState.
                    NewSelectActivity.setBitmapState(bitmapState, result.bitmap)
                    // The !! relies on setBitmapState having just stored result.bitmap; a null there
                    // throws.
                    val finalUri = NewSelectActivity.saveCroppedImage(
                        activity,
                        context,
                        NewSelectActivity.getBitmapState(bitmapState)!!
                    )
                    // If the save returns null, a short toast is shown and nothing is opened.
                    // Otherwise the Uri's path and an orientation of 0 are passed as extras.
                    if (finalUri != null) {
                        val intent = Intent(context, ImageActivity::class.java).apply {
                            putExtra("path", finalUri.path)
                            putExtra("orientation", 0f)
                        }
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(context, "Failed to save cropped image", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }
}
