package com.bralelio.photo

import l0.h1_2

internal class SetFlagTrueAction(private val flag : h1_2<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only ever sets true; nothing in this action resets the flag.
        NewSelectActivity.setLoadingState(flag, true)
    }
}
