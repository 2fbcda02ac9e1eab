/*
 * Models where a font comes from as a closed set of three cases, each exposing a name typed
 * through the FontName import alias.
 */
package app.settings

import com.garberia.launcher.values.TextValue as FontName

sealed class FontSource {
    abstract val name: FontName

    /**
     * Only this case carries a file path.
     */
    data class CustomFont(
        override val name: FontName,
        val path: String,
    ) : FontSource()

    data class LocalFont(
        val id: Int,
        override val name: FontName,
    ) : FontSource()

    data class SystemFont(
        override val name: FontName,
    ) : FontSource()
}
