// Stand-in for Compose UI's layout pieces: Layout's modifier materializer, MultiMeasureLayout (runs its
// content as a node) and ContentScale values. No measuring.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The returned lambda ignores its arguments, so no modifier is applied to any node.
 */
fun modifierMaterializerOf(modifier: Modifier): (Any, Composer, Int) -> Unit = { _, _, _ -> }

fun MultiMeasureLayout(modifier: Modifier, content: (Composer, Int) -> Unit, policy: Any?, c: Composer, changed: Int, default: Int) =
    c.node { content(c, 0) }

object ContentScale {
    val Crop: Any = "Crop"
    val Fit: Any = "Fit"
}
