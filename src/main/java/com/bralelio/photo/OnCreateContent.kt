/*
 * Composable content for the activity's root: unless recomposition may be skipped, it calls
 * activity.MyComposeLayout with the current composer, between optional trace start and end events.
 */
package com.bralelio.photo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class OnCreateContent(
    private val activity: NewSelectActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The layout is composed unless (changed and 0xB) equals 2 and composer.skipping is true;
        // then composer.skipToGroupEnd() runs instead.
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            // traceEventStart and traceEventEnd are each gated by isTraceInProgress, so the pair
            // must enclose the same work.
            if (isTraceInProgress()) {
                traceEventStart(
                    1035800738,
                    changed,
                    -1,
                    "com.bralelio.photo.NewSelectActivity.onCreate.<anonymous>.<anonymous> (NewSelectActivity.kt:118)"
                )
            }
            // MyComposeLayout receives a fixed 8 as its changed value, not a value derived from
            // changed.
            activity.MyComposeLayout(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
