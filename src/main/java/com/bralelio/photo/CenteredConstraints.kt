/*
 * Singleton constraint block that attaches the element to the parent's top, start and end, giving
 * it the full parent width.
 */
package com.bralelio.photo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CenteredConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Start and end are both linked to the parent with no margins, so fillToConstraints makes
        // the width equal the parent's width.
        constrainAs.width = Dimension.fillToConstraints
        // Height is fixed at 240 dp with Dimension.value; the anchor variants use
        // Dimension.wrapContent.
        constrainAs.height = Dimension.value(240.dp)
    }
}
