package com.bralelio.photo

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchLoadingAction(
    private val scope : CoroutineScope,
    private val sheetState : SheetState,
    private val showSheet : MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        this.scope.launch {
            // The flag is set to true before sheetState.show() runs inside the launched coroutine.
            NewSelectActivity.setSheetState(showSheet, true)
            sheetState.show()
        }
    }
}
