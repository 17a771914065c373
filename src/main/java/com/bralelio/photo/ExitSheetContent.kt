package com.bralelio.photo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ExitSheetContent(
    private val onConfirm: () -> Unit,
    private val flags: Int,
    private val onCancel: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val it: Composer = p1
        val `$changed`: Int = p2
        // The sheet is built unless ($changed and 0xB) equals 2 and it.skipping is true; then only
        // it.skipToGroupEnd() runs.
        if (`$changed` and 0x0000000B != 0x00000002 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-359533327, `$changed`, -1, "com.bralelio.photo.NewSelectActivity.ExitConfirmationBottomSheet.<anonymous> (NewSelectActivity.kt:789)")
            }
            val modifierCompanion = Modifier
            val columnModifier = padding(modifierCompanion, 40.dp)
            val alignments = Alignment
            val horizontalAlignment = alignments.CenterHorizontally
            val arrangements = Arrangement
            val verticalArrangement = arrangements.spacedBy(8.dp)

            // Column: message above a row of two buttons
            it.startReplaceableGroup(-483455358)
            val columnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, it, 54)
            it.startReplaceableGroup(-1323940314)
            val columnHash = getCurrentCompositeKeyHash(it, 0)
            val columnLocals = it.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode
            val createColumnNode = nodeFactory.Constructor
            val columnContent = modifierMaterializerOf(columnModifier)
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
            Updater.`set-impl`(columnUpdater, columnPolicy, nodeFactory.SetMeasurePolicy)
            Updater.`set-impl`(columnUpdater, columnLocals, nodeFactory.SetResolvedCompositionLocals)
            val setColumnHash = nodeFactory.SetCompositeKeyHash
            // The hash is written only when inserting or the remembered value differs, so an unchanged
            // hash is not rewritten.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnHash) {
                columnUpdater.updateRememberedValue(columnHash)
                columnUpdater.apply(columnHash, setColumnHash)
            }
            // Policy, locals and hash are applied to the node before its content is invoked.
            columnContent(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(it)), it, 0)
            it.startReplaceableGroup(2058660585)
            val columnScope = ColumnScopeInstance
            Text(
                "Do you really want to exit?", null, 0L, 18.sp, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, it, 3078, 0, 131062
            )

            // Row holding both buttons
            val rowArrangement = arrangements.SpaceEvenly
            val rowModifier = fillMaxWidth(modifierCompanion, 0.0f, 1, null)
            it.startReplaceableGroup(693286680)
            val rowPolicy = rowMeasurePolicy(rowArrangement, alignments.Top, it, 6)
            it.startReplaceableGroup(-1323940314)
            val rowHash = getCurrentCompositeKeyHash(it, 0)
            val rowLocals = it.currentCompositionLocalMap
            val createRowNode = nodeFactory.Constructor
            val rowContent = modifierMaterializerOf(rowModifier)
            if (it.applier !is Applier) {
                invalidApplier()
            }
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(createRowNode)
            } else {
                it.useNode()
            }
            val rowUpdater = Updater.`constructor-impl`(it)
            Updater.`set-impl`(rowUpdater, rowPolicy, nodeFactory.SetMeasurePolicy)
            Updater.`set-impl`(rowUpdater, rowLocals, nodeFactory.SetResolvedCompositionLocals)
            val setRowHash = nodeFactory.SetCompositeKeyHash
            // Same hash guard as the column above.
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowHash) {
                rowUpdater.updateRememberedValue(rowHash)
                rowUpdater.apply(rowHash, setRowHash)
            }
            rowContent(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(it)), it, 0)
            it.startReplaceableGroup(2058660585)
            val rowScope = RowScopeInstance
            val singletons = ComposableSingletons
            // Confirm takes (flags shr 3) and 0xE, cancel takes flags and 0xE: flags 0x16 gives
            // 0x30000002 and 0x30000006.
            TextButton(
                this.onConfirm, null, false, null, null, null, null, null, null, singletons.yesText, it,
                ((this.flags shr 3) and 0xE) or 0x30000000, 510
            )
            TextButton(
                this.onCancel, null, false, null, null, null, null, null, null, singletons.noText, it,
                (this.flags and 0xE) or 0x30000000, 510
            )
            // The ends reverse the openings, each group closed by endReplaceableGroup and each node by
            // endNode; adding or removing a layout level needs both sides changed.
            it.endReplaceableGroup()
            it.endNode()
            it.endReplaceableGroup()
            it.endReplaceableGroup()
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
