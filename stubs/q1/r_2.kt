// Stand-in for Compose UI's layout pieces (minified q1): Layout's modifier materializer, MultiMeasureLayout
// (runs its content as a node) and ContentScale values. No measuring.
package q1

import androidx.compose.runtime.Composer
import androidx.compose.ui.e_2

object r_2 {
    fun c(modifier: e_2): (Any, Composer, Int) -> Unit = { _, _, _ -> }
    fun a(modifier: e_2, content: (Composer, Int) -> Unit, policy: Any?, c: Composer, changed: Int, d: Int) {
        c.startReusableNode()
        content(c, 0)
        c.endNode()
    }
}

class f_2 {
    companion object a {
        fun a(): Any = "Crop"
        fun b(): Any = "Fit"
    }
}
