/*
 * Shows the picture named by the image_uri extra beneath the grid view that activity_camera
 * declares.
 */
package com.bralelio.photo

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.velvarix.sketch.photo.R

/**
 * Sketch Overlay: the picked picture with a CustomGridView over it, declared in the layout.
 */
class CameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        // A content or file Uri string; a picture that can't be read leaves the grid alone on screen.
        val bitmap = runCatching {
            // Without the extra, Uri.parse throws as well, and runCatching turns that into a null
            // bitmap, which leaves the ImageView empty.
            contentResolver.openInputStream(Uri.parse(intent.getStringExtra("image_uri")))
                ?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
        findViewById<ImageView>(R.id.image).setImageBitmap(bitmap)
    }
}
