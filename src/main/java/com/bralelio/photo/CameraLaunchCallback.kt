/*
 * Receives a possibly null image Uri and, only when it is non-null, starts CameraActivity with the
 * Uri's string form in the "image_uri" extra.
 */
package com.bralelio.photo

import android.content.Context
import android.content.Intent
import android.net.Uri

class CameraLaunchCallback(
    private val context: Context
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        onImagePicked(uri)
    }

    private fun onImagePicked(uri: Uri?) {
        uri?.let {
            val intent = Intent(context, CameraActivity::class.java).apply {
                putExtra("image_uri", it.toString())
            }
            context.startActivity(intent)
        }
    }
}
