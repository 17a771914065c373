// Stand-in for Compose material3: Text, TextButton, IconButton, CircularProgressIndicator, SheetState,
// and the AlertDialog and ModalBottomSheet the select screen shows. Nothing is drawn: texts and taps are
// recorded on the composer; a bit set in a $default mask means "left at its default" (enabled is then
// true).
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: Any?, c: Composer, changed: Int,
    changed1: Int, mask: Int
) {
    c.shown.add(text)
}

fun TextButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
    border: Any?, padding: Any?, source: Any?, content: (Any?, Composer, Int) -> Unit, c: Composer, changed: Int,
    mask: Int
) = c.tap(onClick, mask and 4 != 0 || enabled) { content(RowScopeInstance, c, 6) }

fun IconButton(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: Any?, source: Any?,
    content: (Composer, Int) -> Unit, c: Composer, changed: Int, mask: Int
) = c.tap(onClick, mask and 4 != 0 || enabled) { content(c, 6) }

/**
 * Draws nothing and records nothing on the composer, so no text or image id goes into shown, where
 * Material3 draws a progress indicator.
 */
fun CircularProgressIndicator(modifier: Modifier?, color: Long, width: Float, track: Long, cap: Int, c: Composer, changed: Int, mask: Int) {}

/** show() has nothing to animate. */
class SheetState {
    fun show() {}
}

/** Each composes its content in place, as a node. */
fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: (Composer, Int) -> Unit, text: (Composer, Int) -> Unit, c: Composer) =
    c.node { text(c, 0); confirmButton(c, 0) }

fun ModalBottomSheet(onDismissRequest: () -> Unit, state: SheetState, content: (Composer, Int) -> Unit, c: Composer) =
    c.node { content(c, 0) }
