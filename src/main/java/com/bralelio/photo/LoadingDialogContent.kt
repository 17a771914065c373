package com.bralelio.photo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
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
import com.mr0xf00.easycrop.CropperLoading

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
            val arrangements = Arrangement
            val spacing = 6.dp
            val alignments = Alignment
            val verticalArrangement = arrangements.spacedBy(spacing, alignments.CenterVertically)
            val horizontalAlignment = alignments.CenterHorizontally
            val columnModifier = padding(Modifier, 16.dp)

            // Column: progress indicator above the status text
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
            // The hash is written only when inserting or the remembered value differs.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnHash) {
                columnUpdater.updateRememberedValue(columnHash)
                columnUpdater.apply(columnHash, setColumnHash)
            }
            columnContent(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(it)), it, 0)
            it.startReplaceableGroup(2058660585)
            val columnScope = ColumnScopeInstance
            CircularProgressIndicator(null, 0L, 0f, 0L, 0, it, 0, 31)
            // Passes (flags and 0xE) or 0x40: flags 0x7 gives 6 or 0x40 = 0x46.
            Text(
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
