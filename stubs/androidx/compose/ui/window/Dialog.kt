// Stand-in for Compose UI's Dialog: it composes its content in place, as a node.
package androidx.compose.ui.window

import androidx.compose.runtime.Composer

fun Dialog(onDismissRequest: () -> Unit, content: (Composer, Int) -> Unit, c: Composer) = c.node { content(c, 0) }
