// Stand-in for Compose foundation's clickable (minified androidx.compose.foundation.e_2.c): a Modifier
// carrying the click when enabled (bit 4 of the default mask: enabled left at its default, true).
package androidx.compose.foundation

object e_2 {
    fun c(
        modifier: androidx.compose.ui.e_2, source: w.m_2, indication: Any?, enabled: Boolean, label: String?,
        role: Any?, onClick: () -> Unit, mask: Int, o: Any?
    ) = androidx.compose.ui.e_2(onClick.takeIf { mask and 4 != 0 || enabled })
}
