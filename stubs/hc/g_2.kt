// Stand-in for kotlinx.coroutines under its minified names (hc): CoroutineScope itself, and launch.
package hc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

typealias l0_2 = CoroutineScope

object g_2 {
    fun d(scope: l0_2, context: CoroutineContext?, start: CoroutineStart?, block: suspend l0_2.() -> Unit, mask: Int, o: Any?) =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
