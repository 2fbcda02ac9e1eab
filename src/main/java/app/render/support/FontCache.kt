/*
 * Resolves a Typeface for a font source, weight and italic flag. It memoizes results in a
 * four-entry LRU cache keyed on those three values. Any loading failure falls back to the default
 * typeface. From API Q the exact weight is applied; before that, the weight is reduced to a bold
 * or normal style.
 */
package app.render.support

import android.content.Context
import android.graphics.Typeface
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.BOLD_ITALIC
import android.graphics.Typeface.DEFAULT
import android.graphics.Typeface.ITALIC
import android.graphics.Typeface.NORMAL
import android.graphics.Typeface.create
import android.graphics.Typeface.createFromFile
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import androidx.collection.LruCache
import androidx.core.content.res.ResourcesCompat
import app.settings.FontSource
import app.settings.FontWeight
import timber.log.Timber

object FontCache {
    private const val CACHE_SIZE = 4
    private val fontLruCache = LruCache<FontMetaData, Typeface>(CACHE_SIZE)

    private fun applyWeight(
        original: Typeface,
        weightValue: Int,
        isItalic: Boolean,
    ): Typeface {
        return if (SDK_INT < Q) {
            // Weights at or above SEMI_BOLD's value count as bold, so such a weight with italic
            // set yields BOLD_ITALIC, while a lower weight with italic yields ITALIC.
            val bold = weightValue >= FontWeight.SEMI_BOLD.weightValue
            val style = when {
                bold && isItalic -> BOLD_ITALIC
                bold -> BOLD
                isItalic -> ITALIC
                else -> NORMAL
            }
            create(original, style)
        } else {
            create(original, weightValue, isItalic)
        }
    }


    private fun loadTypeface(context: Context, source: FontSource, weight: FontWeight, italic: Boolean): Typeface {
        val result = runCatching {
            // A local resource font can come back null, which skips applyWeight and ends in
            // DEFAULT. A custom file that fails to load is logged and replaced by DEFAULT before
            // the weight is applied.
            when (source) {
                is FontSource.SystemFont -> DEFAULT
                is FontSource.LocalFont -> ResourcesCompat.getFont(context, source.id)
                is FontSource.CustomFont -> runCatching { createFromFile(source.path) }
                    .onFailure(Timber::e)
                    .getOrDefault(DEFAULT)
            }?.let { applyWeight(it, weight.weightValue, italic) ?: DEFAULT }
        }.onFailure { Timber.e(it, "Failed to set font $source") }
        // Any exception from the branches or from applyWeight is logged and also resolves to
        // DEFAULT, so this never returns null.
        return result.getOrNull() ?: DEFAULT
    }

    fun getTypeface(context: Context, font: FontSource, weight: FontWeight, italic: Boolean): Typeface {
        val key = FontMetaData(font, weight, italic)
        // Fallback DEFAULT results are cached too, so a failed font stays default until it is
        // evicted or clearCache runs. The context is not part of the key.
        return fontLruCache[key] ?: loadTypeface(context, font, weight, italic).also {
            fontLruCache.put(key, it)
        }
    }

    fun clearCache() {
        fontLruCache.evictAll()
    }

    /**
     * Data class equality over all three fields sends requests with equal values to the same cache
     * entry.
     */
    private data class FontMetaData(
        private val font: FontSource,
        private val weight: FontWeight,
        private val isItalic: Boolean,
    )
}
