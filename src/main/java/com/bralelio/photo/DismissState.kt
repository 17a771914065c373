/*
 * Callback that, each time it is invoked, passes sheetState and false to
 * NewSelectActivity.setSheetState.
 */
package com.bralelio.photo

import androidx.compose.runtime.MutableState

class DismissState(
    private val sheetState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        hideDialog()
    }

    private fun hideDialog() {
        NewSelectActivity.setSheetState(sheetState, false)
    }
}
