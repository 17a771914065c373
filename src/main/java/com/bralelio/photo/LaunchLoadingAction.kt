package com.bralelio.photo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import j0.v0_2

import l0.h1_2

internal class LaunchLoadingAction(
    private val scope : CoroutineScope,
    private val sheetState : v0_2,
    private val isLoading : h1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        this.scope.launch {
            // The flag is set to true before sheetState.r() runs inside the launched coroutine.
            NewSelectActivity.setSheetState(isLoading, true)
            sheetState.r()
        }
    }
}
