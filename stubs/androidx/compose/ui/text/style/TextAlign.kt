// Stand-in for Compose UI text's TextAlign: a boxed Int.
package androidx.compose.ui.text.style

class TextAlign(val value: Int) {
    companion object {
        val Center = TextAlign(3)
    }
}
