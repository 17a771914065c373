/*
 * Builds the select screen by calling the Composer directly. Remembered holders for the cropper,
 * crop error, cropped bitmap and exit sheet drive three optional overlays drawn after the main
 * layout. A shot goes through launchCameraCapture, which creates a cache file, stores it in
 * tempFile and launches TakePicture with its FileProvider Uri. The result callback reads tempFile
 * back and passes that Uri, the cropper and the states to TempCameraResultHandler in a coroutine.
 * The companion holds the permission checks and requests, plain state setters and the JPEG writer,
 * each taking the activity or state explicitly.
 */
package com.bralelio.photo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.mr0xf00.easycrop.CropError
import com.mr0xf00.easycrop.CropperLoading
import com.mr0xf00.easycrop.ImageCropper
import com.mr0xf00.easycrop.rememberImagePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * The select screen: take a photo or pick one (both cropped, then opened in ImageActivity), or pick a
 * picture for the sketch overlay (CameraActivity). Back asks before leaving.
 */
class NewSelectActivity : ComponentActivity() {
    // The file the camera writes the photo into, and the launcher that asks for it.
    private var tempFile: File? = null
    /**
     * Set while MyComposeLayout composes and null before that, so a capture started earlier only
     * creates the temp file.
     */
    private var cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(OnCreateContent(this))
    }

    @Suppress("UNCHECKED_CAST")
    fun MyComposeLayout(c: Composer, changed: Int) {
        // Opens the outer group that the last endReplaceableGroup closes; each start must be
        // matched by exactly one end, in nesting order, or the composer's groups go out of step.
        c.startReplaceableGroup(-1288513123)
        // remember keeps these across recompositions; without it, each recomposition would get a
        // new cropper and lose the error, bitmap and sheet state.
        val scope: CoroutineScope = c.remember { MainScope() }
        val cropper = c.remember { ImageCropper() }
        val cropError = c.remember { mutableStateOf<CropError?>(null) }
        val croppedBitmap = c.remember { mutableStateOf<ImageBitmap?>(null) }
        val showExitSheet = c.remember { mutableStateOf(false) }
        val sheetState = c.remember { SheetState() }
        // The picker callback takes the same two states, typed without null.
        val picker = rememberImagePicker(
            ImagePickerCallback(scope, cropper, this, this, cropError as MutableState<CropError>, croppedBitmap as MutableState<ImageBitmap>),
            c, 0
        )
        // GetContent hands the picked content Uri, or null when the picker is cancelled, to
        // CameraLaunchCallback.
        val pickLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), CameraLaunchCallback(this), c, 0)
        cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(), { saved: Boolean ->
            val file = tempFile
            // Runs only when the camera reports a saved photo and a file was prepared; the Uri
            // rebuilt from tempFile equals the one handed to the camera.
            if (saved && file != null) scope.launch {
                TempCameraResultHandler(cropper, uriOf(file), this@NewSelectActivity, this@NewSelectActivity, cropError, croppedBitmap)
            }
        }, c, 0)
        // Takes over the back press while this screen is composed, so back does not finish the
        // activity directly.
        BackHandler(LaunchLoadingAction(scope, sheetState, showExitSheet), c)

        // ConstraintLayout(Modifier): its helpers never change here, so nothing asks for a new measure.
        val measurer = c.remember { Measurer() }
        val constraintScope = c.remember { ConstraintLayoutScope() }
        MultiMeasureLayout(
            semantics(Modifier, false, SemanticsBlock(measurer), 1, null),
            ComposeLayout(constraintScope, 0, {}, this, picker, pickLauncher), null, c, 48, 0
        )

        // LoadingDialog
        c.startReplaceableGroup(-1746271574)
        val status = cropper.loadingStatus
        // Shown while the cropper reports a loading status; the empty dismiss lambda means the
        // user cannot close it.
        if (status != null) Dialog({}, LoadingDialogContent(this, status, 7), c)
        c.endReplaceableGroup()
        // CropErrorDialog
        c.startReplaceableGroup(-1746271575)
        if (cropError.value != null) {
            // One action serves as the dismiss request and is also handed to the dialog's
            // contents, so both ways of closing take the same path.
            val clear = ClearPendingImageAction(cropError)
            AlertDialog(clear, CropErrorDialogContent(clear, 0x16), ComposableSingletons.cropErrorText, c)
        }
        c.endReplaceableGroup()
        // ExitConfirmationBottomSheet
        c.startReplaceableGroup(-1746271576)
        // Stays composed while showExitSheet is true; DismissState and HideDialog get the same
        // flag, and HideAndFinish gets the activity as well.
        if (showExitSheet.value) ModalBottomSheet(
            DismissState(showExitSheet), sheetState,
            ExitSheetContent(HideAndFinish(this, showExitSheet), 0x16, HideDialog(showExitSheet)), c
        )
        c.endReplaceableGroup()
        c.endReplaceableGroup()
    }

    /**
     * A when used as an expression must be exhaustive, so PreparingImage is the only
     * CropperLoading case; a new case needs a branch here before this compiles.
     */
    fun getStatusMessage(status: CropperLoading, c: Composer, changed: Int): String = when (status) {
        CropperLoading.PreparingImage -> "Preparing image..."
    }

    /**
     * Returns the temp file's path only when uri is the FileProvider Uri of the current capture
     * file; any other Uri, or no capture yet, gives null.
     */
    fun resolveFilePath(uri: Uri): String? = tempFile?.takeIf { uriOf(it) == uri }?.path

    private fun uriOf(file: File): Uri = FileProvider.getUriForFile(this, AUTHORITY, file)

    companion object {
        private const val AUTHORITY = "com.velvarix.sketch.photo.fileprovider"
        // READ_MEDIA_IMAGES from API 33 (TIRAMISU) on, READ_EXTERNAL_STORAGE below that; the
        // getter checks the level on each access.
        private val imagePermission
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE

        fun setLoadingState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun setSheetState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun <T : CropError?> setErrorState(state: MutableState<T>, value: T) { state.value = value }
        fun <T : ImageBitmap?> setBitmapState(state: MutableState<T>, value: T) { state.value = value }
        fun getBitmapState(state: MutableState<out ImageBitmap?>): ImageBitmap? = state.value

        /** Writes the bitmap as a JPEG in the cache; its file Uri, or null when that fails. */
        fun saveCroppedImage(activity: NewSelectActivity, context: Context, bitmap: ImageBitmap): Uri? = try {
            val file = File(context.cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
            // JPEG at quality 95; compress reports false when it cannot encode, and use closes the
            // stream on both paths before the Uri is built.
            val saved = FileOutputStream(file).use { bitmap.asAndroidBitmap().compress(Bitmap.CompressFormat.JPEG, 95, it) }
            if (saved) Uri.fromFile(file) else null
        } catch (e: java.io.IOException) {
            null
        }

        private fun granted(activity: NewSelectActivity, permission: String) =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

        fun hasCameraPermission(activity: NewSelectActivity) = granted(activity, Manifest.permission.CAMERA)
        fun hasStoragePermission(activity: NewSelectActivity) = granted(activity, imagePermission)

        // Request codes 1 (camera) and 2 (images) tell the two requests apart in the permission
        // result.
        fun requestCameraPermission(activity: NewSelectActivity) =
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1)

        // Called by the overlay box when the image permission is missing: it asks for that one again.
        fun requestStoragePermission(activity: NewSelectActivity) =
            ActivityCompat.requestPermissions(activity, arrayOf(imagePermission), 2)

        fun launchCameraCapture(activity: NewSelectActivity) {
            // A new file for every shot; createTempFile throws IOException if the cache directory
            // cannot be written.
            val file = File.createTempFile("camera_", ".jpg", activity.cacheDir)
            // Must be stored before the launch, because the TakePicture callback and
            // resolveFilePath read tempFile back.
            activity.tempFile = file
            activity.cameraLauncher?.launch(activity.uriOf(file))
        }
    }
}
