/*
 * Callback that, when invoked, hands the held error state and null to
 * NewSelectActivity.setErrorState.
 */
package com.bralelio.photo

import androidx.compose.runtime.MutableState
import com.mr0xf00.easycrop.CropError

internal class ClearPendingImageAction(
    private val pendingImage: MutableState<CropError?>
) : () -> Unit {
    override fun invoke() {
        NewSelectActivity.setErrorState(pendingImage, null)
    }
}
