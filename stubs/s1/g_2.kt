// Stand-in for Compose UI's ComposeUiNode (minified s1.g_2): its companion's node constructor and setters.
// No nodes are laid out here, so each setter does nothing.
package s1

class g_2 {
    companion object s {
        private val set: (Any?, Any?) -> Unit = { _, _ -> }
        fun a(): () -> Any = ::Any
        fun e() = set
        fun g() = set
        fun b() = set
    }
}
