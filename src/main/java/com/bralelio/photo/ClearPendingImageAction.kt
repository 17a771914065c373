package com.bralelio.photo

import l0.h1_2
import ta.b_2

internal class ClearPendingImageAction(
    private val pendingImage: h1_2<b_2?>
) : () -> Unit {
    override fun invoke() {
        // Passing null to setErrorState clears any pending error result.
        NewSelectActivity.setErrorState(pendingImage, null)
    }
}
