// Stand-in for Compose UI units (minified k2): Dp from Int or Float, and Int.sp, as plain numbers.
package k2

object h_2 {
    fun l(value: Float) = value
    fun l(value: Int) = value.toFloat()
}

object w_2 {
    fun e(value: Int) = value.toLong()
}
