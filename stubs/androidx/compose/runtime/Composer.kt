// Stand-in for the Compose runtime: a composer that runs the content, keeps remembered values in slot
// order per group, and composes again on the main looper when a state it made changes. It draws nothing:
// it is a View only so the activity's view tree holds it, and it keeps what the composables show (texts,
// image ids) and their taps.
package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

/** Composer, and the composition's host View. */
class Composer(context: Context, private val content: (Composer, Int) -> Unit) : View(context) {
    private class Group(val key: Int) { val slots = ArrayList<Any?>() }
    private val root = Group(0)
    private var group = root
    private var slot = 0
    private val stack = ArrayList<Pair<Group, Int>>()
    private var pending = false

    /** What the last composition showed, in order: each text (String) and each image resource id (Int). */
    val shown = ArrayList<Any>()
    /** The enabled taps of the last composition, keyed by the first thing shown inside (text or image id). */
    val clicks = LinkedHashMap<Any, () -> Unit>()
    val texts get() = shown.filterIsInstance<String>()
    fun click(key: Any) = clicks.getValue(key).invoke()

    fun compose() {
        group = root; slot = 0; stack.clear(); shown.clear(); clicks.clear()
        val outer = current
        current = this
        try { content(this, 1) } finally { current = outer }
        contentDescription = texts.joinToString("\n")
    }

    fun recompose() {
        if (!pending) { pending = true; Handler(Looper.getMainLooper()).post { pending = false; compose() } }
    }

    /** Composes [content] in place, as a node. */
    fun node(content: () -> Unit) {
        startReusableNode()
        content()
        endNode()
    }

    /** Records a tap on what [content] shows. */
    fun tap(onClick: () -> Unit, enabled: Boolean, content: () -> Unit) {
        val n = shown.size
        content()
        if (enabled) clicks[shown.getOrElse(n) { n }] = onClick
    }

    /**
     * Always false, so every composable runs in full on every composition, where the real Composer
     * can skip a group whose inputs are unchanged.
     */
    val skipping get() = false
    fun skipToGroupEnd() {}
    fun startReplaceableGroup(key: Int) {
        var next = rememberedValue()
        if (next !is Group || next.key != key) { next = Group(key); updateRememberedValue(next) }
        stack.add(group to slot); group = next; slot = 0
    }
    fun endReplaceableGroup() { val (parent, at) = stack.removeAt(stack.size - 1); group = parent; slot = at }
    fun startReusableNode() = startReplaceableGroup(-1)
    fun endNode() = endReplaceableGroup()
    val currentCompositionLocalMap: Any get() = Unit
    val applier: Any get() = Applier
    val inserting get() = false
    fun createNode(factory: () -> Any) {}
    fun useNode() {}
    fun rememberedValue(): Any? =
        if (slot < group.slots.size) group.slots[slot++] else { group.slots.add(Empty); slot++; Empty }
    fun updateRememberedValue(value: Any?) { group.slots[slot - 1] = value }
    fun apply(value: Any?, block: (Any?, Any?) -> Unit) {}
    fun changed(value: Any?): Boolean = (rememberedValue() != value).also { if (it) updateRememberedValue(value) }
    fun <T> remember(calculation: () -> T): T {
        startReplaceableGroup(-492369756)
        var value = rememberedValue()
        if (value === Empty) { value = calculation(); updateRememberedValue(value) }
        endReplaceableGroup()
        @Suppress("UNCHECKED_CAST") return value as T
    }

    companion object {
        val Empty = Any()
        internal var current: Composer? = null
    }
}

object Applier

/** Setting a new value composes its composer again. */
class MutableState<T>(v: T) {
    /**
     * Only the composer that was composing when the state was made is recomposed, and a state made
     * outside any composition recomposes nothing; Compose's snapshot state invalidates every scope
     * that read it.
     */
    private val owner = Composer.current
    var value = v
        set(x) { if (x != field) { field = x; owner?.recompose() } }
}

fun <T> mutableStateOf(value: T) = MutableState(value)

fun isTraceInProgress() = false
fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {}
fun traceEventEnd() {}

fun getCurrentCompositeKeyHash(composer: Composer, changed: Int) = 0
fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

object Updater {
    fun `constructor-impl`(composer: Composer) = composer
    fun `set-impl`(composer: Composer, value: Any?, block: (Any?, Any?) -> Unit) = composer.apply(value, block)
}

object SkippableUpdater {
    fun `constructor-impl`(composer: Composer): Any = composer
    fun `box-impl`(updater: Any) = updater
}
