// Stand-in for Compose foundation layout (minified x): Arrangement values, Column/Row measure policies and
// the Column/Row scopes. Plain values; no measuring.
package x

import androidx.compose.runtime.Composer
import androidx.compose.ui.e_2

class b_2 {
    companion object a {
        fun b(): Any = "Center"
        fun d(): Any = "SpaceEvenly"
        fun f(): Any = "Top"
        fun m(space: Float): Any = space
        fun o(space: Float, alignment: Any): Any = space
    }
}

object g_2 {
    fun a(arrangement: Any, alignment: Any, c: Composer, changed: Int): Any = "Column"
}

object d0_2 {
    fun a(arrangement: Any, alignment: Any, c: Composer, changed: Int): Any = "Row"
}

class i_2 {
    companion object a {
        fun c(modifier: e_2, alignment: Any) = modifier
    }
}

class f0_2 {
    companion object a
}
