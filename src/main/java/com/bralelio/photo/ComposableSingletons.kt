/*
 * Holds the fixed text lambdas that the select screen passes as button and dialog contents; being
 * object values, the same instances are reused on every recomposition.
 */
package com.bralelio.photo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * The select screen's constant composable contents: the button labels and the crop error message.
 */
object ComposableSingletons {
    /**
     * Every label goes through this one Text call, so all of them share the same default styling
     * and only the string and composer vary.
     */
    private fun text(s: String, c: Composer) =
        Text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070)

    val okText: (Any?, Composer, Int) -> Unit = { _, c, _ -> text("OK", c) }
    val cameraText: (Composer, Int) -> Unit = { c, _ -> text("Camera", c) }
    val galleryText: (Composer, Int) -> Unit = { c, _ -> text("Gallery", c) }
    val yesText: (Any?, Composer, Int) -> Unit = { _, c, _ -> text("Yes", c) }
    val noText: (Any?, Composer, Int) -> Unit = { _, c, _ -> text("No", c) }
    val cropErrorText: (Composer, Int) -> Unit = { c, _ -> text("The image could not be loaded", c) }
}
