/*
 * Constraint block for a reference placed under another one. It links the top edge 8dp below the
 * given reference and spans the parent from start to end.
 */
package com.bralelio.photo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    private fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, 8.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        Dimension.apply {
            // fillToConstraints makes the width equal the start-to-end span, so the element takes
            // the parent's full width, while its height wraps its content.
            scope.width = fillToConstraints
            scope.height = wrapContent
        }
    }
}
