package com.bralelio.photo

import ta.p_2

internal class DismissSheetAction(
    private val sheetState: p_2
) : () -> Unit {
    override fun invoke() {
        // No guard: every invoke reaches a(), even when called repeatedly.
        this.sheetState.a()
    }
}
