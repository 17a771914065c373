// Stand-in for Compose UI text's TextAlign (minified j2.i_2): a boxed Int.
package j2

class i_2(val value: Int) {
    companion object b {
        fun a() = 3
        fun h(value: Int) = i_2(value)
    }
}
