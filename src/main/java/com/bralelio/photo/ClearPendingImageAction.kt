package com.bralelio.photo

import l0.h1_2
import com.mr0xf00.easycrop.CropError

internal class ClearPendingImageAction(
    private val pendingImage: h1_2<CropError?>
) : () -> Unit {
    override fun invoke() {
        // Passing null to setErrorState clears any pending error result.
        NewSelectActivity.setErrorState(pendingImage, null)
    }
}
