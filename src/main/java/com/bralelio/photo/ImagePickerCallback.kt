package com.bralelio.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.velvarix.sketch.activities.ImageActivity
import d1.l3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.h1_2
import ta.b_2
import ta.c_2
import ta.m_2
import ta.o_2

class ImagePickerCallback(
    private val scope: CoroutineScope,
    private val cropper: m_2,
    private val context: Context,
    private val activity: NewSelectActivity,
    private val errorState: h1_2<b_2>,
    private val bitmapState: h1_2<l3_2>
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        onImageSelected(uri)
    }

    private fun onImageSelected(uri: Uri) {
        // Cropping and saving run as a coroutine in the supplied scope, not on the caller's stack.
        scope.launch {
            when (val result = o_2.e(cropper, uri, context)) {
                // This result leaves state and screen untouched.
                c_2.a_2.v -> {}
                is b_2 -> {
                    NewSelectActivity.setErrorState(errorState, result)
                }
                is c_2.b_2 -> {
                    NewSelectActivity.setBitmapState(bitmapState, result.a())
                    // The !! relies on setBitmapState having just stored result.a(); a null there
                    // throws.
                    val finalUri = NewSelectActivity.callSaveCroppedImage(
                        activity,
                        context,
                        NewSelectActivity.getBitmapState(bitmapState)!!
                    )
                    // A null URI means saving failed; the user gets a toast and no navigation.
                    if (finalUri != null) {
                        val intent = Intent(context, ImageActivity::class.java).apply {
                            // Uri.path may be null, and then ImageActivity receives a null path
                            // extra.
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
