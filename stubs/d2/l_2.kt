// Stand-in for Compose UI text's FontWeight (minified d2.l_2): the companion's weight value.
package d2

class l_2 {
    companion object w {
        fun c() = 600
    }
}
