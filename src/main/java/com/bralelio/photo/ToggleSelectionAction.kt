/*
 * Callback that launches camera capture when NewSelectActivity.hasCameraPermission reports
 * permission, and otherwise requests camera permission.
 */
package com.bralelio.photo

internal class ToggleSelectionAction(private val activity : NewSelectActivity) : () -> Unit {
    override fun invoke() {
        if (NewSelectActivity.hasCameraPermission(activity)) {
            NewSelectActivity.launchCameraCapture(activity)
        } else {
            NewSelectActivity.requestCameraPermission(activity)
        }
    }
}
