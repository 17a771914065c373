package com.bralelio.photo

import n2.e_2
import n2.f_2
import n2.t_2

internal class AnchorBottomConstraints(
    private val anchor : f_2,
) : Function1<e_2, Unit> {
    /**
     * Same body as AnchorTopConstraints; the result depends only on the anchor passed in.
     */
    override fun invoke(constrainAs: e_2) {
        constrainAs.g().a(anchor.a())
        constrainAs.f().a(constrainAs.e().d())
        constrainAs.c().a(constrainAs.e().b())
        val dimension = t_2.a_5
        constrainAs.i(dimension.a())
        constrainAs.h(dimension.b())
    }
}
