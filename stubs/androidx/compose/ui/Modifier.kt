// Stand-in for Compose UI's Modifier and Alignment values: the Modifier only carries a click, if any;
// the alignments are plain named values, no layout.
package androidx.compose.ui

open class Modifier(val click: (() -> Unit)? = null) {
    companion object : Modifier()
}

object Alignment {
    val Center: Any = "Center"
    val CenterHorizontally: Any = "CenterHorizontally"
    val CenterVertically: Any = "CenterVertically"
    val Start: Any = "Start"
    val Top: Any = "Top"
    val CenterStart: Any = "CenterStart"
}

object AbsoluteAlignment {
    val Left: Any = "Left"
}
