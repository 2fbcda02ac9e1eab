/*
 * Describes a date format choice as one of three variants, each with a display name and a
 * FormatStyle. Custom also holds an optional pattern string, and each variant's toString prints a
 * short label.
 */
package app.settings

import com.garberia.launcher.values.TextValue
import java.time.format.FormatStyle

sealed class DateFormatChoice {
    abstract val name: TextValue
    abstract val style: FormatStyle?

    data class CustomDateFormat(
        override val name: TextValue,
        val datePattern: String?,
        override val style: FormatStyle?,
    ) : DateFormatChoice() {
        override fun toString(): String = "Custom(name=$name, datePattern=$datePattern, style=$style)"
    }

    data class DefaultDateFormat(
        override val name: TextValue,
        override val style: FormatStyle?,
    ) : DateFormatChoice() {
        override fun toString(): String = "Default(name=$name, style=$style)"
    }

    /**
     * Unlike the other two variants, style here is non-null, so this variant always carries a
     * FormatStyle.
     */
    data class StyleBasedDateFormat(
        override val style: FormatStyle,
        override val name: TextValue,
    ) : DateFormatChoice() {
        override fun toString(): String = "StyleBasedFormat(style=$style, name=$name)"
    }
}
