// Stand-in for the Compose runtime (androidx.compose.runtime) under its minified names: a composer that
// runs the content, keeps remembered values in slot order per group, and composes again on the main
// looper when a state it made changes. It draws nothing: it is a View only so the activity's view tree
// holds it, and it keeps what the composables show (texts, image ids) and their taps.
package l0

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

/** Composer, and the composition's host View. */
class l_2(context: Context, private val content: (l_2, Int) -> Unit) : View(context) {
    private class G(val key: Int) { val s = ArrayList<Any?>() }
    private val root = G(0)
    private var g = root
    private var i = 0
    private val stack = ArrayList<Pair<G, Int>>()
    private var pending = false

    /** What the last composition showed, in order: each text (String) and each image resource id (Int). */
    val shown = ArrayList<Any>()
    /** The enabled taps of the last composition, keyed by the first thing shown inside (text or image id). */
    val clicks = LinkedHashMap<Any, () -> Unit>()
    val texts get() = shown.filterIsInstance<String>()
    fun click(key: Any) = clicks.getValue(key).invoke()

    fun compose() {
        g = root; i = 0; stack.clear(); shown.clear(); clicks.clear()
        val outer = a.cur
        a.cur = this
        try { content(this, 1) } finally { a.cur = outer }
        contentDescription = texts.joinToString("\n")
    }

    fun recompose() {
        if (!pending) { pending = true; Handler(Looper.getMainLooper()).post { pending = false; compose() } }
    }

    /** Records a tap on what [content] shows. */
    fun tap(onClick: () -> Unit, enabled: Boolean, content: () -> Unit) {
        val n = shown.size
        content()
        if (enabled) clicks[shown.getOrElse(n) { n }] = onClick
    }

    fun r() = false
    fun z() {}
    fun e(key: Int) {
        var x = f()
        if (x !is G || x.key != key) { x = G(key); I(x) }
        stack.add(g to i); g = x; i = 0
    }
    fun M() { val (p, j) = stack.removeAt(stack.size - 1); g = p; i = j }
    fun q() = e(-1)
    fun N() = M()
    fun D(): Any = Unit
    fun v(): Any = e_2
    fun m() = false
    fun A(factory: () -> Any) {}
    fun F() {}
    fun f(): Any? = if (i < g.s.size) g.s[i++] else { g.s.add(a.Empty); i++; a.Empty }
    fun I(value: Any?) { g.s[i - 1] = value }
    fun t(value: Any?, block: (Any?, Any?) -> Unit) {}
    fun P(value: Any?): Boolean = (f() != value).also { if (it) I(value) }
    fun <T> remember(calc: () -> T): T {
        e(-492369756)
        var v = f()
        if (v === a.Empty) { v = calc(); I(v) }
        M()
        @Suppress("UNCHECKED_CAST") return v as T
    }

    companion object a {
        private val Empty = Any()
        internal var cur: l_2? = null
        fun a(): Any = Empty
    }
}

/** Applier. */
object e_2

/** MutableState: setting a new value composes its composer again. */
class h1_2<T>(v: T) {
    private val owner = l_2.cur
    var value = v
        set(x) { if (x != field) { field = x; owner?.recompose() } }
}

object c3_2 { fun <T> e(value: T, policy: Any?, mask: Int, o: Any?) = h1_2(value) }

object o_2 {
    fun I() = false
    fun U(key: Int, changed: Int, info: Int, name: String) {}
    fun T() {}
}

object i_2 {
    fun a(c: l_2, changed: Int) = 0
    fun b(): Nothing = throw IllegalStateException("Invalid applier")
}

object k3_2 {
    fun a(c: l_2) = c
    fun c(c: l_2, value: Any?, block: (Any?, Any?) -> Unit) = c.t(value, block)
}

object k2_2 {
    fun b(c: l_2): Any = c
    fun a(c: Any) = c
}
