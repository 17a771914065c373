package com.bralelio.photo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.e_2
import com.mr0xf00.easycrop.CropperLoading

import j0.b1_2
import j0.o0_2


import q1.r_2

import x.b_2
import x.g_2

import x0.c_2

internal class LoadingDialogContent(
    private val activity : NewSelectActivity,
    private val status: CropperLoading,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val it: Composer = p1
        val `$changed`: Int = p2
        // Content is emitted unless ($changed and 0xB) equals 2 and it.skipping is true; then only
        // it.skipToGroupEnd() runs.
        if (`$changed` and 0x0000000B != 0x00000002 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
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
            it.startReplaceableGroup(-483455358)
            val columnPolicy = g_2.a(verticalArrangement, horizontalAlignment, it, 54)
            it.startReplaceableGroup(-1323940314)
            val columnHash = getCurrentCompositeKeyHash(it, 0)
            val columnLocals = it.currentCompositionLocalMap
            val nodeFactory = s1.g_2.s
            val createColumnNode = nodeFactory.a()
            val columnContent = r_2.c(columnModifier)
            if (it.applier !is Applier) {
                invalidApplier()
            }
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(createColumnNode)
            } else {
                it.useNode()
            }
            val columnUpdater = Updater.`constructor-impl`(it)
            Updater.`set-impl`(columnUpdater, columnPolicy, nodeFactory.e())
            Updater.`set-impl`(columnUpdater, columnLocals, nodeFactory.g())
            val setColumnHash = nodeFactory.b()
            // The hash is written only when inserting or the remembered value differs.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnHash) {
                columnUpdater.updateRememberedValue(columnHash)
                columnUpdater.apply(columnHash, setColumnHash)
            }
            columnContent(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(it)), it, 0)
            it.startReplaceableGroup(2058660585)
            val columnScope = x.i_2.a
            o0_2.a(null, 0L, 0f, 0L, 0, it, 0, 31)
            // Passes (flags and 0xE) or 0x40: flags 0x7 gives 6 or 0x40 = 0x46.
            b1_2.b(
                activity.getStatusMessage(this.status, it, (this.flags and 0xE) or 0x40), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070
            )
            // The ends reverse the openings: each group is closed by endReplaceableGroup, the node by endNode.
            it.endReplaceableGroup()
            it.endNode()
            it.endReplaceableGroup()
            it.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            it.skipToGroupEnd()
        }
    }
}
