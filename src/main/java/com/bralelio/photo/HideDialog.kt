/*
 * Zero-argument callback that passes sheetState and false to NewSelectActivity.setSheetState each
 * time it is invoked.
 */
package com.bralelio.photo

import androidx.compose.runtime.MutableState

class HideDialog(
    private val sheetState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        hideDialog()
    }

    private fun hideDialog() {
        NewSelectActivity.setSheetState(sheetState, false)
    }
}
