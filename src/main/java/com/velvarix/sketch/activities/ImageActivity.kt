/*
 * Shows the picture at the path extra, turned by the orientation extra, and opens
 * SketchEdit_Activity on the unturned file as a pencil or a colour sketch.
 */
package com.velvarix.sketch.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velvarix.sketch.photo.R
import java.io.File

class ImageActivity : AppCompatActivity() {

    /**
     * Both buttons open the editor on the same file; only the sketch kind differs.
     */
    fun openSketchEdit(imageUri: Uri, isSketchColored: Boolean) {
        // The file Uri goes in as the intent's data, and the sketch kind as the isSketchColored
        // boolean extra.
        val intent = Intent(this, SketchEdit_Activity::class.java)
        intent.data = imageUri
        intent.putExtra("isSketchColored", isSketchColored)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)
        val path = intent.getStringExtra("path")
        // The orientation is written as a Float extra, so it must be read as one.
        val orientation = intent.getFloatExtra("orientation", 0f)

        // A null path, a missing file and an undecodable one all end up as a null bitmap.
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        if (path == null || bitmap == null) {
            Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show()
            // finish only schedules the close, so the return is what skips the rest of onCreate.
            finish()
            return
        }
        val matrix = Matrix()
        // Turns by degrees: 90 on a 400x300 picture gives a 300x400 bitmap, and 0 leaves it as it
        // is; the true flag smooths the resampling.
        matrix.postRotate(orientation)
        findViewById<ImageView>(R.id.image).setImageBitmap(
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        )

        // Built from the path rather than from the turned bitmap, so the editor gets the file as
        // it is stored.
        val imageUri = Uri.fromFile(File(path))
        findViewById<Button>(R.id.pencil_sketch).setOnClickListener { openSketchEdit(imageUri, false) }
        findViewById<Button>(R.id.color_sketch).setOnClickListener { openSketchEdit(imageUri, true) }
    }
}
