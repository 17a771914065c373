// Stand-in for Compose UI's Modifier (minified androidx.compose.ui.e_2): it only carries a click, if any.
package androidx.compose.ui

open class e_2(val click: (() -> Unit)? = null) {
    companion object {
        val a_5 = e_2()
    }
}
