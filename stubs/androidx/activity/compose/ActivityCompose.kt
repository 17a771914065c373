// Stand-in for activity-compose: the remembered result launcher (handing on to a real androidx.activity
// ActivityResultLauncher from the activity's registry), setContent (the composer is the content view) and
// BackHandler (a callback on the activity's OnBackPressedDispatcher).
package androidx.activity.compose

import androidx.compose.runtime.Composer
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract

class ManagedActivityResultLauncher<I, O>(c: Composer, contract: ActivityResultContract<I, O>) {
    var onResult: (O) -> Unit = {}
    private val launcher = (c.context as ComponentActivity).activityResultRegistry
        .register("compose#" + System.identityHashCode(this), contract) { onResult(it) }
    fun launch(input: I) = launcher.launch(input)
}

private class BackHandlerCallback(var onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = onBack()
}

fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, c: Composer, changed: Int
): ManagedActivityResultLauncher<I, O> =
    c.remember { ManagedActivityResultLauncher(c, contract) }.also { it.onResult = onResult }

fun ComponentActivity.setContent(content: (Composer, Int) -> Unit) =
    setContentView(Composer(this, content).also { it.compose() })

fun BackHandler(onBack: () -> Unit, c: Composer) {
    // Compose's BackHandler removes its callback when it leaves the composition; this stub's
    // callback stays on the dispatcher.
    val callback = c.remember { BackHandlerCallback(onBack).also { (c.context as ComponentActivity).onBackPressedDispatcher.addCallback(it) } }
    callback.onBack = onBack
}
