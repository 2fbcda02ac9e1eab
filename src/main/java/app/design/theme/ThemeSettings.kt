/*
 * Models theme preferences as a sealed type with one variant carrying dark mode, dynamic color and
 * contrast.
 */
package app.design.theme

sealed interface ThemeSettings {
    val isDarkTheme: Boolean

    companion object {
        /**
         * As a getter, each read builds a new but equal data-class instance.
         */
        val DEFAULT: SystemThemeSettings get() = SystemThemeSettings(
            darkTheme = true,
            dynamicColor = false,
            contrast = ThemeContrast.DEFAULT
        )
    }

    data class SystemThemeSettings(
        val darkTheme: Boolean,
        val dynamicColor: Boolean,
        val contrast: ThemeContrast
    ) : ThemeSettings {
        override val isDarkTheme get() = darkTheme

        override fun toString(): String =
            "System(darkTheme=$darkTheme, dynamicColor=$dynamicColor, contrast=$contrast)"
    }

}
