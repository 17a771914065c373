package com.bralelio.photo

import l0.h1_2

class HideDialog(
    private val sheetState: h1_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        hideDialog()
    }

    private fun hideDialog() {
        // Same effect as DismissState: hides the sheet and leaves the activity running.
        NewSelectActivity.setSheetState(sheetState, false)
    }
}
