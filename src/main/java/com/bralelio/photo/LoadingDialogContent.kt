package com.bralelio.photo

import androidx.compose.ui.e_2
import com.mr0xf00.easycrop.CropperLoading

import j0.b1_2
import j0.o0_2

import l0.i_2
import l0.k2_2
import l0.k3_2
import l0.l_2

import q1.r_2

import x.b_2
import x.g_2

import x0.c_2

internal class LoadingDialogContent(
    private val activity : NewSelectActivity,
    private val status: CropperLoading,
    private val flags: Int,
) : Function2<l_2, Int, Unit> {
    override fun invoke(p1: l_2, p2: Int) {
        val it: l_2 = p1
        val `$changed`: Int = p2
        // Content is emitted unless ($changed and 0xB) equals 2 and it.r() is true; then only
        // it.z() runs.
        if (`$changed` and 0x0000000B != 0x00000002 || !it.r()) {
            if (l0.o_2.I()) {
                l0.o_2.U(
                    -440396805,
                    `$changed`,
                    -1,
                    "com.bralelio.photo.NewSelectActivity.LoadingDialog.<anonymous>.<anonymous> (NewSelectActivity.kt:391)"
                )
            }
            val arrangements = b_2.a
            val spacing = k2.h_2.l(6)
            val alignments = c_2.a
            val verticalArrangement = arrangements.o(spacing, alignments.e())
            val horizontalAlignment = alignments.d()
            val columnModifier = androidx.compose.foundation.layout.h_2.i(e_2.a_5, k2.h_2.l(16))

            // Column: progress indicator above the status text
            it.e(-483455358)
            val columnPolicy = g_2.a(verticalArrangement, horizontalAlignment, it, 54)
            it.e(-1323940314)
            val columnHash = i_2.a(it, 0)
            val columnLocals = it.D()
            val nodeFactory = s1.g_2.s
            val createColumnNode = nodeFactory.a()
            val columnContent = r_2.c(columnModifier)
            if (it.v() !is l0.e_2) {
                i_2.b()
            }
            it.q()
            if (it.m()) {
                it.A(createColumnNode)
            } else {
                it.F()
            }
            val columnUpdater = k3_2.a(it)
            k3_2.c(columnUpdater, columnPolicy, nodeFactory.e())
            k3_2.c(columnUpdater, columnLocals, nodeFactory.g())
            val setColumnHash = nodeFactory.b()
            // The hash is written only when m() is true or the stored f() differs.
            if (columnUpdater.m() || columnUpdater.f() != columnHash) {
                columnUpdater.I(columnHash)
                columnUpdater.t(columnHash, setColumnHash)
            }
            columnContent(k2_2.a(k2_2.b(it)), it, 0)
            it.e(2058660585)
            val columnScope = x.i_2.a
            o0_2.a(null, 0L, 0f, 0L, 0, it, 0, 31)
            // Passes (flags and 0xE) or 0x40: flags 0x7 gives 6 or 0x40 = 0x46.
            b1_2.b(
                activity.getStatusMessage(this.status, it, (this.flags and 0xE) or 0x40), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070
            )
            // M,N,M,M reverses the openings e,e,q,e; each e is closed by M and the q by N.
            it.M()
            it.N()
            it.M()
            it.M()
            if (l0.o_2.I()) {
                l0.o_2.T()
            }
        } else {
            it.z()
        }
    }
}
