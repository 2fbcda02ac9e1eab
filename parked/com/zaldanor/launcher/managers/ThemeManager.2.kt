/*
 * Holds all launcher theming state in one process-wide singleton: the built-in palettes, the
 * themes kept in Prefs, preset themes built from WallpaperPreset entries, and a scratch theme that
 * the customizer edits. Loading goes through loadTheme, which must run first because it stores the
 * Prefs that loadCustomTheme, saveCustomTheme and refreshTheme read. A stored key starting with
 * CUSTOM_KEY is rebuilt from its stored list; other keys match a preset or a built-in. Gradient
 * and wallpaper bitmaps are cached in mutable fields, and the helpers that apply backgrounds to
 * views read those caches. Observers are told of changes through dispatchChangeEvents.
 */
package com.zaldanor.launcher.managers

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap

import com.garberia.launcher.common.extensions.needsMediaPermission
import com.garberia.launcher.persistence.extensions.themeKey
import com.zaldanor.launcher.R
import com.zaldanor.launcher.models.Theme
import com.zaldanor.launcher.models.WallpaperPreset
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.common.MenuDialog

import java.io.IOException

import kotlin.math.max

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import timber.log.Timber

object ThemeManager {
    /**
     * Largest width or height, in pixels, that loadBitmapAutoResizeRotate decodes at full size.
     * Larger images are decoded with a sample size derived from this cap.
     */
    const val MAX_IMAGE_DIMENSION = 3240

    /**
     * Gradient bitmap for customizerTempTheme, written by generateGradientDrawable when
     * saveToCustomTheme is false and read by setBackgroundGradient for the customizer theme.
     */
    var gradientCustomizer: BitmapDrawable? = null
    /**
     * Gradient bitmap for the saved home-screen theme, written when saveToCustomTheme is true and
     * used by saveCustomTheme as the system wallpaper source.
     */
    var gradientDrawable: BitmapDrawable? = null
    var launcherAppsScreenshot: Bitmap? = null
    /**
     * Set by loadTheme. Until then it is null: loadCustomTheme and saveCustomTheme would throw on
     * the !!, and refreshTheme only logs a warning.
     */
    var prefs: Prefs? = null
    var wallpaperBitmap: Bitmap? = null
    /**
     * Decoded wallpaper for customizerTempTheme, filled by postGenerateWallpaperBitmap and used by
     * saveCustomTheme as a system wallpaper source when no gradient or wallpaperBitmap is set.
     */
    var wallpaperCustomizer: Drawable? = null

    /**
     * Prefix that marks a theme key as a user-saved custom theme. saveTheme, loadTheme and
     * loadCustomTheme branch on startsWith(CUSTOM_KEY).
     */
    val CUSTOM_KEY = "Custom"
    /**
     * Shared result of loadAllCustomThemes. It is cleared and refilled in place, so holders of the
     * reference see the contents change.
     */
    val allCustomThemes: MutableList<Theme> = mutableListOf()
    /**
     * Preset themes offered by the customizer, rebuilt by getThemesList and searched by key in
     * hasPresetTheme.
     */
    val customizerThemesList: MutableList<Theme> = mutableListOf()
    /**
     * Source for getThemesList. While it is empty, getThemesList falls back to its own five fixed
     * presets.
     */
    var presets: List<WallpaperPreset> = emptyList()
    val loadingTheme: Theme = getThemeTemplate("Black", "black")
    /**
     * homescreenTheme starts as the first built-in, which is loadingTheme, so it is declared after it.
     */
    var homescreenTheme: Theme = builtinThemes().first()
    /**
     * Working copy edited by the customizer. Several methods compare a theme against it with == to
     * decide whether to use the customizer caches (gradientCustomizer, wallpaperCustomizer) or the
     * home-screen caches.
     */
    var customizerTempTheme: Theme = getThemeTemplate(CUSTOM_KEY)
    /**
     * Listeners notified by dispatchChangeEvents. register keeps each observer at most once.
     */
    private var observers = arrayListOf<ThemeObserver>()

    init {
        // Object properties and init blocks run in declaration order, so this call must stay after
        // presets and customizerThemesList are initialised. At this point presets is still empty,
        // so the fallback presets are used.
        getThemesList()
    }

    /**
     * Shares the key "black" with loadingTheme. Because loadingTheme comes first in builtinThemes,
     * a key lookup for "black" finds loadingTheme, not this instance.
     */
    val blackTheme: Theme = Theme(
        "black",
        "Black",
        primaryBackgroundColor = Color.parseColor("#000000"),
        textColor = Color.parseColor("#FFFFFF"),
        iconColor = Color.parseColor("#F2FFFFFF"),
        accentColor = Color.parseColor("#ff5c11"),
        chevronColor = R.drawable.chevron,
        headerColor = Color.parseColor("#F2FFFFFF"),
        dark = true,
        secondaryTextColor = Color.parseColor("#F2FFFFFF"),
        hintColor = Color.parseColor("#CCFFFFFF"),
        dividerColor = Color.parseColor("#CCFFFFFF"),
        buttonColor = Color.parseColor("#FFFFFF"),
        buttonTextColor = Color.parseColor("#020645"),
        highlightColor = Color.parseColor("#0066f8"),
        dialogBackgroundColor = Color.parseColor("#FFFFFF"),
        dialogTextColor = Color.parseColor("#000000"),
    )

    /**
     * Theme passed to observers and read by isDarkTheme. Within this object it is only read, so it
     * stays blackTheme unless other code assigns it.
     */
    var currentTheme: Theme = blackTheme

    /**
     * Makes a mutable copy of the bitmap so the returned drawable does not share pixels with the
     * cached one. It is wrapped with system Resources, not an app context.
     */
    fun bitmapCopy(bitmap: Bitmap): BitmapDrawable {
        val copy = bitmap.copy(bitmap.config, true)
        return BitmapDrawable(Resources.getSystem(), copy)
    }

    /**
     * Decides darkness from the HSV value channel above 0.5. Callers pass the text color, so light
     * text marks a dark theme. For example, white text has value 1.0 and gives true; black text
     * has value 0 and gives false.
     */
    fun calculateDarkTheme(color: Int): Boolean {
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(color, hsv)
        return hsv[2] > 0.5f
    }

    /**
     * Baseline palette that custom and preset themes start from before their own colors are
     * applied. The key defaults to empty, so callers that care about lookup pass a key explicitly.
     */
    fun getThemeTemplate(name: String, key: String = ""): Theme {
        return Theme(
            key,
            name,
            primaryBackgroundColor = Color.parseColor("#000844"),
            textColor = Color.parseColor("#ff1139"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#473399"),
            dialogTextColor = Color.parseColor("#FFFFFF"),
        )
    }

    /**
     * Builds a new list on every call. Apart from loadingTheme and blackTheme, every entry is a
     * new Theme instance, so changes made to a returned entry are not kept between calls. Index 0
     * is loadingTheme, which loadTheme and setWallpaper use as the default.
     */
    fun builtinThemes() = arrayListOf(
        loadingTheme,
        blackTheme,
        Theme(
            "black_russian",
            "Black Russian",
            primaryBackgroundColor = Color.parseColor("#15001C"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "tuatara",
            "Tuatara",
            primaryBackgroundColor = Color.parseColor("#1C1C1B"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "pine_tree",
            "Pine Tree",
            primaryBackgroundColor = Color.parseColor("#111C04"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "mirage",
            "Mirage",
            primaryBackgroundColor = Color.parseColor("#1c2839"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "tyrian_purple",
            "Tyrian Purple",
            primaryBackgroundColor = Color.parseColor("#65034a"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "toledo",
            "Toledo",
            primaryBackgroundColor = Color.parseColor("#340126"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "gray",
            "Gray",
            primaryBackgroundColor = Color.parseColor("#424242"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "rosewood",
            "Rosewood",
            primaryBackgroundColor = Color.parseColor("#520000"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "maroon",
            "Maroon",
            primaryBackgroundColor = Color.parseColor("#820000"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "metallic_bronze",
            "Metallic Bronze",
            primaryBackgroundColor = Color.parseColor("#54381b"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "rust",
            "Rust",
            primaryBackgroundColor = Color.parseColor("#b7410e"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "warm_purple",
            "Warm Purple",
            primaryBackgroundColor = Color.parseColor("#473399"),
            textColor = Color.parseColor("#ff1139"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#f0dab9"),
            dark = true,
            secondaryTextColor = Color.parseColor("#f0dab9"),
            hintColor = Color.parseColor("#80f0dab9"),
            dividerColor = Color.parseColor("#80f0dab9"),
            buttonColor = Color.parseColor("#FFFFFF"),
            buttonTextColor = Color.parseColor("#020645"),
            highlightColor = Color.parseColor("#0066f8"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "mauve",
            "Mauve",
            primaryBackgroundColor = Color.parseColor("#933181"),
            textColor = Color.parseColor("#ff1139"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#f0dab9"),
            dark = true,
            secondaryTextColor = Color.parseColor("#f0dab9"),
            hintColor = Color.parseColor("#80f0dab9"),
            dividerColor = Color.parseColor("#80f0dab9"),
            buttonColor = Color.parseColor("#FFFFFF"),
            buttonTextColor = Color.parseColor("#020645"),
            highlightColor = Color.parseColor("#0066f8"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "bright_blue",
            "Bright Blue",
            primaryBackgroundColor = Color.parseColor("#0065f7"),
            textColor = Color.parseColor("#ffffff"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ff5c11"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#CCFFFFFF"),
            dividerColor = Color.parseColor("#CCFFFFFF"),
            buttonColor = Color.parseColor("#FFFFFF"),
            buttonTextColor = Color.parseColor("#020645"),
            highlightColor = Color.parseColor("#0066f8"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "red",
            "Red",
            primaryBackgroundColor = Color.parseColor("#dd4747"),
            textColor = Color.parseColor("#ffffff"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ff5c11"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#f0dab9"),
            dark = true,
            secondaryTextColor = Color.parseColor("#f0dab9"),
            hintColor = Color.parseColor("#CCf0dab9"),
            dividerColor = Color.parseColor("#CCf0dab9"),
            buttonColor = Color.parseColor("#FFFFFF"),
            buttonTextColor = Color.parseColor("#020645"),
            highlightColor = Color.parseColor("#0066f8"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "vegas_gold",
            "Vegas Gold",
            primaryBackgroundColor = Color.parseColor("#c5b358"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        Theme(
            "sage",
            "Sage",
            primaryBackgroundColor = Color.parseColor("#77815c"),
            textColor = Color.parseColor("#FFFFFF"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#80FFFFFF"),
            dividerColor = Color.parseColor("#80FFFFFF"),
            buttonColor = Color.parseColor("#473399"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
        // Light themes
        Theme(
            "white_russian",
            "White Russian",
            primaryBackgroundColor = Color.parseColor("#C8BCA4"),
            textColor = Color.parseColor("#070707"),
            iconColor = Color.parseColor("#070707"),
            accentColor = Color.parseColor("#C8BCA4"),
            chevronColor = R.drawable.chevron_dark,
            headerColor = Color.parseColor("#070707"),
            dark = false,
            secondaryTextColor = Color.parseColor("#070707"),
            hintColor = Color.parseColor("#80070707"),
            dividerColor = Color.parseColor("#80070707"),
            buttonColor = Color.parseColor("#495DE5"),
            buttonTextColor = Color.parseColor("#C8BCA4"),
            highlightColor = Color.parseColor("#C8BCA4"),
            dialogBackgroundColor = Color.parseColor("#000000"),
            dialogTextColor = Color.parseColor("#C8BCA4"),
        ),
        Theme(
            "linen",
            "Linen",
            primaryBackgroundColor = Color.parseColor("#faf4e9"),
            textColor = Color.parseColor("#000000"),
            iconColor = Color.parseColor("#000000"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron_dark,
            headerColor = Color.parseColor("#000000"),
            dark = false,
            secondaryTextColor = Color.parseColor("#000000"),
            hintColor = Color.parseColor("#80000000"),
            dividerColor = Color.parseColor("#80000000"),
            buttonColor = Color.parseColor("#495DE5"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#000000"),
            dialogTextColor = Color.parseColor("#FFFFFF"),
        ),
        Theme(
            "white",
            "White",
            primaryBackgroundColor = Color.parseColor("#ffffff"),
            textColor = Color.parseColor("#000000"),
            iconColor = Color.parseColor("#000000"),
            accentColor = Color.parseColor("#ffffff"),
            chevronColor = R.drawable.chevron_dark,
            headerColor = Color.parseColor("#000000"),
            dark = false,
            secondaryTextColor = Color.parseColor("#000000"),
            hintColor = Color.parseColor("#80000000"),
            dividerColor = Color.parseColor("#80000000"),
            buttonColor = Color.parseColor("#495DE5"),
            buttonTextColor = Color.parseColor("#FFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            dialogBackgroundColor = Color.parseColor("#000000"),
            dialogTextColor = Color.parseColor("#FFFFFF"),
        ),
        Theme(
            "before_blue",
            "Before Blue",
            primaryBackgroundColor = Color.parseColor("#0065f8"),
            textColor = Color.parseColor("#ffffff"),
            iconColor = Color.parseColor("#ffffff"),
            accentColor = Color.parseColor("#ff5c11"),
            chevronColor = R.drawable.chevron,
            headerColor = Color.parseColor("#ffffff"),
            dark = true,
            secondaryTextColor = Color.parseColor("#FFFFFF"),
            hintColor = Color.parseColor("#CCFFFFFF"),
            dividerColor = Color.parseColor("#CCFFFFFF"),
            buttonColor = Color.parseColor("#FFFFFF"),
            buttonTextColor = Color.parseColor("#020645"),
            highlightColor = Color.parseColor("#0066f8"),
            dialogBackgroundColor = Color.parseColor("#FFFFFF"),
            dialogTextColor = Color.parseColor("#000000"),
        ),
    )

    /**
     * Keeps the RGB channels and sets alpha to 128, about half opacity.
     */
    fun greyedOut(color: Int): Int {
        return ColorUtils.setAlphaComponent(color, 128)
    }

    /**
     * Forces full opacity: 0x33123456 becomes 0xFF123456.
     */
    fun noAlpha(color: Int): Int {
        return ColorUtils.setAlphaComponent(color, 0xFF)
    }

    /**
     * True only when the theme has a non-blank imageUrl and needsMediaPermission on the context
     * reports false. Otherwise views fall back to plain colors.
     */
    fun isUsingWallpaper(context: Context, theme: Theme = homescreenTheme): Boolean {
        return !theme.imageUrl.isNullOrBlank() && !context.needsMediaPermission()
    }

    /**
     * A null theme falls back to the first built-in. With a wallpaper, the view's alpha becomes
     * imageOpacity/255 (128 gives about 0.5). The image itself is only placed for
     * customizerTempTheme: the cached wallpaperCustomizer is used when present, and otherwise an
     * asynchronous load is started that fills the view when done. Without a wallpaper, the image
     * or background is cleared and alpha is reset to 1.
     */
    fun setWallpaper(view: View, theme: Theme? = homescreenTheme) {
        val themeToSet = theme ?: builtinThemes().first()
        if (isUsingWallpaper(view.context, themeToSet)) {
            view.alpha = (themeToSet.imageOpacity.toFloat() / 255)
            if(themeToSet != customizerTempTheme) return
            if (wallpaperCustomizer != null || themeToSet != customizerTempTheme) {
                if(themeToSet != customizerTempTheme) return
                if (view is ImageView) {
                    view.setImageDrawable(wallpaperCustomizer)
                } else {
                    view.background = wallpaperCustomizer
                }
            } else {
                generateWallpaperBitmap(view.context, themeToSet, view)
            }
        } else {
            if (view is ImageView) {
                view.setImageDrawable(null)
            } else {
                view.background = null
            }
            view.alpha = 1F
        }
    }

    /**
     * Renders a top-to-bottom gradient bitmap three screens wide and one screen high. For example,
     * on 1080x2400 this gives 3240x2400 with a radius of 1440. The third value of the triple is
     * the GradientDrawable gradient type, and the radius only matters for radial types. The result
     * goes to gradientDrawable when saveToCustomTheme is true, otherwise to gradientCustomizer.
     */
    fun generateGradientDrawable(gradient: Triple<Int, Int, Int>, saveToCustomTheme: Boolean = false) {
        val metrics = Resources.getSystem().displayMetrics
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(gradient.first, gradient.second)
        ).apply {
            gradientType = gradient.third
            gradientRadius = metrics.heightPixels * 0.6f
            setSize(metrics.widthPixels * 3, metrics.heightPixels)
        }.toBitmap(metrics.widthPixels * 3, metrics.heightPixels)
        when (saveToCustomTheme) {
            true -> {
                gradientDrawable = BitmapDrawable(Resources.getSystem(), drawable)
            }
            false -> {
                gradientCustomizer = BitmapDrawable(Resources.getSystem(), drawable)
            }
        }
    }

    /**
     * Regenerates the gradient bitmap on every call rather than reusing the cache. The customizer
     * theme writes and reads gradientCustomizer; any other theme writes and reads
     * gradientDrawable. Because the same flag picks both the target and the source, the !! after
     * the when holds. With bitmapCopy set, the view gets its own copy of the bitmap. Without a
     * gradient, the view's image or background is cleared.
     */
    fun setBackgroundGradient(
        view: View,
        theme: Theme = homescreenTheme,
        bitmapCopy: Boolean = false
    ) {
        val customizer = theme == customizerTempTheme
        if (theme.gradientBackground != null) {
            generateGradientDrawable(theme.gradientBackground!!, !customizer)
            val gradientDrawable = when(customizer) {
                true -> gradientCustomizer
                false -> gradientDrawable
            }!!
            val drawable = if(bitmapCopy) this.bitmapCopy(gradientDrawable.bitmap) else gradientDrawable
            if (view is ImageView) {
                view.setImageDrawable(drawable)
            } else {
                view.background = drawable
            }
        } else {
            if (view is ImageView) {
                view.setImageDrawable(null)
            } else {
                view.background = null
            }
        }
    }

    /**
     * Sets the tint list to color 0, which is fully transparent. The theme and useAlpha parameters
     * are not read.
     */
    fun setBackgroundColorTint(view: View, theme: Theme, useAlpha: Boolean = false) {
        view.backgroundTintList = ColorStateList.valueOf(0)
    }

    /**
     * By default the alpha of the theme background is stripped through noAlpha. useAlpha keeps any
     * translucency from a preset's background opacity.
     */
    fun setBackground(view: View, theme: Theme, useAlpha: Boolean = false) {
        val backgroundColor = when (useAlpha) {
            true -> theme.primaryBackgroundColor
            false -> noAlpha(theme.primaryBackgroundColor)
        }
        view.setBackgroundColor(backgroundColor)
    }

    /**
     * Returns the background color including its alpha, so a preset with reduced background
     * opacity yields a translucent bar color. getStatusBarColor does the same.
     */
    fun getNavBarColor(theme: Theme): Int {
        return theme.primaryBackgroundColor
    }

    fun getStatusBarColor(theme: Theme): Int {
        return theme.primaryBackgroundColor
    }

    /**
     * Persists the key, then resolves it: custom keys are rebuilt from prefs, and other keys must
     * match a built-in, or first throws NoSuchElementException. Preset keys are not looked up
     * here, unlike in loadTheme. Observers are notified afterwards.
     */
    fun saveTheme(themeKey: String) {
        prefs?.themeKey = themeKey
        if (themeKey.startsWith(CUSTOM_KEY)) {
            homescreenTheme = loadCustomTheme(themeKey)!!
        } else {
            homescreenTheme = builtinThemes().first { it.key == themeKey }
        }
        dispatchChangeEvents()
    }

    /**
     * Must run before the other prefs-dependent methods, since it stores prefs. Key precedence is
     * the explicit argument, then the stored key, then the first built-in key. An unknown
     * non-custom key resolves to loadingTheme. The preset lookup also starts that preset's
     * wallpaper load.
     */
    fun loadTheme(prefs: Prefs, key: String? = null): Theme {
        this.prefs = prefs
        val themeKey = key ?: prefs.themeKey ?: builtinThemes()[0].key
        homescreenTheme =
            if (themeKey.startsWith(CUSTOM_KEY)) {
                loadCustomTheme(themeKey)!!
            } else if (ThemeManager.hasPresetTheme(themeKey, prefs) != null) {
                ThemeManager.hasPresetTheme(themeKey, prefs)!!
            } else {
                builtinThemes().firstOrNull { it.key == themeKey } ?: loadingTheme
            }
        return homescreenTheme
    }

    /**
     * Stored layout by size: element 0 is the name with CUSTOM_KEY removed, and elements 1 and 2
     * are the background and text colors. Sizes 5 and 8 end with imageUrl then opacity, as in
     * [name,bg,text,url,op] or [name,bg,text,g1,g2,type,url,op]. Sizes 6 or more carry gradient
     * colors and type at 3 to 5 when all three are non-null. Darkness and chevron follow from the
     * text color. Loading an image or gradient also refreshes the shared caches. An empty list
     * with nullIfEmpty returns the first built-in.
     */
    fun loadCustomTheme(themeKey: String = CUSTOM_KEY, nullIfEmpty: Boolean = false): Theme? {
        val list = prefs!!.loadCustomThemes(themeKey)
        val custom = getThemeTemplate(themeKey, themeKey).apply {
            if (list.size() != 0) {
                name = list[0].asString.replaceFirst(CUSTOM_KEY, "")
                key = themeKey
            }
            if (list.size() >= 3) {
                primaryBackgroundColor = list[1].asInt
                textColor = list[2].asInt
                dark = calculateDarkTheme(list[2].asInt)
                chevronColor = when (dark) {
                    true -> R.drawable.chevron
                    false -> R.drawable.chevron_dark
                }
            }

            if (list.size() == 5 || list.size() == 8) {
                imageUrl = list[list.size() - 2].asString
                imageOpacity = list[list.size() - 1].asInt
                generateWallpaperBitmap(prefs!!.context, this)
            }
            if (list.size() >= 6 && (list[3].isJsonNull.not() && list[4].isJsonNull.not() && list[5].isJsonNull.not())) {
                gradientBackground = Triple(list[3].asInt, list[4].asInt, list[5].asInt)
                generateGradientDrawable(gradientBackground!!, true)
            }
        }
        return if (nullIfEmpty && list.size() == 0) {
            builtinThemes().first()
        } else {
            custom
        }
    }

    // Reloads every saved custom theme from prefs into allCustomThemes
    suspend fun loadAllCustomThemes(): List<Theme> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and rebuilds the shared list in place, then returns that same
        // list instance. Each stored key goes through loadCustomTheme, which may start wallpaper
        // loads and regenerate gradientDrawable.
        allCustomThemes.clear()
        prefs?.allCustomThemes?.forEach { element ->
            loadCustomTheme(element.asString)?.let { allCustomThemes.add(it) }
        }
        allCustomThemes
    }

    /**
     * Re-reads the stored key through loadTheme and notifies observers. Before loadTheme has
     * stored prefs, it only logs a warning and changes nothing.
     */
    fun refreshTheme() {
        val prefs = prefs
        if (prefs == null) {
            Timber.tag("ThemeManager").w("Attempted to refresh theme before ThemeManager was initialized")
        } else {
            loadTheme(prefs)
            dispatchChangeEvents()
        }
    }

    /**
     * Each observer receives currentTheme, not homescreenTheme.
     */
    fun dispatchChangeEvents() {
        for (ob in observers) {
            ob.onThemeChanged(currentTheme)
        }
    }

    fun register(ob: ThemeObserver) {
        if (!observers.contains(ob)) {
            observers.add(ob)
        }
    }

    fun unregister(ob: ThemeObserver) {
        observers.remove(ob)
    }

    /**
     * Replaces customizerTempTheme with a new instance. Any reference to the old instance no
     * longer passes the == checks against customizerTempTheme.
     */
    fun initCustomizerTheme() {
        customizerTempTheme = getThemeTemplate(CUSTOM_KEY)
        customizerTempTheme.primaryBackgroundColor = loadingTheme.primaryBackgroundColor
        customizerTempTheme.textColor = loadingTheme.textColor
        customizerTempTheme.imageOpacity = loadingTheme.imageOpacity
    }

    /**
     * Resets the existing instance in place to black background, white text, no gradient or image,
     * and full opacity. Unlike initCustomizerTheme, references to the instance stay valid.
     */
    fun resetCustomizerTheme() {
        customizerTempTheme.primaryBackgroundColor = Color.BLACK
        customizerTempTheme.textColor = Color.WHITE
        customizerTempTheme.gradientBackground = null
        customizerTempTheme.imageUrl = null
        customizerTempTheme.imageOpacity = 255
    }

    /**
     * Null arguments leave the matching field unchanged, but imageOpacity is always written and
     * defaults to 255. A new gradient also regenerates gradientCustomizer, because the
     * saveToCustomTheme flag is left false.
     */
    fun updateCustomizerTheme(
        background: Int? = null,
        text: Int? = null,
        gradient: Triple<Int, Int, Int>? = null,
        imageUrl: String? = null,
        imageOpacity: Int = 255
    ) {
        background?.let { customizerTempTheme.primaryBackgroundColor = it }
        text?.let { customizerTempTheme.textColor = it }
        gradient?.let {
            customizerTempTheme.gradientBackground = it
            generateGradientDrawable(it)
        }
        imageUrl?.let { customizerTempTheme.imageUrl = it }
        customizerTempTheme.imageOpacity = imageOpacity
    }

    /**
     * Copies identity, colors, gradient and image settings into the working copy. Unlike the other
     * overload, it does not regenerate the gradient bitmap or load the wallpaper.
     */
    fun updateCustomizerTheme(theme: Theme) {
        customizerTempTheme.key = theme.key
        customizerTempTheme.name = theme.name
        customizerTempTheme.primaryBackgroundColor = theme.primaryBackgroundColor
        customizerTempTheme.textColor = theme.textColor
        customizerTempTheme.gradientBackground = theme.gradientBackground
        customizerTempTheme.imageUrl = theme.imageUrl
        customizerTempTheme.imageOpacity = theme.imageOpacity
    }

    fun isDarkTheme(): Boolean {
        return currentTheme.dark
    }

    /**
     * Checks the name, not the key, for the CUSTOM_KEY prefix.
     */
    fun isCustomTheme(): Boolean {
        return homescreenTheme.name.startsWith(CUSTOM_KEY)
    }

    /**
     * Clears the customizer gradient both on the working theme and in its cached bitmap, so
     * setBackgroundGradient finds no gradient for it.
     */
    fun removeGradientDrawable() {
        customizerTempTheme.gradientBackground = null
        gradientCustomizer = null
    }

    /**
     * Drops both customizer bitmap caches but leaves customizerTempTheme's fields untouched.
     */
    fun deleteCustomizerTheme() {
        gradientCustomizer = null
        wallpaperCustomizer = null
    }

    fun usePresetTheme(
        context: Context,
        theme: Theme,
        bitmap: Bitmap? = null
    ) {
        // The template copies only the preset's colors, gradient, image and opacity. Resetting
        // first means a preset without a gradient or image leaves both cleared, since the update
        // call skips null values.
        val themeTemplate = getThemeTemplate(theme.name, CUSTOM_KEY)
        themeTemplate.primaryBackgroundColor = theme.primaryBackgroundColor
        themeTemplate.textColor = theme.textColor
        themeTemplate.gradientBackground = theme.gradientBackground
        themeTemplate.imageUrl = theme.imageUrl
        themeTemplate.imageOpacity = theme.imageOpacity
        resetCustomizerTheme()
        updateCustomizerTheme(
            themeTemplate.primaryBackgroundColor,
            themeTemplate.textColor,
            themeTemplate.gradientBackground,
            themeTemplate.imageUrl,
            themeTemplate.imageOpacity,
        )
    }

    /**
     * Requires prefs. This method persists the working theme under themeKey, appends the key to
     * the stored list when it is absent, and builds the saved Theme with darkness computed from
     * its text color. The system wallpaper source is picked in order: a regenerated gradient, then
     * wallpaperBitmap, then wallpaperCustomizer (each consumed and nulled), and finally a
     * screen-sized opaque fill of the background color. The custom theme list is then reloaded,
     * blocking the calling thread until that work is done.
     */
    fun saveCustomTheme(context: Context, themeKey: String) {
        val prefs = prefs!!
        prefs.themeKey = themeKey
        prefs.saveCustomTheme(
            themeKey,
            customizerTempTheme.primaryBackgroundColor,
            customizerTempTheme.textColor,
            customizerTempTheme.gradientBackground,
            customizerTempTheme.imageUrl,
            customizerTempTheme.imageOpacity
        )
        val list = prefs.allCustomThemes
        if (!MenuDialog.jsonArrayContains(list, themeKey)) {
            list.add(themeKey)
            prefs.allCustomThemes = list
        }
        val newCustomTheme = getThemeTemplate(themeKey, themeKey).apply {
            primaryBackgroundColor = customizerTempTheme.primaryBackgroundColor
            textColor = customizerTempTheme.textColor
            gradientBackground = customizerTempTheme.gradientBackground
            imageUrl = customizerTempTheme.imageUrl
            imageOpacity = customizerTempTheme.imageOpacity
            dark = calculateDarkTheme(textColor)
            chevronColor = if (dark) R.drawable.chevron else R.drawable.chevron_dark
        }

        // Clears the customizer gradient before the bitmap choice. Its cached bitmap is not used
        // for this, since the gradient branch regenerates into gradientDrawable.
        removeGradientDrawable()

        val bitmap: Bitmap = if (newCustomTheme.gradientBackground != null) {
            generateGradientDrawable(newCustomTheme.gradientBackground!!, true)
            gradientDrawable!!.toBitmap()
        } else {
            if (wallpaperBitmap != null) {
                val bitmap = BitmapDrawable(context.resources, wallpaperBitmap!!).toBitmap()
                wallpaperBitmap = null
                bitmap
            } else if (wallpaperCustomizer != null) {
                val bitmap = wallpaperCustomizer!!.toBitmap()
                wallpaperCustomizer = null
                bitmap
            } else {
                // The solid-color fallback also makes the saved theme's background opaque, not
                // just the wallpaper bitmap.
                newCustomTheme.primaryBackgroundColor = noAlpha(newCustomTheme.primaryBackgroundColor)
                val metrics = Resources.getSystem().displayMetrics
                ColorDrawable(newCustomTheme.primaryBackgroundColor).toBitmap(metrics.widthPixels, metrics.heightPixels)
            }
        }
        SimpleWallpaperManager.setBitmap(context, bitmap)
        SimpleWallpaperManager.setOffsetSteps(context, 0.5f)

        homescreenTheme = newCustomTheme?:builtinThemes().first { it.key == themeKey }

        runBlocking {
            loadAllCustomThemes()
        }
    }

    fun generateWallpaperBitmap(
        context: Context,
        theme: Theme,
        view: View? = null
    ) {
        if(theme.imageUrl?.startsWith("content://") == true)
            generateWallpaperBitmapUri(context,theme,view)
        else
            GlobalScope.launch(Dispatchers.Main) {
                val imageUrl = theme.imageUrl ?: return@launch
                val bitmap = withContext(Dispatchers.IO) {
                    loadBitmapAutoResizeRotate(context, Uri.parse(imageUrl))
                } ?: return@launch
                postGenerateWallpaperBitmap(context, theme, bitmap, view)
            }
    }

    /**
     * Gives up when no orientation can be found (-1), so such content URIs produce no bitmap at
     * all. Orientation 0, 90 or 270 goes on to decoding.
     */
    fun generateWallpaperBitmapUri(
        context: Context,
        theme: Theme,
        view: View? = null
    ) {
        val uri = Uri.parse(theme.imageUrl!!) ?: return
        val orientation = getBitmapOrientation(context,uri)
        if (orientation == -1) return
        val bitmap = loadBitmapAutoResizeRotate(context, uri, orientation) ?: return
        postGenerateWallpaperBitmap(context, theme,bitmap,view)
    }

    @Suppress("DEPRECATION")
    fun getBitmapOrientation(context: Context,uri: Uri): Int {
        var orientation = getDocumentOrientation(context,uri)
        if (orientation == -1) {
            orientation = getUriOrientation(uri)
        }
        return orientation
    }

    @Suppress("DEPRECATION")
    fun getDocumentOrientation(context: Context, uri: Uri): Int {
        try {
            var orientation = -1
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val projection = arrayOf(MediaStore.Images.ImageColumns.ORIENTATION)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor?.count == 1) {
                cursor.moveToFirst()
                orientation = cursor.getInt(0)
            }
            cursor?.close()
            return orientation
        } catch (e: Exception) {
            Timber.tag("ThemeManager").e(e)
        }
        return -1
    }

    /**
     * Opens EXIF data using the URI's encoded path as a file path. Rotations of 90 and 270 map to
     * degrees, and a missing tag defaults to normal and yields 0. Other values, such as 180 or
     * mirrored orientations, fall through to -1, as do exceptions.
     */
    private fun getUriOrientation(uri: Uri): Int{
        try {
            val exif = ExifInterface(uri.encodedPath?:"")
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> return 90
                ExifInterface.ORIENTATION_ROTATE_270 -> return 270
                ExifInterface.ORIENTATION_NORMAL -> return 0
            }
        } catch (e: Exception) {
            Timber.tag("ThemeManager").e(e)
        }
        return -1
    }

    @Suppress("DEPRECATION")
    fun loadBitmapAutoResizeRotate(context: Context, uri: Uri, orientation: Int? = null):Bitmap? {
        val stream = runCatching { context.contentResolver.openInputStream(uri) }.getOrNull()
            ?: return runCatching { loadBitmapFromUri(context, uri) }.getOrNull()
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)
        stream.close()

        var imageWidth = options.outWidth
        var imageHeight = options.outHeight
        if((orientation == 90) || (orientation == 270)) {
            imageWidth = options.outHeight
            imageHeight = options.outWidth
        }

        // The bounds pass consumed the first stream, so the image is opened again for the real
        // decode. If this second open yields null, the MediaStore loader runs without runCatching,
        // so its IOException can reach the caller.
        val newStream = context.contentResolver.openInputStream(uri) ?: return loadBitmapFromUri(context, uri)
        val bitmap = if ((imageWidth <= MAX_IMAGE_DIMENSION) && (imageHeight <= MAX_IMAGE_DIMENSION)) {
            BitmapFactory.decodeStream(newStream)
        } else {
            val ratioX = imageWidth / MAX_IMAGE_DIMENSION.toFloat()
            val ratioY = imageHeight / MAX_IMAGE_DIMENSION.toFloat()
            val ratio = max(ratioX, ratioY)
            val newOptions = BitmapFactory.Options()
            newOptions.inSampleSize = ratio.toInt()
            BitmapFactory.decodeStream(newStream, null, newOptions)
        }
        newStream.close()
        return bitmap
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    fun loadBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        // Deprecated platform call that decodes the full image through the content resolver with
        // no size limit, and throws IOException on failure.
        return MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    }

    /**
     * Keeps the decoded bitmap only for customizerTempTheme, caching it in wallpaperCustomizer and
     * showing it on the view when one is given. Results for any other theme are discarded.
     */
    fun postGenerateWallpaperBitmap(
        context: Context,
        theme: Theme,
        resource: Bitmap,
        view: View? = null,
    ) {
        if (theme == customizerTempTheme) {
            wallpaperCustomizer = BitmapDrawable(context.resources, resource)
            if (view == null) return
            if (view is ImageView) {
                view.setImageDrawable(wallpaperCustomizer)
            } else {
                view.background = wallpaperCustomizer
            }
        }
    }

    /**
     * The preset name becomes both the key and the display name, which is what hasPresetTheme
     * matches against. The preset's background opacity is read as a percentage and replaces the
     * parsed color's alpha: 50 gives (50 × 2.55).toInt() = 127. A parse failure is printed and
     * stops the remaining color assignments, leaving template colors, but imageUrl is already set.
     */
    fun presetToTheme(preset: WallpaperPreset): Theme {
        val theme = getThemeTemplate(preset.name, preset.name)
        theme.imageUrl = preset.imageUrl
        try {
            val bgColor = Color.parseColor(preset.backgroundColor.toString())
            val opacity = (preset.backgroundOpacity * 2.55f).toInt()
            val bgColorWithOpacity = Color.argb(opacity, bgColor shr 16 and 0xFF, bgColor shr 8 and 0xFF, bgColor shr 0 and 0xFF)
            theme.primaryBackgroundColor = bgColorWithOpacity
            theme.textColor = Color.parseColor(preset.textColor.toString())
            if (preset.gradientColor1 != null && preset.gradientColor2 != null && preset.gradientType != null) {
                val gradientColor1 = Color.parseColor(preset.gradientColor1)
                val gradientColor2 = Color.parseColor(preset.gradientColor2)
                theme.gradientBackground = Triple(gradientColor1, gradientColor2, preset.gradientType!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return theme
    }

    /**
     * Rebuilds the shared list from presets. When presets is empty, as during init, five fixed
     * presets are added instead. Callers get the shared mutable list itself, not a copy.
     */
    fun getThemesList(): MutableList<Theme> {
        customizerThemesList.clear()
        presets.forEach { preset ->
            customizerThemesList.add(presetToTheme(preset))
        }
        if (customizerThemesList.size == 0) {
            customizerThemesList.add(
                presetToTheme(
                    WallpaperPreset(
                    "Mt Hood Sunset",
                    "https://lh3.googleusercontent.com/Hb6AujS9IvZdzFzxbs51dsyCx5A2Me52fuwjuuWadgU_9zcHVB8LniTsCXSSssIidV45M2OCH5gwQ-8kICgPrdiZzWD1EJrY_k8OOJb7xOM8UY0tkoBuI09GXtrkWUHTCW0IuKJTkg=h2220-no",
                    "#332E0E4A",
                    null,
                    null,
                    null,
                    "#DCC6D7",
                    null)))
            customizerThemesList.add(
                presetToTheme(
                    WallpaperPreset(
                    "Blurred Party",
                    "https://lh3.googleusercontent.com/w4rowReM0ihVA8cKzwtEJvc-eo1hbzRrR5hU7B_Pxj-P7pJSMJD4j4at9PkWLb7R4k28-PeHPx-_RG1Xk03UZFoSgvzcl8Foo3FjFPtyh5C_H7mGH6eeL0MRZDPh98nwTq_8DUEX6w=h2220-no",
                    "#332C0234",
                    null,
                    null,
                    null,
                    "#FFFFFF",
                    null)))
            customizerThemesList.add(
                presetToTheme(
                    WallpaperPreset(
                    "Water Textures",
                    "https://lh3.googleusercontent.com/OjmPzR7bYn_Cr5pXAw7lXZ5zrJvK53t54YnTJQJ5JmECKXIY9838tXNA8QcAVKFd1IqlWDdIqPJ4-6_a9RoD7spjnaNP15jjIqT4s9clrbmkNi-_uJaUH6B6Y6aGpDV1nvUlc5Kxaw=h2220-no",
                    "#51183250",
                    null,
                    null,
                    null,
                    "#E2E5F8",
                    null)))
            customizerThemesList.add(
                presetToTheme(
                    WallpaperPreset(
                    "Virgin America 1",
                    null,
                    "#71034A",
                    "#960606",
                    "#71034A",
                    0,
                    "#F8CBCB",
                    null)))
            customizerThemesList.add(
                presetToTheme(
                    WallpaperPreset(
                    "Virgin America 2",
                    null,
                    "#71034A",
                    "#960606",
                    "#71034A",
                    1,
                    "#F8CBCB",
                    null)))
        }
        return customizerThemesList
    }

    /**
     * Linear search by key over customizerThemesList. A match starts that theme's wallpaper load
     * and is returned as the shared list instance, so callers that mutate it change the list
     * entry.
     */
    fun hasPresetTheme(key: String, prefs: Prefs): Theme? {
        customizerThemesList.forEach {
            if (key == it.key) {
                generateWallpaperBitmap(prefs.context, it)
                return it
            }
        }
        return null
    }
}
