// Stand-in for activity-compose: the remembered result launcher (handing on to a real androidx.activity
// ActivityResultLauncher from the activity's registry), setContent (the composer is the content view) and
// BackHandler (a callback on the activity's OnBackPressedDispatcher).
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import l0.l_2

class ManagedActivityResultLauncher<I, O>(c: l_2, contract: ActivityResultContract<I, O>) {
    var onResult: (O) -> Unit = {}
    private val launcher = (c.context as ComponentActivity).activityResultRegistry
        .register("compose#" + System.identityHashCode(this), contract) { onResult(it) }
    fun launch(input: I) = launcher.launch(input)
}

private class BackHandlerCallback(var onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = onBack()
}

fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, c: l_2, changed: Int
): ManagedActivityResultLauncher<I, O> =
    c.remember { ManagedActivityResultLauncher(c, contract) }.also { it.onResult = onResult }

fun ComponentActivity.setContent(content: (l_2, Int) -> Unit) =
    setContentView(l_2(this, content).apply { compose() })

fun BackHandler(onBack: () -> Unit, c: l_2) {
    val callback = c.remember { BackHandlerCallback(onBack).also { (c.context as ComponentActivity).onBackPressedDispatcher.addCallback(it) } }
    callback.onBack = onBack
}
