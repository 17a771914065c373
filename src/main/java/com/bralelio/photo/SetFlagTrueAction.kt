/*
 * Callback that passes the held flag and true to NewSelectActivity.setLoadingState.
 */
package com.bralelio.photo

import androidx.compose.runtime.MutableState

internal class SetFlagTrueAction(private val flag : MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        NewSelectActivity.setLoadingState(flag, true)
    }
}
