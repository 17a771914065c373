// Stand-in for Compose foundation's MutableInteractionSource and its factory.
package androidx.compose.foundation.interaction

/**
 * Empty here; Compose's interface has interactions, emit and tryEmit.
 */
interface MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {}
