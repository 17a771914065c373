// Stand-in for Compose UI units: Int.dp and Int.sp, as plain numbers.
package androidx.compose.ui.unit

val Int.dp get() = toFloat()

val Int.sp get() = toLong()
