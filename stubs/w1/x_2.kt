// Stand-in for Compose UI semantics (minified w1): the property receiver and Modifier.semantics, which runs
// its block at once.
package w1

import androidx.compose.ui.e_2

class x_2

object l_2 {
    fun d(modifier: e_2, merge: Boolean, properties: (x_2) -> Unit, mask: Int, o: Any?): e_2 {
        properties(x_2())
        return modifier
    }
}
