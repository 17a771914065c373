package com.bralelio.photo

import l0.l_2

internal class OnCreateContent(
    private val activity: NewSelectActivity
) : Function2<l_2, Int, Unit> {
    override fun invoke(p1: l_2, p2: Int) {
        val it: l_2 = p1
        val `$changed`: Int = p2
        // The layout is composed unless ($changed and 0xB) equals 2 and it.r() is true; then
        // it.z() runs instead.
        if (`$changed` and 0x0000000B != 0x00000002 || !it.r()) {
            if (l0.o_2.I()) {
                l0.o_2.U(
                    1035800738,
                    `$changed`,
                    -1,
                    "com.bralelio.photo.NewSelectActivity.onCreate.<anonymous>.<anonymous> (NewSelectActivity.kt:118)"
                )
            }
            activity.MyComposeLayout(it, 8)
            if (l0.o_2.I()) {
                l0.o_2.T()
            }
        } else {
            it.z()
        }
    }
}
