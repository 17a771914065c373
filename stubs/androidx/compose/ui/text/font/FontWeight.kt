// Stand-in for Compose UI text's FontWeight: the weight value.
package androidx.compose.ui.text.font

object FontWeight {
    val SemiBold = 600
}
