// Stand-in for Compose UI's Alignment values (minified x0): plain named values, no layout.
package x0

class c_2 {
    companion object a {
        fun b(): Any = "Center"
        fun d(): Any = "CenterHorizontally"
        fun e(): Any = "CenterVertically"
        fun g(): Any = "Start"
        fun h(): Any = "Top"
        fun j(): Any = "CenterStart"
    }
}

class a_2 {
    companion object a {
        fun a(): Any = "Left"
    }
}
