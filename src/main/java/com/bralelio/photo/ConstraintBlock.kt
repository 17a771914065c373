package com.bralelio.photo

import k2.h_2
import n2.a0_2
import n2.e_2
import n2.f_2
import n2.t_2
import n2.v_2

/**
 * Constraint lambda tied to one reference; ComposeLayout caches it and rebuilds it only when that
 * reference changes.
 */
class ConstraintBlock(
    private val reference: f_2
) : (e_2) -> Unit {

    override fun invoke(scope: e_2) {
        applyConstraints(scope)
    }

    private fun applyConstraints(scope: e_2) {
        v_2.a_2.a(scope.g(), reference.a(), h_2.l(8f), 0.0f, 4, null)
        a0_2.a_2.a(scope.f(), scope.e().d(), 0.0f, 0.0f, 6, null)
        a0_2.a_2.a(scope.c(), scope.e().b(), 0.0f, 0.0f, 6, null)
        t_2.a_5.apply {
            scope.i(a())
            scope.h(b())
        }
    }
}
