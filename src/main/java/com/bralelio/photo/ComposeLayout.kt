package com.bralelio.photo

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.ui.e_2
import com.mr0xf00.easycrop.ImagePicker
import com.velvarix.sketch.photo.R
import d1.r1_2
import j0.a0_2
import j0.b1_2
import j2.i_2
import k2.h_2
import n2.l_2
import q1.r_2
import u.t_2
import v1.c_2
import w.m_2
import x.d0_2
import za.y_2

/**
 * Renders four elements: image, description, button row, and an overlay box that opens the gallery
 * picker. Each element after the first is constrained against the one before it.
 */
class ComposeLayout(
    private val constraintScope: l_2,
    private val changedBits: Int,
    private val onLayoutChanged: () -> Unit,
    private val activity: NewSelectActivity,
    private val dialogState: ImagePicker,
    private val pickLauncher: ManagedActivityResultLauncher<String, Uri>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderContent(composer: Composer, changed: Int) {
        // The masked test passes only when (changed and 11) equals 2. For example, changed = 6
        // gives 6 and 11 = 2 and passes, while changed = 3 fails. Only then, and only if skipping
        // is true, is the body bypassed.
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        with(constraintScope) {
            // Captured before any content is emitted, then compared with b() at the end to decide
            // whether onLayoutChanged runs.
            val helpersHash = b()
            c()
            val refs = f()
            val topImage = refs.a()
            val topText = refs.b()
            val actionButtons = refs.c()
            val bottomText = refs.d()

            // Top image
            t_2.a(
                c_2.d(R.drawable.main_screen_icon, composer, 6),
                "Top Image",
                d(e_2.a_5, topImage, CenteredConstraints),
                null,
                q1.f_2.a.a(),
                0.0f,
                null,
                composer,
                24632,
                104
            )

            // Description text, constrained against the image
            val redColor = i_2.b.a()
            // AnchorTopConstraints is reused from the slot. It is rebuilt only when topImage differs or
            // the slot still holds the empty sentinel on the first pass.
            composer.startReplaceableGroup(1157296644)
            val imageChanged = composer.changed(topImage)
            var textConstraints = composer.rememberedValue()
            if (imageChanged || textConstraints === Composer.Empty) {
                textConstraints = AnchorTopConstraints(topImage)
                composer.updateRememberedValue(textConstraints)
            }
            composer.endReplaceableGroup()
            // The cast holds because this slot only ever receives the TextConstraints stored just
            // above.
            val textModifier = d(e_2.a_5, topText, textConstraints as (n2.e_2) -> Unit)
            b1_2.b(
                "Unlock your creativity with our app that converts photos into realistic pencil sketches. Perfect for artists and enthusiasts seeking high quality, hand-drawn effects.",
                androidx.compose.foundation.layout.h_2.j(textModifier, h_2.l(16f), h_2.l(34f)),
                0L, 0L, null, null, null, 0L, null, i_2.h(redColor), 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 130556
            )

            // Row of buttons, constrained against the description text
            val arrangement = x.b_2.a.b()
            val columnAlignment = x0.c_2.a.e()
            composer.startReplaceableGroup(1157296644)
            val textChanged = composer.changed(topText)
            var buttonConstraints = composer.rememberedValue()
            // Same caching rule, keyed on topText instead.
            if (textChanged || buttonConstraints === Composer.Empty) {
                buttonConstraints = AnchorBottomConstraints(topText)
                composer.updateRememberedValue(buttonConstraints)
            }
            composer.endReplaceableGroup()
            val spaceBy5Modifier = androidx.compose.foundation.layout.h_2.k(
                d(e_2.a_5, actionButtons, buttonConstraints as (n2.e_2) -> Unit),
                0.0f, h_2.l(24f), 1, null
            )
            composer.startReplaceableGroup(693286680)
            val rowPolicy = d0_2.a(arrangement, columnAlignment, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = getCurrentCompositeKeyHash(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val uiNode = s1.g_2.s
            val rowFactory = uiNode.a()
            val rowMaterializer = r_2.c(spaceBy5Modifier)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(rowUpdater, rowPolicy, uiNode.e())
            Updater.`set-impl`(rowUpdater, rowLocals, uiNode.g())
            val rowSetKeyHash = uiNode.b()
            // The key hash is written only when inserting or the remembered value differs, so repeated
            // passes with the same hash skip both writes.
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                rowUpdater.updateRememberedValue(rowKeyHash)
                rowUpdater.apply(rowKeyHash, rowSetKeyHash)
            }
            rowMaterializer(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Unlike the constraint lambdas, both button actions are rebuilt on every pass rather
            // than cached.
            val selectionClick = ToggleSelectionAction(activity)
            val firstButtonModifier = k_2.i(
                androidx.compose.foundation.layout.h_2.m(e_2.a_5, 0.0f, 0.0f, h_2.l(24f), 0.0f, 11, null),
                h_2.l(140f)
            )
            // Both buttons share the same padding and 140 dp width chain; keep them in step so the
            // row stays symmetric.
            a0_2.a(selectionClick, firstButtonModifier, false, null, null, y_2.a_5.b(), composer, 196656, 28)
            a0_2.a(
                DismissDialogAction(dialogState),
                k_2.i(
                    androidx.compose.foundation.layout.h_2.m(e_2.a_5, 0.0f, 0.0f, h_2.l(24f), 0.0f, 11, null),
                    h_2.l(140f)
                ),
                false, null, null, y_2.a_5.c(), composer, 196656, 28
            )
            // Closes, innermost first, the content group, the row node and the two groups opened
            // before it; each startReplaceableGroup needs its endReplaceableGroup.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Overlay box, constrained against the button row
            val boxAlignment = x0.c_2.a.b()
            composer.startReplaceableGroup(1157296644)
            val buttonsChanged = composer.changed(actionButtons)
            var boxConstraints = composer.rememberedValue()
            // Keyed on actionButtons, because the box is placed relative to the button row.
            if (buttonsChanged || boxConstraints === Composer.Empty) {
                boxConstraints = ConstraintBlock(actionButtons)
                composer.updateRememberedValue(boxConstraints)
            }
            composer.endReplaceableGroup()
            val boxModifier = androidx.compose.foundation.layout.h_2.i(
                d(e_2.a_5, bottomText, boxConstraints as (n2.e_2) -> Unit),
                h_2.l(16f)
            )
            composer.startReplaceableGroup(733328855)
            val boxPolicy = androidx.compose.foundation.layout.b_2.g(boxAlignment, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = getCurrentCompositeKeyHash(composer, 0)
            val boxLocals = composer.currentCompositionLocalMap
            val boxFactory = uiNode.a()
            val boxMaterializer = r_2.c(boxModifier)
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
            Updater.`set-impl`(boxUpdater, boxPolicy, uiNode.e())
            Updater.`set-impl`(boxUpdater, boxLocals, uiNode.g())
            val boxSetKeyHash = uiNode.b()
            // Same conditional key-hash write as for the row.
            if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
                boxUpdater.updateRememberedValue(boxKeyHash)
                boxUpdater.apply(boxKeyHash, boxSetKeyHash)
            }
            boxMaterializer(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val boxScope = d_2.a
            val overlayPainter = c_2.d(R.drawable.overlay_icon, composer, 6)
            val overlayScale = q1.f_2.a.b()
            val overlaySize = k_2.m(k_2.h(e_2.a_5, h_2.l(110f)), h_2.l(300f))
            composer.startReplaceableGroup(-492369756)
            // No key is checked here, so the interaction source is created once and kept for every
            // later pass.
            var interactionSource = composer.rememberedValue()
            if (interactionSource === Composer.Empty) {
                interactionSource = w.l_2.a()
                composer.updateRememberedValue(interactionSource)
            }
            composer.endReplaceableGroup()
            // The overlay image itself is the gallery click target; GalleryPickClick checks
            // storage permission on every tap.
            t_2.a(
                overlayPainter,
                null,
                androidx.compose.foundation.e_2.c(
                    overlaySize, interactionSource as m_2, null, false, null, null,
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
            val columnModifier = androidx.compose.foundation.layout.h_2.m(
                androidx.compose.foundation.layout.h_2.m(
                    boxScope.a(e_2.a_5, x0.c_2.a.j()),
                    h_2.l(32f), 0.0f, 0.0f, 0.0f, 14, null
                ),
                0.0f, h_2.l(12f), 0.0f, 0.0f, 13, null
            )
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = x.g_2.a(x.b_2.a.f(), x0.c_2.a.g(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = getCurrentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnFactory = uiNode.a()
            val columnMaterializer = r_2.c(columnModifier)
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
            Updater.`set-impl`(columnUpdater, columnPolicy, uiNode.e())
            Updater.`set-impl`(columnUpdater, columnLocals, uiNode.g())
            val columnSetKeyHash = uiNode.b()
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                columnUpdater.updateRememberedValue(columnKeyHash)
                columnUpdater.apply(columnKeyHash, columnSetKeyHash)
            }
            columnMaterializer(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val columnScope = x.i_2.a
            // Title and subtitle share one colour literal; change both together to keep them
            // matching.
            val titleColor = r1_2.d(4282400832L)
            val titleSize = k2.w_2.e(18)
            val fontWeights = d2.l_2.w
            val titleWeight = fontWeights.c()
            val titleTop = androidx.compose.foundation.layout.h_2.m(e_2.a_5, 0.0f, h_2.l(8f), 0.0f, 0.0f, 13, null)
            b1_2.b(
                "Sketch Overlay",
                columnScope.c(
                    androidx.compose.foundation.layout.h_2.m(titleTop, h_2.l(18f), 0.0f, 0.0f, 0.0f, 14, null),
                    x0.a_2.a.a()
                ),
                titleColor, titleSize, null, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3462, 0, 130992
            )
            val subtitleColor = r1_2.d(4282400832L)
            val subtitleSize = k2.w_2.e(11)
            val subtitleWeight = fontWeights.c()
            val subtitleLineHeight = k2.w_2.e(12)
            b1_2.b(
                "Overlay Pictures for Easy\nSketches",
                androidx.compose.foundation.layout.h_2.m(e_2.a_5, h_2.l(18f), 0.0f, 0.0f, 0.0f, 14, null),
                subtitleColor, subtitleSize, null, null, subtitleWeight, 0L, null, null, subtitleLineHeight,
                0, false, 0, 0, null, null, composer, 3510, 6, 129968
            )
            // Unwinds in reverse opening order: the column's content group, node and two outer
            // groups, then the same four for the box.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Runs only when b() changed during this pass; an unchanged value leaves
            // onLayoutChanged uncalled.
            if (b() != helpersHash) {
                onLayoutChanged()
            }
        }
    }
}
