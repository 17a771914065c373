/*
 * Callback that first passes sheetState and false to NewSelectActivity.setSheetState, then
 * finishes the context only if it is an Activity.
 */
package com.bralelio.photo

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState

class HideAndFinish(
    private val context: Context,
    private val sheetState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        hideDialogAndFinish()
    }

    private fun hideDialogAndFinish() {
        NewSelectActivity.setSheetState(sheetState, false)
        (context as? Activity)?.finish()
    }
}
