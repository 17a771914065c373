// Stand-in for constraintlayout-compose (minified n2): the ConstraintLayout scope with its four references,
// constrainAs (runs the constraint block on a ConstrainScope), anchors, Dimension, Measurer and the
// semantics hook. Links and sizes are plain calls: no solving.
package n2

import androidx.compose.ui.e_2 as Modifier

class l_2 {
    private val refs = k_2()
    fun b() = 0
    fun c() {}
    fun f() = refs
    fun d(modifier: Modifier, ref: f_2, block: (e_2) -> Unit): Modifier {
        block(e_2())
        return modifier
    }
}

/** The references of createRefs(), the same ones on every composition. */
class k_2 {
    private val r = List(4) { f_2() }
    fun a() = r[0]
    fun b() = r[1]
    fun c() = r[2]
    fun d() = r[3]
}

/** A reference (or the parent); its anchors: a bottom, b end, d start, e top. */
open class f_2 {
    fun a(): Any = this
    fun b(): Any = this
    fun d(): Any = this
    fun e(): Any = this
}

class e_2 {
    fun g() = v_2()
    fun f() = a0_2()
    fun c() = a0_2()
    fun e() = f_2()
    fun i(width: Any) {}
    fun h(height: Any) {}
}

class v_2 {
    fun a(anchor: Any) {}
    object a_2 {
        fun a(v: v_2, anchor: Any, margin: Float, gone: Float, mask: Int, o: Any?) = v.a(anchor)
    }
}

class a0_2 {
    fun a(anchor: Any) {}
    object a_2 {
        fun a(v: a0_2, anchor: Any, margin: Float, gone: Float, mask: Int, o: Any?) = v.a(anchor)
    }
}

class t_2 {
    fun a(): Any = "fillToConstraints"
    fun b(): Any = "wrapContent"
    fun c(dp: Float): Any = dp
    companion object {
        val a_5 = t_2()
    }
}

class x_2

object z_2 {
    fun a(receiver: w1.x_2, measurer: x_2) {}
}
