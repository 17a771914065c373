// Stand-in for Compose UI's painterResource (minified v1.c_2.d): the painter is the drawable's resource id.
package v1

import l0.l_2

object c_2 {
    fun d(id: Int, c: l_2, changed: Int): Any = id
}
