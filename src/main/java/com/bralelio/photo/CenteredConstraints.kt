package com.bralelio.photo

import k2.h_2

import n2.e_2
import n2.t_2

internal object CenteredConstraints : Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        constrainAs.g().a(constrainAs.e().e())
        constrainAs.f().a(constrainAs.e().d())
        constrainAs.c().a(constrainAs.e().b())
        val dimension = t_2.a_5
        constrainAs.i(dimension.a())
        // Height is fixed via dimension.c with h_2.l(240); the anchor variants use dimension.b().
        constrainAs.h(dimension.c(h_2.l(240)))
    }
}
