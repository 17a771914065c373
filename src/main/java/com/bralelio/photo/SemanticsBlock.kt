package com.bralelio.photo

import n2.x_2
import n2.z_2

class SemanticsBlock(
    private val props: x_2
) : (w1.x_2) -> Unit {

    override fun invoke(scope: w1.x_2) {
        applySemantics(scope)
    }

    /**
     * Props are fixed at construction, so different props need a new instance.
     */
    private fun applySemantics(scope: w1.x_2) {
        z_2.a(scope, props)
    }
}
