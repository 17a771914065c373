// Stand-in for Compose foundation's Image (minified u.t_2.a): records the painter's resource id and the
// modifier's click on the composer.
package u

import androidx.compose.runtime.Composer
import androidx.compose.ui.e_2

object t_2 {
    fun a(
        painter: Any, description: String?, modifier: e_2, alignment: Any?, scale: Any, alpha: Float,
        filter: Any?, c: Composer, changed: Int, mask: Int
    ) {
        val click = modifier.click
        c.tap(click ?: {}, click != null) { c.shown.add(painter) }
    }
}
