package com.bralelio.photo

import android.net.Uri
import b.g_2

class GalleryPickClick(
    private val activity: NewSelectActivity,
    private val pickLauncher: g_2<String, Uri>
) : () -> Unit {

    override fun invoke() {
        pickImage()
    }

    private fun pickImage() {
        // Without storage permission the picker never opens; the permission request is retried
        // instead.
        if (NewSelectActivity.hasStoragePermission(activity)) {
            pickLauncher.a("image/*")
        } else {
            NewSelectActivity.callRequestCameraPermissionRetry(activity)
        }
    }
}
