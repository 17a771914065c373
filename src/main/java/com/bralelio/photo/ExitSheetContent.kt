package com.bralelio.photo

import androidx.compose.foundation.layout.k_2
import androidx.compose.ui.e_2

import j0.b1_2
import j0.m_2

import k2.h_2

import l0.i_2
import l0.k2_2
import l0.k3_2
import l0.l_2

import q1.r_2

import x.b_2
import x.d0_2
import x.f0_2
import x.g_2

import x0.c_2

import za.y_2

internal class ExitSheetContent(
    private val onConfirm: () -> Unit,
    private val flags: Int,
    private val onCancel: () -> Unit,
) : Function2<l_2, Int, Unit> {
    override fun invoke(p1: l_2, p2: Int) {
        val it: l_2 = p1
        val `$changed`: Int = p2
        // The sheet is built unless ($changed and 0xB) equals 2 and it.r() is true; then only
        // it.z() runs.
        if (`$changed` and 0x0000000B != 0x00000002 || !it.r()) {
            if (l0.o_2.I()) {
                l0.o_2.U(-359533327, `$changed`, -1, "com.bralelio.photo.NewSelectActivity.ExitConfirmationBottomSheet.<anonymous> (NewSelectActivity.kt:789)")
            }
            val modifierCompanion = e_2.a_5
            val columnModifier = androidx.compose.foundation.layout.h_2.i(modifierCompanion, h_2.l(40))
            val alignments = c_2.a
            val horizontalAlignment = alignments.d()
            val arrangements = b_2.a
            val verticalArrangement = arrangements.m(h_2.l(8))

            // Column: message above a row of two buttons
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
            // The hash is written only when m() is true or the stored f() differs, so an unchanged
            // hash is not rewritten.
            if (columnUpdater.m() || columnUpdater.f() != columnHash) {
                columnUpdater.I(columnHash)
                columnUpdater.t(columnHash, setColumnHash)
            }
            // Policy, locals and hash are applied to the node before its content is invoked.
            columnContent(k2_2.a(k2_2.b(it)), it, 0)
            it.e(2058660585)
            val columnScope = x.i_2.a
            b1_2.b(
                "Do you really want to exit?", null, 0L, k2.w_2.e(18), null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, it, 3078, 0, 131062
            )

            // Row holding both buttons
            val rowArrangement = arrangements.d()
            val rowModifier = k_2.g(modifierCompanion, 0.0f, 1, null)
            it.e(693286680)
            val rowPolicy = d0_2.a(rowArrangement, alignments.h(), it, 6)
            it.e(-1323940314)
            val rowHash = i_2.a(it, 0)
            val rowLocals = it.D()
            val createRowNode = nodeFactory.a()
            val rowContent = r_2.c(rowModifier)
            if (it.v() !is l0.e_2) {
                i_2.b()
            }
            it.q()
            if (it.m()) {
                it.A(createRowNode)
            } else {
                it.F()
            }
            val rowUpdater = k3_2.a(it)
            k3_2.c(rowUpdater, rowPolicy, nodeFactory.e())
            k3_2.c(rowUpdater, rowLocals, nodeFactory.g())
            val setRowHash = nodeFactory.b()
            // Same hash guard as the column above.
            if (rowUpdater.m() || rowUpdater.f() != rowHash) {
                rowUpdater.I(rowHash)
                rowUpdater.t(rowHash, setRowHash)
            }
            rowContent(k2_2.a(k2_2.b(it)), it, 0)
            it.e(2058660585)
            val rowScope = f0_2.a
            val singletons = y_2.a_5
            // Confirm takes (flags shr 3) and 0xE, cancel takes flags and 0xE: flags 0x16 gives
            // 0x30000002 and 0x30000006.
            m_2.a(
                this.onConfirm, null, false, null, null, null, null, null, null, singletons.d(), it,
                ((this.flags shr 3) and 0xE) or 0x30000000, 510
            )
            m_2.a(
                this.onCancel, null, false, null, null, null, null, null, null, singletons.e(), it,
                (this.flags and 0xE) or 0x30000000, 510
            )
            // M,N,M,M,M,N,M,M reverses the openings e,e,q,e,e,e,q,e, each e closed by M and each q
            // by N; adding or removing a layout level needs both sides changed.
            it.M()
            it.N()
            it.M()
            it.M()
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
