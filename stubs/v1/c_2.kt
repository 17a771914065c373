// Stand-in for Compose UI's painterResource (minified v1.c_2.d): the painter is the drawable's resource id.
package v1

import androidx.compose.runtime.Composer

object c_2 {
    fun d(id: Int, c: Composer, changed: Int): Any = id
}
