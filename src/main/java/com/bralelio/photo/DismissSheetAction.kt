/*
 * Callback whose invocation simply forwards to pick() on the stored ImagePicker.
 */
package com.bralelio.photo

import com.mr0xf00.easycrop.ImagePicker

internal class DismissSheetAction(
    private val imagePicker: ImagePicker
) : () -> Unit {
    override fun invoke() {
        this.imagePicker.pick()
    }
}
