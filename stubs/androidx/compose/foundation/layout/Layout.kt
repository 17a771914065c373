// Stand-in for Compose foundation layout: padding and size modifiers, Arrangement values, the Box, Column
// and Row measure policies and their scopes. Modifiers pass through unchanged and the rest are plain
// values: no layout math.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun padding(m: Modifier, all: Float) = m
fun padding(m: Modifier, horizontal: Float, vertical: Float) = m
fun padding(m: Modifier, horizontal: Float, vertical: Float, mask: Int, o: Any?) = m
fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, o: Any?) = m

fun fillMaxWidth(m: Modifier, fraction: Float, mask: Int, o: Any?) = m
fun width(m: Modifier, width: Float) = m
fun height(m: Modifier, height: Float) = m
fun size(m: Modifier, size: Float) = m

object Arrangement {
    val Center: Any = "Center"
    val SpaceEvenly: Any = "SpaceEvenly"
    val Top: Any = "Top"
    /**
     * Both forms return the bare space here, so the alignment is dropped; Compose's spacedBy
     * returns an Arrangement holding both.
     */
    fun spacedBy(space: Float): Any = space
    fun spacedBy(space: Float, alignment: Any): Any = space
}

fun rememberBoxMeasurePolicy(alignment: Any, propagateMinConstraints: Boolean, c: Composer, changed: Int): Any = "Box"
fun columnMeasurePolicy(arrangement: Any, alignment: Any, c: Composer, changed: Int): Any = "Column"
fun rowMeasurePolicy(arrangement: Any, alignment: Any, c: Composer, changed: Int): Any = "Row"

object BoxScopeInstance {
    fun align(modifier: Modifier, alignment: Any) = modifier
}

object ColumnScopeInstance {
    fun align(modifier: Modifier, alignment: Any) = modifier
}

object RowScopeInstance
