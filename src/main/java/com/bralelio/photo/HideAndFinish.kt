package com.bralelio.photo

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Context

class HideAndFinish(
    private val context: Context,
    private val sheetState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        hideDialogAndFinish()
    }

    /**
     * The sheet is hidden first; a context that is not an Activity only hides it.
     */
    private fun hideDialogAndFinish() {
        NewSelectActivity.setSheetState(sheetState, false)
        (context as? Activity)?.finish()
    }
}
