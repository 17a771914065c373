/*
 * Semantics block that, when applied, stores the given Measurer in the receiver's
 * designInfoProvider property and sets nothing else.
 */
package com.bralelio.photo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsBlock(
    private val props: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        applySemantics(scope)
    }

    private fun applySemantics(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = props
    }
}
