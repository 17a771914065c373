/*
 * Builds a screen inside a ConstraintLayout scope: a cropped top image, a centred description, a
 * row of two icon buttons, and a tappable overlay card that holds a title and a subtitle. Each
 * element is constrained to the one above it. On each pass the body either skips, when the
 * composer allows, or resets the scope, creates four references and emits the content in that
 * order. The row, box and column nodes are emitted by hand: open groups, create or reuse a layout
 * node, write its policy, locals, key hash and modifier, emit the children, then close everything
 * in reverse. Taps go to the activity, the image picker and the pick launcher.
 */
package com.bralelio.photo

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.mr0xf00.easycrop.ImagePicker
import com.velvarix.sketch.photo.R

/**
 * constraintScope must be the scope of the ConstraintLayout this body runs in, since reset,
 * createRefs and helpersHashCode all come from it.
 */
class ComposeLayout(
    private val constraintScope: ConstraintLayoutScope,
    private val changedBits: Int,
    private val onLayoutChanged: () -> Unit,
    private val activity: NewSelectActivity,
    private val imagePicker: ImagePicker,
    private val pickLauncher: ManagedActivityResultLauncher<String, Uri>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    /**
     * The composer reads its slots by position, so every start call here must stay paired with its
     * end call and in this order. One missing or extra call shifts every later group.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderContent(composer: Composer, changed: Int) {
        // The masked test passes only when (changed and 11) equals 2. For example, changed = 6
        // gives 6 and 11 = 2 and passes, while changed = 3 fails. Only then, and only if skipping
        // is true, is the body bypassed.
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            // skipToGroupEnd leaves the content and slots from the last pass in place. The return
            // then also skips the reset, the ref creation and the onLayoutChanged check.
            composer.skipToGroupEnd()
            return
        }
        with(constraintScope) {
            // Captured before any content is emitted, then compared with helpersHashCode at the end to
            // decide whether onLayoutChanged runs.
            val helpersHash = helpersHashCode
            // reset comes before createRefs so that references are handed out again from the start
            // of the scope. The changed checks below rely on getting equal references on each
            // pass.
            reset()
            // The four refs map in order to the top image, the description, the button row and the
            // overlay box. Each later element is anchored to the one before it, so reordering them
            // changes the chain.
            val refs = createRefs()
            val topImage = refs.component1()
            val topText = refs.component2()
            val actionButtons = refs.component3()
            val overlayBox = refs.component4()

            // Top image
            Image(
                painterResource(R.drawable.main_screen_icon, composer, 6),
                "Top Image",
                constrainAs(Modifier, topImage, CenteredConstraints),
                null,
                ContentScale.Crop,
                0.0f,
                null,
                composer,
                24632,
                104
            )

            // Description text, constrained against the image
            val textAlign = TextAlign.Center
            // AnchorTopConstraints is reused from the slot. It is rebuilt only when topImage differs or
            // the slot still holds the empty sentinel on the first pass.
            composer.startReplaceableGroup(1157296644)
            // changed(topImage) reads and updates its own slot, so it must run before
            // rememberedValue. If the two were swapped, the key slot would be read as the
            // constraint block.
            val imageChanged = composer.changed(topImage)
            var textConstraints = composer.rememberedValue()
            if (imageChanged || textConstraints === Composer.Empty) {
                textConstraints = AnchorTopConstraints(topImage)
                composer.updateRememberedValue(textConstraints)
            }
            composer.endReplaceableGroup()
            // The cast holds because this slot only ever receives the AnchorTopConstraints stored
            // just above.
            val textModifier = constrainAs(Modifier, topText, textConstraints as (ConstrainScope) -> Unit)
            // This padding overload adds 16dp left and right and 34dp above and below.
            // TextAlign.Center centres each wrapped line within the narrower width that remains.
            Text(
                "Unlock your creativity with our app that converts photos into realistic pencil sketches. Perfect for artists and enthusiasts seeking high quality, hand-drawn effects.",
                padding(textModifier, 16.dp, 34.dp),
                0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 130556
            )

            // Row of buttons, constrained against the description text
            val arrangement = Arrangement.Center
            val rowAlignment = Alignment.CenterVertically
            // Same remember pattern, keyed on topText: AnchorBottomConstraints(topText) is rebuilt
            // only when that reference differs or the slot is still empty.
            composer.startReplaceableGroup(1157296644)
            val textChanged = composer.changed(topText)
            var buttonConstraints = composer.rememberedValue()
            if (textChanged || buttonConstraints === Composer.Empty) {
                buttonConstraints = AnchorBottomConstraints(topText)
                composer.updateRememberedValue(buttonConstraints)
            }
            composer.endReplaceableGroup()
            // The row gets 24dp of vertical padding outside its constrained content, and zero
            // horizontal padding.
            val buttonRowModifier = padding(
                constrainAs(Modifier, actionButtons, buttonConstraints as (ConstrainScope) -> Unit),
                0.0f, 24.dp, 1, null
            )
            composer.startReplaceableGroup(693286680)
            // Center arrangement packs both buttons together in the middle of the row, and
            // CenterVertically lines them up on its vertical middle.
            val rowPolicy = rowMeasurePolicy(arrangement, rowAlignment, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = getCurrentCompositeKeyHash(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowFactory = ComposeUiNode.Constructor
            val rowMaterializer = modifierMaterializerOf(buttonRowModifier)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition a fresh layout node is built from
            // ComposeUiNode.Constructor. On later passes useNode takes the existing node, so the
            // writes below patch it in place.
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            // set-impl writes the measure policy and the locals only when inserting or when the
            // value differs from the one remembered for this node. Passes where nothing changed
            // therefore do no node work.
            val rowUpdater = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(rowUpdater, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.`set-impl`(rowUpdater, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or the remembered value differs, so repeated
            // passes with the same hash skip both writes.
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                rowUpdater.updateRememberedValue(rowKeyHash)
                rowUpdater.apply(rowKeyHash, rowSetKeyHash)
            }
            // The materializer applies buttonRowModifier, with its constraints and padding, to the
            // node. It must run after the node is created or reused and before the children are
            // emitted.
            rowMaterializer(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val cameraClick = ToggleSelectionAction(activity)
            // The padding sits outside the width, so each button takes 140dp plus 24dp of end
            // space, 164dp in all. The centred pair spans 328dp, and the last 24dp at the end side
            // stays empty.
            val firstButtonModifier = width(
                padding(Modifier, 0.0f, 0.0f, 24.dp, 0.0f, 11, null),
                140.dp
            )
            IconButton(cameraClick, firstButtonModifier, false, null, null, ComposableSingletons.cameraText, composer, 196656, 28)
            IconButton(
                DismissDialogAction(imagePicker),
                width(
                    padding(Modifier, 0.0f, 0.0f, 24.dp, 0.0f, 11, null),
                    140.dp
                ),
                false, null, null, ComposableSingletons.galleryText, composer, 196656, 28
            )
            // Closes, innermost first, the content group, the row node and the two groups opened
            // before it; each startReplaceableGroup needs its endReplaceableGroup.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Overlay box, constrained against the button row
            val boxAlignment = Alignment.Center
            // Remembered the same way, keyed on actionButtons. ConstraintBlock places the box 8dp
            // below the button row and stretches it between the parent's edges.
            composer.startReplaceableGroup(1157296644)
            val buttonsChanged = composer.changed(actionButtons)
            var boxConstraints = composer.rememberedValue()
            if (buttonsChanged || boxConstraints === Composer.Empty) {
                boxConstraints = ConstraintBlock(actionButtons)
                composer.updateRememberedValue(boxConstraints)
            }
            composer.endReplaceableGroup()
            // This adds 16dp of padding on every side inside the constrained area, so with the
            // fill width the box content is 32dp narrower than the parent. For example, a 360dp
            // parent leaves 328dp.
            val boxModifier = padding(
                constrainAs(Modifier, overlayBox, boxConstraints as (ConstrainScope) -> Unit),
                16.dp
            )
            composer.startReplaceableGroup(733328855)
            // Children are centred unless they set their own alignment. Passing false for
            // min-constraint propagation lets children be smaller than the box.
            val boxPolicy = rememberBoxMeasurePolicy(boxAlignment, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = getCurrentCompositeKeyHash(composer, 0)
            val boxLocals = composer.currentCompositionLocalMap
            val boxFactory = ComposeUiNode.Constructor
            val boxMaterializer = modifierMaterializerOf(boxModifier)
            // Same applier check, node create-or-reuse and update sequence as the row, here for
            // the box node.
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(boxUpdater, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.`set-impl`(boxUpdater, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val boxSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
                boxUpdater.updateRememberedValue(boxKeyHash)
                boxUpdater.apply(boxKeyHash, boxSetKeyHash)
            }
            boxMaterializer(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val overlayPainter = painterResource(R.drawable.overlay_icon, composer, 6)
            val overlayScale = ContentScale.Fit
            // The outer height fixes the height at 110dp, so size(300.dp) only settles the width.
            // The image area is therefore 300dp wide and 110dp tall, scaled with ContentScale.Fit.
            val overlaySize = size(height(Modifier, 110.dp), 300.dp)
            // Remembered with no key, so the interaction source is created once and the same
            // instance reaches clickable on every later pass.
            composer.startReplaceableGroup(-492369756)
            var interactionSource = composer.rememberedValue()
            if (interactionSource === Composer.Empty) {
                interactionSource = MutableInteractionSource()
                composer.updateRememberedValue(interactionSource)
            }
            composer.endReplaceableGroup()
            // A tap on the overlay image runs GalleryPickClick with the activity and the pick
            // launcher. The null second argument leaves the image without a content description.
            Image(
                overlayPainter,
                null,
                clickable(
                    overlaySize, interactionSource as MutableInteractionSource, null, false, null, null,
                    GalleryPickClick(activity, pickLauncher), 28, null
                ),
                null,
                overlayScale,
                0.0f,
                null,
                composer,
                24632,
                104
            )

            // Title and subtitle column inside the overlay box
            val columnModifier = padding(
                padding(
                    BoxScopeInstance.align(Modifier, Alignment.CenterStart),
                    32.dp, 0.0f, 0.0f, 0.0f, 14, null
                ),
                0.0f, 12.dp, 0.0f, 0.0f, 13, null
            )
            // The column sits at the box's CenterStart rather than at Center, with 32dp start and
            // 12dp top padding. As the box's second child it is drawn over the image.
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = getCurrentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnFactory = ComposeUiNode.Constructor
            val columnMaterializer = modifierMaterializerOf(columnModifier)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(columnUpdater, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.`set-impl`(columnUpdater, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val columnSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                columnUpdater.updateRememberedValue(columnKeyHash)
                columnUpdater.apply(columnKeyHash, columnSetKeyHash)
            }
            columnMaterializer(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val titleColor = Color(4282400832L)
            val titleSize = 18.sp
            val titleWeight = FontWeight.SemiBold
            // The title gets 8dp top and 18dp start padding. AbsoluteAlignment.Left keeps it on
            // the left even in right-to-left layouts.
            val titleTop = padding(Modifier, 0.0f, 8.dp, 0.0f, 0.0f, 13, null)
            Text(
                "Sketch Overlay",
                ColumnScopeInstance.align(
                    padding(titleTop, 18.dp, 0.0f, 0.0f, 0.0f, 14, null),
                    AbsoluteAlignment.Left
                ),
                titleColor, titleSize, null, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3462, 0, 130992
            )
            val subtitleColor = Color(4282400832L)
            val subtitleSize = 11.sp
            val subtitleWeight = FontWeight.SemiBold
            val subtitleLineHeight = 12.sp
            // The newline forces a two-line subtitle, and the 12sp line height against an 11sp
            // font keeps the lines close. Its 18dp start padding matches the title's.
            Text(
                "Overlay Pictures for Easy\nSketches",
                padding(Modifier, 18.dp, 0.0f, 0.0f, 0.0f, 14, null),
                subtitleColor, subtitleSize, null, null, subtitleWeight, 0L, null, null, subtitleLineHeight,
                0, false, 0, 0, null, null, composer, 3510, 6, 129968
            )
            // Closes in reverse order: the column content group, the column node and the column's
            // two groups, then the box content group, the box node and the box's two groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Runs only when helpersHashCode changed during this pass; an unchanged value leaves
            // onLayoutChanged uncalled.
            if (helpersHashCode != helpersHash) {
                onLayoutChanged()
            }
        }
    }
}
