package com.bralelio.photo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CenteredConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        val dimension = Dimension
        constrainAs.width = dimension.fillToConstraints
        // Height is fixed at 240 dp with dimension.value; the anchor variants use dimension.wrapContent.
        constrainAs.height = dimension.value(240.dp)
    }
}
