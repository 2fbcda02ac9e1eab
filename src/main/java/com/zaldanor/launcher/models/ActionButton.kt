/*
 * Holds a button tag together with its START, MIDDLE or END position.
 */
package com.zaldanor.launcher.models

data class ActionButton(
    val tag: String, val type: Type
) {
    enum class Type {
        START, MIDDLE, END
    }
}
