package za

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * The select screen's constant composable contents: the button labels and the crop error message.
 */
class y_2 {
    private fun text(s: String, c: Composer) =
        Text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070)

    private val ok: (Any?, Composer, Int) -> Unit = { _, c, _ -> text("OK", c) }
    private val camera: (Composer, Int) -> Unit = { c, _ -> text("Camera", c) }
    private val gallery: (Composer, Int) -> Unit = { c, _ -> text("Gallery", c) }
    private val yes: (Any?, Composer, Int) -> Unit = { _, c, _ -> text("Yes", c) }
    private val no: (Any?, Composer, Int) -> Unit = { _, c, _ -> text("No", c) }
    private val cropError: (Composer, Int) -> Unit = { c, _ -> text("The image could not be loaded", c) }

    fun a() = ok
    fun b() = camera
    fun c() = gallery
    fun d() = yes
    fun e() = no
    fun f() = cropError

    companion object {
        val a_5 = y_2()
    }
}
