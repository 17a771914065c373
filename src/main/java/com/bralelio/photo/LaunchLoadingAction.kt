package com.bralelio.photo

import hc.g_2
import hc.l0_2

import j0.v0_2

import l0.h1_2

internal class LaunchLoadingAction(
    private val scope : l0_2,
    private val sheetState : v0_2,
    private val isLoading : h1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        g_2.d(this.scope, null, null, {
            // The flag is set to true before sheetState.r() runs inside the launched coroutine.
            NewSelectActivity.setSheetState(isLoading, true)
            sheetState.r()
        }, 3, null)
    }
}
