/*
 * Pairs a tag with the button's start, middle or end slot.
 */
package app.model2

data class ActionButton(val tag: String, val type: ButtonType) {
    enum class ButtonType {
        START, MIDDLE, END
    }
}
