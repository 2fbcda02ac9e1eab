/*
 * Models three kinds of font, each with a TextValue name: CustomFont adds a path, and LocalFont
 * adds an integer id.
 */
package com.garberia.launcher.values

sealed class Font {
    abstract val name: TextValue

    data class CustomFont(
        override val name: TextValue,
        val path: String
    ) : Font()

    data class LocalFont(
        val id: Int,
        override val name: TextValue,
    ) : Font()

    data class SystemFont(
        override val name: TextValue
    ) : Font()
}
