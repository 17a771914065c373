// Stand-in for activity-compose (minified b): the remembered result launcher (handing on to a real
// androidx.activity ActivityResultLauncher from the activity's registry), setContent (the composer is the
// content view) and BackHandler (a callback on the activity's OnBackPressedDispatcher).
package b

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import l0.l_2

class g_2<I, O>(c: l_2, contract: ActivityResultContract<I, O>) {
    var onResult: (O) -> Unit = {}
    private val launcher = (c.context as ComponentActivity).activityResultRegistry
        .register("compose#" + System.identityHashCode(this), contract) { onResult(it) }
    fun a(input: I) = launcher.launch(input)
}

class d_2(var onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = onBack()
}

object c_2 {
    /** rememberLauncherForActivityResult */
    fun <I, O> a(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, c: l_2, changed: Int): g_2<I, O> =
        c.remember { g_2(c, contract) }.also { it.onResult = onResult }

    /** setContent */
    fun b(activity: ComponentActivity, content: (l_2, Int) -> Unit) =
        activity.setContentView(l_2(activity, content).apply { compose() })

    /** BackHandler */
    fun d(onBack: () -> Unit, c: l_2) {
        val callback = c.remember { d_2(onBack).also { (c.context as ComponentActivity).onBackPressedDispatcher.addCallback(it) } }
        callback.onBack = onBack
    }
}
