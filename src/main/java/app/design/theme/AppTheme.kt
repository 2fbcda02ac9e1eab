/*
 * Builds the app's Compose theme by resolving a color scheme from the settings and publishing it,
 * along with spacing, the settings and a spinner painter, through composition locals around
 * MaterialTheme. The AppTheme object reads those locals back, so it reflects these values only
 * inside the AppTheme composable. Dynamic system colors win when requested and supported;
 * otherwise a fixed Theme entry is chosen by dark mode and contrast.
 */
package app.design.theme

import android.content.Context
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.R
import app.util.findActivity
import com.zaldanor.launcher.extensions.changeStatusBarColor

val LocalAdaptiveSpacing = staticCompositionLocalOf { AdaptiveSpacing() }
val LocalThemeSettings = staticCompositionLocalOf<ThemeSettings> { ThemeSettings.DEFAULT }
/**
 * Outside AppTheme, readers get the high-contrast scheme.
 */
val LocalColorScheme = staticCompositionLocalOf { Theme.HIGH.calculate() }
/**
 * Has no fallback, so reading it outside AppTheme throws.
 */
val LocalSpinnerPainter = staticCompositionLocalOf<Painter> { error("No spinner painter provided") }

/**
 * The current theme's values, read inside [AppTheme].
 */
object AppTheme {
    /**
     * Wraps the current scheme in a new AppColors on each read.
     */
    val colors: AppColors @Composable @ReadOnlyComposable get() = AppColors(LocalColorScheme.current)
    val dimensions: AdaptiveSpacing @Composable @ReadOnlyComposable get() = LocalAdaptiveSpacing.current
    val typography: Typography @Composable @ReadOnlyComposable get() = MaterialTheme.typography
}

@Composable
fun AppTheme(
    themeSettings: ThemeSettings = ThemeSettings.SystemThemeSettings(
        darkTheme = isSystemInDarkTheme(),
        dynamicColor = true,
        contrast = ThemeContrast.DEFAULT
    ),
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // SystemThemeSettings is the only subtype, so this when has one branch; adding a subtype stops
    // this from compiling until a branch is added.
    val systemTheme = when (themeSettings) {
        is ThemeSettings.SystemThemeSettings -> themeSettings
    }
    val darkTheme = themeSettings.isDarkTheme

    val colorScheme = resolveColorScheme(
        context = context,
        darkTheme = darkTheme,
        dynamicColor = systemTheme.dynamicColor,
        contrast = systemTheme.contrast
    )

    // Spacing is expanded when the smallest screen width is 600dp or more: a 600dp tablet gets
    // 32dp spacing, while a 411dp phone gets 24dp.
    CompositionLocalProvider(
        LocalAdaptiveSpacing provides AdaptiveSpacing(
            expanded = LocalConfiguration.current.smallestScreenWidthDp >= 600
        ),
        LocalThemeSettings provides themeSettings,
        LocalColorScheme provides colorScheme,
        LocalSpinnerPainter provides painterResource(R.drawable.spinner)
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography
        ) {
            // The effect is keyed on this ARGB int, so the status bar is recolored only when the
            // background changes.
            val backgroundArgb = colorScheme.background.toArgb()

            // System bar colors
            LaunchedEffect(backgroundArgb) {
                // When no activity is found, the status bar is left unchanged.
                context.findActivity()?.changeStatusBarColor(backgroundArgb)
            }

            content()
        }
    }
}

private fun resolveColorScheme(
    context: Context,
    darkTheme: Boolean,
    dynamicColor: Boolean,
    contrast: ThemeContrast
): ColorScheme {
    // Dynamic colors need API 31 (S); older devices fall through to the fixed schemes. The
    // contrast setting is ignored whenever dynamic colors apply.
    if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    }

    // Light mode has no OMOLED entry, so light with OMOLED reaches the fallback and gets the same
    // scheme as dark default contrast.
    return when (darkTheme to contrast) {
        // Dark mode
        true to ThemeContrast.DEFAULT -> Theme.DEFAULT.calculate()
        true to ThemeContrast.MEDIUM -> Theme.MEDIUM.calculate()
        true to ThemeContrast.HIGH -> Theme.HIGH.calculate()
        true to ThemeContrast.OMOLED -> Theme.OLED.calculate()
        // Light mode
        false to ThemeContrast.DEFAULT -> Theme.LIGHT_DEFAULT.calculate()
        false to ThemeContrast.MEDIUM -> Theme.LIGHT_MEDIUM.calculate()
        false to ThemeContrast.HIGH -> Theme.LIGHT_HIGH.calculate()
        // Fallback
        else -> Theme.DEFAULT.calculate()
    }
}
