package com.bralelio.photo

import l0.h1_2

class DismissState(
    private val sheetState: h1_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        hideDialog()
    }

    private fun hideDialog() {
        // Only hides the sheet; unlike HideAndFinish, the activity stays open.
        NewSelectActivity.setSheetState(sheetState, false)
    }
}
