/*
 * Composable content for a loading dialog: a column padded by 16 dp stacks a
 * CircularProgressIndicator above a Text, whose string comes from activity.getStatusMessage for
 * the held CropperLoading status. Like the exit sheet's layout, it opens replaceable groups,
 * creates or reuses one layout node, writes its measure policy, composition locals and key hash,
 * and materializes the modifier. It then emits the two children and closes everything in reverse
 * order.
 */
package com.bralelio.photo

import androidx.compose.foundation.layout.Arrangement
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
    override fun invoke(composer: Composer, changed: Int) {
        // Content is emitted unless (changed and 0xB) equals 2 and composer.skipping is true;
        // then only composer.skipToGroupEnd() runs.
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -440396805,
                    changed,
                    -1,
                    "com.bralelio.photo.NewSelectActivity.LoadingDialog.<anonymous>.<anonymous> (NewSelectActivity.kt:391)"
                )
            }
            val spacing = 6.dp
            // spacedBy with CenterVertically puts 6 dp between the indicator and the text, and
            // centers the pair vertically when the column is taller than they are.
            val verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically)
            val horizontalAlignment = Alignment.CenterHorizontally
            val columnModifier = padding(Modifier, 16.dp)

            // Column: progress indicator above the status text
            composer.startReplaceableGroup(-483455358)
            // The column policy is built from the arrangement and alignment above, and it must
            // exist before the node is opened because the Updater writes it into that node.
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
            // Inserting means first composition, so a new node is created; otherwise the node
            // already in the slot table is reused.
            if (composer.inserting) {
                composer.createNode(createColumnNode)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(columnUpdater, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.`set-impl`(columnUpdater, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setColumnHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only when inserting or the remembered value differs.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnHash) {
                columnUpdater.updateRememberedValue(columnHash)
                columnUpdater.apply(columnHash, setColumnHash)
            }
            // Applies the 16 dp padding modifier to the node before any child is emitted.
            columnContent(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // This overload takes no progress value, so the indicator is indeterminate, and every
            // other parameter is left at its default.
            CircularProgressIndicator(null, 0L, 0f, 0L, 0, composer, 0, 31)
            Text(
                activity.getStatusMessage(this.status, composer, (this.flags and 0xE) or 0x40), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            // The ends reverse the openings: each group is closed by endReplaceableGroup, the node by endNode.
            composer.endReplaceableGroup()
            // endNode closes the column node, and the two groups after it close the key-hash group
            // and then the outermost column group.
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
