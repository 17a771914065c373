// Stand-in for Compose UI semantics: the property receiver and Modifier.semantics, which runs its block
// at once.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

class SemanticsPropertyReceiver

/**
 * mergeDescendants is ignored and the modifier comes back unchanged.
 */
fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit, mask: Int, o: Any?): Modifier {
    properties(SemanticsPropertyReceiver())
    return modifier
}
