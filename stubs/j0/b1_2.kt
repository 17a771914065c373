// Stand-in for Compose material3 (minified j0): Text, TextButton, IconButton, CircularProgressIndicator,
// SheetState, and the AlertDialog, Dialog and ModalBottomSheet the select screen shows. Nothing is drawn:
// texts and taps are recorded on the composer; a bit set in a $default mask means "left at its default"
// (enabled is then true).
package j0

import androidx.compose.runtime.Composer
import androidx.compose.ui.e_2

object b1_2 {
    fun b(
        text: String, modifier: e_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: Any?, c: Composer, changed: Int,
        changed1: Int, mask: Int
    ) {
        c.shown.add(text)
    }
}

object m_2 {
    fun a(
        onClick: () -> Unit, modifier: e_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, padding: Any?, source: Any?, content: (Any?, Composer, Int) -> Unit, c: Composer, changed: Int,
        mask: Int
    ) = c.tap(onClick, mask and 4 != 0 || enabled) { content(x.f0_2.a, c, 6) }
}

object a0_2 {
    fun a(
        onClick: () -> Unit, modifier: e_2, enabled: Boolean, colors: Any?, source: Any?,
        content: (Composer, Int) -> Unit, c: Composer, changed: Int, mask: Int
    ) = c.tap(onClick, mask and 4 != 0 || enabled) { content(c, 6) }
}

object o0_2 {
    fun a(modifier: e_2?, color: Long, width: Float, track: Long, cap: Int, c: Composer, changed: Int, mask: Int) {}
}

/** SheetState; show() has nothing to animate. */
class v0_2 {
    fun r() {}
}

/** AlertDialog (a), Dialog (b), ModalBottomSheet (c): each composes its content in place, as a node. */
object g_2 {
    fun a(onDismissRequest: () -> Unit, confirmButton: (Composer, Int) -> Unit, text: (Composer, Int) -> Unit, c: Composer) =
        node(c) { text(c, 0); confirmButton(c, 0) }

    fun b(onDismissRequest: () -> Unit, content: (Composer, Int) -> Unit, c: Composer) = node(c) { content(c, 0) }

    fun c(onDismissRequest: () -> Unit, state: v0_2, content: (Composer, Int) -> Unit, c: Composer) =
        node(c) { content(c, 0) }

    private fun node(c: Composer, content: () -> Unit) {
        c.startReusableNode()
        content()
        c.endNode()
    }
}
