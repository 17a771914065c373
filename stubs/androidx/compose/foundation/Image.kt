// Stand-in for Compose foundation's Image and clickable: Image records the painter's resource id and the
// modifier's click on the composer; clickable gives a Modifier carrying the click when enabled (bit 4 of
// the default mask: enabled left at its default, true).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Image(
    painter: Any, description: String?, modifier: Modifier, alignment: Any?, scale: Any, alpha: Float,
    filter: Any?, c: Composer, changed: Int, mask: Int
) {
    // Description, scale, alpha and filter are dropped here; Compose's Image uses them.
    val click = modifier.click
    c.tap(click ?: {}, click != null) { c.shown.add(painter) }
}

fun clickable(
    modifier: Modifier, source: MutableInteractionSource, indication: Any?, enabled: Boolean, label: String?,
    role: Any?, onClick: () -> Unit, mask: Int, o: Any?
) = Modifier(onClick.takeIf { mask and 4 != 0 || enabled })
