package com.garberia.launcher.values

/**
 * Text shown to the user: a string resource, or a plain string.
 */
sealed class TextValue {
    data class Resource(val id: Int) : TextValue()

    data class StringValue(val value: String) : TextValue()
}
