/*
 * Each entry holds a lambda rather than a scheme, so calculate reads that entry's INSTANCE only
 * when called, and the other schemes' holders are never touched for it.
 */
package app.design.theme

import androidx.compose.material3.ColorScheme

/**
 * The static colour schemes AppTheme picks from by dark mode and contrast; the unprefixed ones are
 * dark.
 */
enum class Theme(private val scheme: () -> ColorScheme) {
    DEFAULT({ DarkColorScheme.INSTANCE.scheme }),
    MEDIUM({ DarkMediumContrastColorScheme.INSTANCE.scheme }),
    HIGH({ DarkHighContrastColorScheme.INSTANCE.scheme }),
    OLED({ DarkOmoledColorScheme.INSTANCE.scheme }),
    LIGHT_DEFAULT({ LightColorScheme.INSTANCE.scheme }),
    LIGHT_MEDIUM({ LightMediumContrastColorScheme.INSTANCE.scheme }),
    LIGHT_HIGH({ LightHighContrastColorScheme.INSTANCE.scheme });

    fun calculate(): ColorScheme = scheme()
}
