// Stand-in for Compose UI's painterResource: the painter is the drawable's resource id.
package androidx.compose.ui.res

import androidx.compose.runtime.Composer

fun painterResource(id: Int, c: Composer, changed: Int): Any = id
