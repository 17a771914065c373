// Stand-in for Compose UI's layout pieces (minified q1): Layout's modifier materializer, MultiMeasureLayout
// (runs its content as a node) and ContentScale values. No measuring.
package q1

import androidx.compose.ui.e_2
import l0.l_2

object r_2 {
    fun c(modifier: e_2): (Any, l_2, Int) -> Unit = { _, _, _ -> }
    fun a(modifier: e_2, content: (l_2, Int) -> Unit, policy: Any?, c: l_2, changed: Int, d: Int) {
        c.q()
        content(c, 0)
        c.N()
    }
}

class f_2 {
    companion object a {
        fun a(): Any = "Crop"
        fun b(): Any = "Fit"
    }
}
