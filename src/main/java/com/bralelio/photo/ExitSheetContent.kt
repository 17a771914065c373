/*
 * Composable content for a sheet asking whether to exit: a padded, centered column holds a prompt
 * text above a full-width row of two text buttons, the first wired to onConfirm and the second to
 * onCancel. The layout is built directly against the Composer: each level opens replaceable
 * groups, creates or reuses a layout node, writes its measure policy, composition locals and key
 * hash through an Updater, materializes its modifier, then emits its children. Every opening is
 * matched by a closing in reverse order at the end of the method, and the whole body sits between
 * optional trace events.
 */
package com.bralelio.photo

import androidx.compose.foundation.layout.Arrangement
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
    override fun invoke(composer: Composer, changed: Int) {
        // The sheet is built unless (changed and 0xB) equals 2 and composer.skipping is true;
        // then only composer.skipToGroupEnd() runs.
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-359533327, changed, -1, "com.bralelio.photo.NewSelectActivity.ExitConfirmationBottomSheet.<anonymous> (NewSelectActivity.kt:789)")
            }
            // Column styling: 40 dp of padding on every side, children centered horizontally and
            // separated by 8 dp.
            val columnModifier = padding(Modifier, 40.dp)
            val horizontalAlignment = Alignment.CenterHorizontally
            val verticalArrangement = Arrangement.spacedBy(8.dp)

            // Column: message above a row of two buttons
            composer.startReplaceableGroup(-483455358)
            // The measure policy is computed before the node is opened, because the Updater below
            // writes it into that node.
            val columnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val columnHash = getCurrentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val createColumnNode = ComposeUiNode.Constructor
            val columnContent = modifierMaterializerOf(columnModifier)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition (inserting), a new node is created from
            // ComposeUiNode.Constructor; on recomposition, the node already at this slot is reused
            // through useNode().
            if (composer.inserting) {
                composer.createNode(createColumnNode)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.`constructor-impl`(composer)
            // Measure policy and composition locals are passed on every pass, and the Updater
            // applies each setter only when inserting or when the value has changed.
            Updater.`set-impl`(columnUpdater, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.`set-impl`(columnUpdater, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setColumnHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only when inserting or the remembered value differs, so an unchanged
            // hash is not rewritten.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnHash) {
                columnUpdater.updateRememberedValue(columnHash)
                columnUpdater.apply(columnHash, setColumnHash)
            }
            // Materializes columnModifier onto the node before any child is emitted.
            columnContent(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Prompt text at 18 sp, the first child of the column.
            Text(
                "Do you really want to exit?", null, 0L, 18.sp, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078, 0, 131062
            )

            // Row holding both buttons
            val rowArrangement = Arrangement.SpaceEvenly
            // The row fills the column's width so that SpaceEvenly can spread the two buttons
            // across it, with equal space before, between and after them.
            val rowModifier = fillMaxWidth(Modifier, 0.0f, 1, null)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val rowHash = getCurrentCompositeKeyHash(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val createRowNode = ComposeUiNode.Constructor
            val rowContent = modifierMaterializerOf(rowModifier)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            // This is the same create-or-reuse step as for the column, now for the row node nested
            // inside it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createRowNode)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(rowUpdater, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.`set-impl`(rowUpdater, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setRowHash = ComposeUiNode.SetCompositeKeyHash
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowHash) {
                rowUpdater.updateRememberedValue(rowHash)
                rowUpdater.apply(rowHash, setRowHash)
            }
            rowContent(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Confirm button: its value uses flags shifted right by 3 and masked with 0xE; for
            // example, flags = 0x14 gives 2, so 0x30000002 is passed.
            TextButton(
                this.onConfirm, null, false, null, null, null, null, null, null, ComposableSingletons.yesText, composer,
                ((this.flags shr 3) and 0xE) or 0x30000000, 510
            )
            // Cancel button: here flags is masked without shifting, so the same flags = 0x14 gives
            // 0x14 and 0xE = 4, so 0x30000004 is passed; the two buttons read different bits of
            // flags.
            TextButton(
                this.onCancel, null, false, null, null, null, null, null, null, ComposableSingletons.noText, composer,
                (this.flags and 0xE) or 0x30000000, 510
            )
            // The ends reverse the openings, each group closed by endReplaceableGroup and each node by
            // endNode; adding or removing a layout level needs both sides changed.
            composer.endReplaceableGroup()
            composer.endNode()
            // These three calls close the row's two outer groups and then the column's content
            // group, so the next endNode belongs to the column.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
