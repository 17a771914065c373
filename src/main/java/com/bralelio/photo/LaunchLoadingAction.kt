package com.bralelio.photo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import j0.v0_2


internal class LaunchLoadingAction(
    private val scope : CoroutineScope,
    private val sheetState : v0_2,
    private val isLoading : MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        this.scope.launch {
            // The flag is set to true before sheetState.r() runs inside the launched coroutine.
            NewSelectActivity.setSheetState(isLoading, true)
            sheetState.r()
        }
    }
}
