/*
 * A sealed visitor: accepts tests a CallbackHolder, and visit returns a value for it.
 */
package app.ui.core

sealed class NodeVisitor {
    abstract fun accepts(node: CallbackHolder): Boolean
    abstract fun visit(node: CallbackHolder): Any?
}
