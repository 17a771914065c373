// Stand-in for Compose UI's ComposeUiNode: its companion's node constructor and setters. No nodes are
// laid out here, so each setter does nothing.
package androidx.compose.ui.node

interface ComposeUiNode {
    companion object {
        private val set: (Any?, Any?) -> Unit = { _, _ -> }
        /**
         * Makes a plain Any, not a layout node.
         */
        val Constructor: () -> Any = ::Any
        val SetMeasurePolicy = set
        val SetResolvedCompositionLocals = set
        val SetCompositeKeyHash = set
    }
}
