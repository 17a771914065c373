package com.bralelio.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.velvarix.sketch.activities.ImageActivity
import d1.l3_2
import l0.h1_2
import ta.b_2
import ta.c_2
import ta.m_2
import ta.o_2

internal suspend fun TempCameraResultHandler(
    loader : m_2,
    tempCameraUri : Uri,
    context : Context,
    activity : NewSelectActivity,
    pendingImage: h1_2<b_2?>,
    croppedBitmap : h1_2<l3_2?>
) {
    val result = o_2.e(loader, tempCameraUri, context)
    // Both c_2.a_2.v and unlisted results leave state untouched.
    when (result) {
        c_2.a_2.v -> Unit
        is b_2 -> NewSelectActivity.setErrorState(pendingImage, result)
        is c_2.b_2 -> {
            // The bitmap is stored before the path lookup, so it stays set when the toast branch
            // runs.
            NewSelectActivity.setBitmapState(croppedBitmap, result.a())
            // Resolve the file path behind the captured image URI
            val imagePath = activity.resolveFilePath(tempCameraUri)
            if (imagePath != null) {
                // Open the image screen with the resolved path
                val intent = Intent(context, ImageActivity::class.java).apply {
                    putExtra("path", imagePath)
                    // 0f is stored as a Float extra, so the reader must fetch a float.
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
