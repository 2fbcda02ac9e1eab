package com.garberia.launcher.values

import androidx.annotation.StringRes

/**
 * A text to show: a string resource, or a plain string such as a file name.
 */
sealed interface TextValue {
    data class Resource(@StringRes val id: Int) : TextValue
    data class StringValue(val value: String) : TextValue
}
