/*
 * Composable content that emits one TextButton, which runs onDismissRequest on click and shows
 * ComposableSingletons.okText, with trace events around it when tracing is on.
 */
package com.bralelio.photo

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class CropErrorDialogContent(
    private val onDismissRequest: () -> Unit,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The dialog is emitted unless (changed and 0xB) equals 2 and composer.skipping is true;
        // then only composer.skipToGroupEnd() runs.
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(909960461, changed, -1, "com.bralelio.photo.NewSelectActivity.CropErrorDialog.<anonymous> (NewSelectActivity.kt:372)")
            }
            // The passed value keeps bits of flags shifted right by 3, masked with 0xE and
            // combined with 0x30000000; for example, flags = 0x30 gives (0x30 shr 3) and 0xE = 6,
            // so 0x30000006 is passed.
            TextButton(
                this.onDismissRequest, null, false, null, null, null, null, null, null, ComposableSingletons.okText, composer,
                ((this.flags shr 3) and 0xE) or 0x30000000, 510
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
