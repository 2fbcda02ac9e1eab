/*
 * Builds Material 3 colour schemes from arrays of packed colour values, so Java code can make
 * them. copyScheme lists the scheme's 36 colours in a fixed order, replaces each with the value at
 * the same index in c unless its bit in keep is set, and passes the result to ColorScheme.copy by
 * name. darkScheme and lightScheme start from the stock dark or light scheme with keep 0, after
 * writing slot 0 into slot 19 of a copy of the array, so the caller's array is left untouched.
 * Each value goes through Color(ULong), so it must be in the packed form that Color.value holds.
 */
@file:JvmName("ColorSchemeFactory")

package app.design.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Java can't call Compose's name-mangled darkColorScheme, lightColorScheme and ColorScheme.copy.
// These take packed colours in darkColorScheme's parameter order, primary first, surfaceDim last.

/** darkColorScheme with every colour given; surfaceTint (slot 19) keeps its default, primary. */
fun darkScheme(vararg c: Long): ColorScheme = copyScheme(darkColorScheme(), 0L, *c.copyOf().also { it[19] = it[0] })

/** lightColorScheme with every colour given; surfaceTint (slot 19) keeps its default, primary. */
fun lightScheme(vararg c: Long): ColorScheme = copyScheme(lightColorScheme(), 0L, *c.copyOf().also { it[19] = it[0] })

/** [base] copied with the colours [c]; a slot whose bit is set in [keep] keeps the base colour. */
fun copyScheme(base: ColorScheme, keep: Long, vararg c: Long): ColorScheme = with(base) {
    // With keep 0 every slot reads from c, so c needs all 36 values or the indexing fails. A set
    // bit skips only that slot's read. Bit i is tested by shifting keep right by i places, so a
    // keep of 5 (bits 0 and 2) keeps the base primary and primaryContainer. The order of this list
    // must match the k indices in the copy below.
    listOf(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
        secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
        background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
        inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
        surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
        surfaceContainerLowest, surfaceDim,
    ).mapIndexed { i, old -> if (keep shr i and 1L == 1L) old else Color(c[i].toULong()) }
}.let { k ->
    base.copy(
        primary = k[0], onPrimary = k[1], primaryContainer = k[2], onPrimaryContainer = k[3], inversePrimary = k[4],
        secondary = k[5], onSecondary = k[6], secondaryContainer = k[7], onSecondaryContainer = k[8], tertiary = k[9],
        onTertiary = k[10], tertiaryContainer = k[11], onTertiaryContainer = k[12], background = k[13],
        onBackground = k[14], surface = k[15], onSurface = k[16], surfaceVariant = k[17], onSurfaceVariant = k[18],
        surfaceTint = k[19], inverseSurface = k[20], inverseOnSurface = k[21], error = k[22], onError = k[23],
        errorContainer = k[24], onErrorContainer = k[25], outline = k[26], outlineVariant = k[27], scrim = k[28],
        surfaceBright = k[29], surfaceContainer = k[30], surfaceContainerHigh = k[31], surfaceContainerHighest = k[32],
        surfaceContainerLow = k[33], surfaceContainerLowest = k[34], surfaceDim = k[35],
    )
}
