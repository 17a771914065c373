package com.bralelio.photo

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class GalleryPickClick(
    private val activity: NewSelectActivity,
    private val pickLauncher: ManagedActivityResultLauncher<String, Uri>
) : () -> Unit {

    override fun invoke() {
        pickImage()
    }

    private fun pickImage() {
        // Without storage permission the picker never opens; the permission request is retried
        // instead.
        if (NewSelectActivity.hasStoragePermission(activity)) {
            pickLauncher.launch("image/*")
        } else {
            NewSelectActivity.requestStoragePermission(activity)
        }
    }
}
