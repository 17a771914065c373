// Stand-in for constraintlayout-compose: the ConstraintLayout scope with its four references, constrainAs
// (runs the constraint block on a ConstrainScope), anchors, Dimension, Measurer and the semantics hook.
// Links and sizes are plain calls: no solving.
package androidx.constraintlayout.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ConstraintLayoutScope {
    private val refs = ConstrainedLayoutReferences()
    val helpersHashCode get() = 0
    fun reset() {}
    fun createRefs() = refs
    /**
     * Returns the modifier unchanged, with ref never attached to it, where
     * constraintlayout-compose adds the constraints to the modifier.
     */
    fun constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: (ConstrainScope) -> Unit): Modifier {
        constrainBlock(ConstrainScope())
        return modifier
    }
}

/** The references of createRefs(), the same ones on every composition. */
class ConstrainedLayoutReferences {
    private val references = List(4) { ConstrainedLayoutReference() }
    operator fun component1() = references[0]
    operator fun component2() = references[1]
    operator fun component3() = references[2]
    operator fun component4() = references[3]
}

/** A reference (or the parent) and its anchors. */
open class ConstrainedLayoutReference {
    val bottom: Any get() = this
    val end: Any get() = this
    val start: Any get() = this
    val top: Any get() = this
}

class ConstrainScope {
    val top = HorizontalAnchorable()
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    val parent = ConstrainedLayoutReference()
    var width: Any = Dimension.wrapContent
    var height: Any = Dimension.wrapContent
}

class HorizontalAnchorable {
    fun linkTo(anchor: Any, margin: Float = 0f, goneMargin: Float = 0f) {}
}

class VerticalAnchorable {
    fun linkTo(anchor: Any, margin: Float = 0f, goneMargin: Float = 0f) {}
}

object Dimension {
    val fillToConstraints: Any = "fillToConstraints"
    val wrapContent: Any = "wrapContent"
    fun value(dp: Float): Any = dp
}

class Measurer

/**
 * Always reads null and drops whatever is set.
 */
var SemanticsPropertyReceiver.designInfoProvider: Measurer?
    get() = null
    set(value) {}
