// Stand-in for Compose foundation layout (minified androidx.compose.foundation.layout): padding, size,
// Box's measure policy and BoxScope. Modifiers pass through unchanged: no layout math.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.e_2

object h_2 {
    fun i(m: e_2, all: Float) = m
    fun j(m: e_2, horizontal: Float, vertical: Float) = m
    fun k(m: e_2, horizontal: Float, vertical: Float, mask: Int, o: Any?) = m
    fun m(m: e_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int, o: Any?) = m
}

object k_2 {
    fun g(m: e_2, fraction: Float, mask: Int, o: Any?) = m
    fun i(m: e_2, width: Float) = m
    fun h(m: e_2, height: Float) = m
    fun m(m: e_2, size: Float) = m
}

object b_2 {
    fun g(alignment: Any, propagate: Boolean, c: Composer, changed: Int): Any = "Box"
}

class d_2 {
    companion object a {
        fun a(m: e_2, alignment: Any) = m
    }
}
