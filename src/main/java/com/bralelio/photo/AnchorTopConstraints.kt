/*
 * Constraint block passed to constrainAs: the element sits with its top on the anchor's bottom
 * edge, stretched between the parent's start and end.
 */
package com.bralelio.photo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AnchorTopConstraints(
    private val anchor : ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
        // Only the top is linked vertically, so the height follows the content and the element
        // extends downward from the anchor.
        constrainAs.height = Dimension.wrapContent
    }
}
