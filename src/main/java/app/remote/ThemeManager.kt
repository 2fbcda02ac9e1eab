/*
 * Holds one process-wide theme state: built-in palettes, themes built from presets, an editable
 * custom theme, and the current and active theme reported to listeners. selectTheme must run
 * first, since it stores the preferences that loadTheme and saveTheme dereference; it resolves a
 * key to a stored custom theme, a preset, a built-in theme or blackTheme. Image backgrounds load
 * asynchronously through Glide and ThemeBitmapTarget into wallpaperDrawable, cached with the
 * orientation and URL that applyThemeImage checks. buildGradient renders gradients into
 * blurredDrawable or altBlurredDrawable, and saveTheme snapshots the custom theme, picks a
 * wallpaper bitmap, hands it to WallpaperHelper and notifies listeners.
 */
package app.remote

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import com.zaldanor.launcher.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.Theme
import model.ThemePreset
import app.prefs.AppPreferences
import app.storage.readText
import app.storage.writeText

/**
 * As a Kotlin object, every field here is shared by all callers; property initializers and the
 * init block run top to bottom, so each of them may only use members declared above it.
 */
object ThemeManager {
    /**
     * Set only by selectTheme; loadTheme and saveTheme dereference it with !!, so either throws
     * NullPointerException if selectTheme has not run yet.
     */
    private var prefs: AppPreferences? = null

    /**
     * Bitmap that saveTheme uses as the wallpaper when the new theme has no gradient; saveTheme
     * sets it back to null once consumed, so each pending bitmap is used at most once.
     */
    var pendingBitmap: Bitmap? = null

    /**
     * Within this object only clearPreviewBitmaps touches these two references, setting both to
     * null.
     */
    var previewBitmap: Bitmap? = null
    var lockBitmap: Bitmap? = null

    /**
     * Orientation recorded when applyThemeBitmap last cached a bitmap; applyThemeImage reuses
     * wallpaperDrawable only while both this and lastThemeKey still match.
     */
    private var lastOrientation = Configuration.ORIENTATION_UNDEFINED
    /**
     * Holds the backgroundImageUrl of the cached theme rather than a theme key; clearCache and
     * saveTheme reset it to null so the next applyThemeImage misses the cache and reloads.
     */
    private var lastThemeKey: String? = null

    /**
     * Last bitmap delivered by ThemeBitmapTarget, for whichever theme finished loading last;
     * saveTheme may take it as the wallpaper and then clears it.
     */
    private var wallpaperDrawable: Drawable? = null

    /**
     * Bitmaps rendered by buildGradient: blurredDrawable receives builds with
     * isCurrentScreenSelected true (saved and non-custom themes), altBlurredDrawable the others,
     * which applyGradient reads for the custom theme.
     */
    private var blurredDrawable: BitmapDrawable? = null
    private var altBlurredDrawable: BitmapDrawable? = null

    /**
     * Marker substring: any key containing it is treated as a stored custom theme by selectTheme
     * and isCustomThemeSelected, and loadTheme strips it from stored names.
     */
    val customKey = "Custom"

    private val themeCache = ArrayList<Theme>()

    /**
     * Themes built from presets by loadPresets; findTheme searches only this list, never the
     * built-in palettes.
     */
    private val themes = ArrayList<Theme>()

    /**
     * Input for loadPresets; assigning a new list changes nothing until loadPresets runs again.
     */
    var presets: List<ThemePreset> = listOf()

    /**
     * Shares the key "black" with defaultTheme but takes createTheme's default palette; as the
     * first entry of getAllThemes it is what every first() fallback and any key lookup for "black"
     * returns.
     */
    val blackTheme = createTheme("Black", "black")

    /**
     * The editable theme; copyFromTheme and updateCustomTheme change its fields in place, and
     * saveTheme turns a snapshot of it into a new current theme.
     */
    var customTheme = createTheme("Custom")
        private set

    /**
     * Receivers of notifyListeners; addListener keeps each entry unique.
     */
    private var listeners = ArrayList<ThemeListener>()

    /**
     * Runs after the properties above exist and before defaultTheme; presets is still empty at
     * this point, so themes starts with the five hard-coded presets from loadPresets.
     */
    init {
        loadPresets()
    }

    /**
     * Opaque black background with near-opaque white text and icons; because its key matches
     * blackTheme's and blackTheme comes first, key lookups in this object return blackTheme
     * instead.
     */
    private val defaultTheme =
        Theme(
            key = "black",
            name = "Black",
            backgroundColor = Color.parseColor("#000000"),
            textColor = Color.parseColor("#FFFFFF"),
            labelColor = Color.parseColor("#F2FFFFFF"),
            primaryColor = Color.parseColor("#ff5c11"),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = Color.parseColor("#F2FFFFFF"),
            isDark = true,
            iconColor = Color.parseColor("#F2FFFFFF"),
            itemBackgroundColor = Color.parseColor("#CCFFFFFF"),
            hintColor = Color.parseColor("#CCFFFFFF"),
            highlightColor = Color.parseColor("#FFFFFF"),
            userSpaceColor = Color.parseColor("#020645"),
            buttonColor = Color.parseColor("#0066f8"),
            largeTextColor = Color.parseColor("#000000"),
            buttonTextColor = Color.parseColor("#FFFFFF")
        )

    /**
     * Starts as defaultTheme: the currentTheme initializer writes the backing field directly and
     * skips the setter, so until currentTheme is first assigned, activeTheme is defaultTheme while
     * currentTheme is blackTheme.
     */
    var activeTheme: Theme = defaultTheme
        private set

    // Declared after blackTheme and defaultTheme, which getAllThemes lists; the active theme
    // follows every change of the current one.
    var currentTheme: Theme = getAllThemes().first()
        /**
         * Only assignments after initialization pass through here; notifyListeners reports
         * activeTheme, so listeners see a new theme only after this setter has run.
         */
        private set(value) {
            field = value
            activeTheme = value
        }

    /**
     * Loads a stored custom theme from preferences
     *
     * @param themeKey the unique key of the theme to load
     * @return the loaded theme
     */
    fun loadTheme(
        context: Context,
        themeKey: String = customKey,
        isCurrentScreenSelected: Boolean = false
    ): Theme {

        // Starts from createTheme's default palette; the stored JSON array for the key then
        // overrides it by position: [0] name, [1] background, [2] text, [3..5] gradient, and the
        // last two entries image URL and opacity.
        val theme = createTheme(themeKey, themeKey)

        // An empty array means nothing is stored under this key, leaving the default palette with
        // the requested key.
        val storedTheme = prefs!!.getThemesByKey(themeKey)

        if (storedTheme.size() != 0) {
            // Removes the marker wherever it appears, e.g. a stored name "CustomBeach" becomes
            // "Beach".
            theme.name = storedTheme[0].asString.replace(customKey, "")
            theme.key = themeKey

            // Three or more entries carry both colors; a one- or two-entry array only sets the
            // name and key.
            if (storedTheme.size() >= 3) {
                theme.backgroundColor = storedTheme[1].asInt
                theme.textColor = storedTheme[2].asInt
                // Marks the theme dark when its text is light (HSV value above 0.5): white text
                // gives isDark true and the plain rounded selector, dark text gives false and the
                // black selector.
                val isLight = isLight(storedTheme[2].asInt)
                theme.isDark = isLight
                theme.backgroundSelector =
                    if (isLight) R.drawable.selector_rounded_background else R.drawable.selector_rounded_background_black

                // Only arrays of 5 entries (name, colors, URL, opacity) or 8 (with gradient) carry
                // an image; size 6 has a gradient but no image. The image load is asynchronous and
                // lands in wallpaperDrawable through ThemeBitmapTarget.
                if (storedTheme.size() == 5 || storedTheme.size() == 8) {
                    theme.backgroundImageUrl = storedTheme[storedTheme.size() - 2].let { if (it.isJsonNull) null else it.asString }
                    // A JSON null URL becomes Kotlin null here, so hasThemeKey reports no image
                    // for this theme.
                    theme.opacity = storedTheme[storedTheme.size() - 1].asInt
                    loadThemeImage(context, theme)
                }

                // All three gradient slots must be non-null, so an entry may hold nulls there to
                // mean no gradient; only sizes 6 and 8 can qualify.
                if (storedTheme.size() >= 6 && storedTheme[3].isJsonNull.not() && storedTheme[4].isJsonNull
                        .not() && storedTheme[5].isJsonNull.not()
                ) {
                    theme.gradient =
                        Triple(
                            storedTheme[3].asInt,
                            storedTheme[4].asInt,
                            storedTheme[5].asInt
                        )
                    // Renders into blurredDrawable, replacing whatever an earlier build stored
                    // there.
                    buildGradient(theme.gradient!!, true)
                }
            }
        }

        // Only with isCurrentScreenSelected and no stored entry does it fall back to the first
        // built-in theme (blackTheme); otherwise the caller gets a default-palette theme carrying
        // the requested key.
        if (isCurrentScreenSelected && storedTheme.size() == 0) return getAllThemes().first()

        return theme
    }

    /**
     * Selects the given theme, or the one stored in preferences, as the current theme
     */
    fun selectTheme(
        context: Context, prefs: AppPreferences, theme: String? = null
    ): Theme {
        // Stores the preferences for later loadTheme and saveTheme calls, so this must run before
        // them. Key resolution: the explicit argument, else the remembered key, else "black"; keys
        // containing customKey load from preferences, others search presets, then the built-in
        // palettes, and finally fall back to blackTheme.
        ThemeManager.prefs = prefs

        // Try to get last selected theme, but go for default theme if it fails (i.e. first launch)
        val themeKey = if (theme != null) theme else (prefs.readText()
            ?: getAllThemes()[0].key)

        // Create the theme
        currentTheme = if (themeKey.contains(customKey)) loadTheme(context, themeKey)
        else if (findTheme(context, themeKey, prefs) == null) getAllThemes().firstOrNull {
            it.key == themeKey
        } ?: blackTheme
        else findTheme(context, themeKey, prefs)!!

        // Assigning currentTheme above also updated activeTheme, but listeners are not notified
        // here.
        return currentTheme
    }

    /**
     * Rebuilds themes from presets on each call and returns that same mutable list, not a copy, so
     * callers observe later rebuilds and can alter it.
     */
    fun loadPresets(): List<Theme> {
        themes.clear()

        // Each preset converts on its own; a bad color in one leaves that theme with defaults
        // without stopping the others.
        presets.forEach {
            themes.add(createThemeFromPreset(it))
        }

        // The five hard-coded presets are used only when presets yields nothing; none passes
        // opacity, so each gets whatever ThemePreset defaults to.
        if (themes.size == 0) {
            themes.add(
                createThemeFromPreset(
                    preset = ThemePreset(
                        title = "Mt Hood Sunset",
                        backgroundImageUrl = "https://lh3.googleusercontent.com/Hb6AujS9IvZdzFzxbs51dsyCx5A2Me52fuwjuuWadgU_9zcHVB8LniTsCXSSssIidV45M2OCH5gwQ-8kICgPrdiZzWD1EJrY_k8OOJb7xOM8UY0tkoBuI09GXtrkWUHTCW0IuKJTkg=h2220-no",
                        backgroundColor = "#332E0E4A",
                        gradientColor1 = null,
                        gradientColor2 = null,
                        gradientType = null,
                        textColor = "#DCC6D7",
                        gradientDirection = null,
                    )
                )
            )
            themes.add(
                createThemeFromPreset(
                    preset = ThemePreset(
                        title = "Blurred Party",
                        backgroundImageUrl = "https://lh3.googleusercontent.com/w4rowReM0ihVA8cKzwtEJvc-eo1hbzRrR5hU7B_Pxj-P7pJSMJD4j4at9PkWLb7R4k28-PeHPx-_RG1Xk03UZFoSgvzcl8Foo3FjFPtyh5C_H7mGH6eeL0MRZDPh98nwTq_8DUEX6w=h2220-no",
                        backgroundColor = "#332C0234",
                        gradientColor1 = null,
                        gradientColor2 = null,
                        gradientType = null,
                        textColor = "#FFFFFF",
                        gradientDirection = null,
                    )
                )
            )
            themes.add(
                createThemeFromPreset(
                    preset = ThemePreset(
                        title = "Water Textures",
                        backgroundImageUrl = "https://lh3.googleusercontent.com/OjmPzR7bYn_Cr5pXAw7lXZ5zrJvK53t54YnTJQJ5JmECKXIY9838tXNA8QcAVKFd1IqlWDdIqPJ4-6_a9RoD7spjnaNP15jjIqT4s9clrbmkNi-_uJaUH6B6Y6aGpDV1nvUlc5Kxaw=h2220-no",
                        backgroundColor = "#51183250",
                        gradientColor1 = null,
                        gradientColor2 = null,
                        gradientType = null,
                        textColor = "#E2E5F8",
                        gradientDirection = null,
                    )
                )
            )

            // Color-only presets: gradientType 0 and 1 become GradientDrawable's linear and radial
            // types once buildGradient applies the triple.
            themes.add(
                createThemeFromPreset(
                    preset = ThemePreset(
                        title = "Virgin America 1",
                        backgroundImageUrl = null,
                        backgroundColor = "#71034A",
                        gradientColor1 = "#960606",
                        gradientColor2 = "#71034A",
                        gradientType = 0,
                        textColor = "#F8CBCB",
                        gradientDirection = null,
                    )
                )
            )

            themes.add(
                createThemeFromPreset(
                    preset = ThemePreset(
                        title = "Virgin America 2",
                        backgroundImageUrl = null,
                        backgroundColor = "#71034A",
                        gradientColor1 = "#960606",
                        gradientColor2 = "#71034A",
                        gradientType = 1,
                        textColor = "#F8CBCB",
                        gradientDirection = null,
                    )
                )
            )
        }
        return themes
    }

    /**
     * Substring test on the current key, so any key containing customKey counts, not only
     * customKey itself.
     */
    val isCustomThemeSelected get() = currentTheme.key.contains(customKey)

    /**
     * Reads activeTheme, which stays defaultTheme (dark) until currentTheme is first assigned.
     */
    val isActiveDark get() = activeTheme.isDark

    /**
     * Replaces only the alpha byte, e.g. 0xFF0065F8 becomes 0x800065F8.
     */
    fun withHalfAlpha(color: Int) =
        ColorUtils.setAlphaComponent(color, 128)

    /**
     * E.g. 0x33112233 becomes 0xFF112233; applyBackgroundColor and saveTheme use it to drop
     * translucency.
     */
    fun withFullAlpha(color: Int) =
        ColorUtils.setAlphaComponent(color, 255)

    /**
     * Light themes on API levels below 27 get a fixed light grey; every other case uses the
     * theme's own background color.
     */
    fun getSafeColor(theme: Theme) = if (!theme.isDark && Build.VERSION.SDK_INT < 27) {
        "#F5F5F5".toColorInt()
    } else {
        theme.backgroundColor
    }

    fun getBackgroundColor(theme: Theme) = theme.backgroundColor

    /**
     * Finds a preset theme by key and starts loading its image
     * @param key Key to find
     * @return Theme with key, null if couldn't be found
     */
    fun findTheme(
        context: Context,
        key: String,
        prefs: AppPreferences
    ): Theme? {
        // Linear scan by exact key over the preset list only; a match starts its image load as a
        // side effect before being returned, and no match returns null.
        themes.forEach {
            if (key == it.key) {
                loadThemeImage(
                    context,
                    it
                )
                return it
            }
        }
        return null
    }

    /**
     * Loads the theme image and shows it in the target view, if any
     * @param context Context to use
     * @param theme Theme to use
     * @param target the view to show the image in
     */
    fun loadThemeImage(
        context: Context,
        theme: Theme,
        target: View? = null
    ) {
        // Uses the application context so the request is not tied to one screen's lifecycle; the
        // bitmap arrives later on ThemeBitmapTarget, so wallpaperDrawable is not yet updated when
        // this returns.
        Glide.with(context.applicationContext).asBitmap().load(theme.backgroundImageUrl)
            .into(ThemeBitmapTarget(context, theme, target))
    }

    /**
     * Class to handle image loading of theme
     * @param context Context to use
     * @param theme Theme to use
     * @param target Target view
     */
    class ThemeBitmapTarget(
        private val context: Context,
        private val theme: Theme,
        private val target: View?
    ) :
        SimpleTarget<Bitmap>(
            2220, 1080
        ) {
        /**
         * The request size given to SimpleTarget is 2220 by 1080 pixels. Only success is handled;
         * a failed or cleared load leaves the cache and target view untouched.
         */
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            applyThemeBitmap(
                context, theme, resource, target
            )
        }
    }


    /**
     * Accepts the bitmap for the custom theme or any theme with a non-blank image URL, caches it
     * with the current orientation and URL, then shows it in the view if one was given.
     */
    fun applyThemeBitmap(
        context: Context,
        theme: Theme,
        resource: Bitmap,
        view: View?
    ) {
        // We only accept bitmaps for the custom theme or themes with an image
        if (theme != customTheme && !hasThemeKey(context, theme))
            return

        val resources = context.resources
        // Replaces the cached drawable whichever theme is current, so with several loads in flight
        // the last to finish owns the cache.
        wallpaperDrawable = BitmapDrawable(resources, resource)

        lastOrientation = context.resources.configuration.orientation
        lastThemeKey = theme.backgroundImageUrl

        // An ImageView shows the drawable as its content; any other view gets it as background.
        view?.let {
            if (it is ImageView) {
                it.setImageDrawable(wallpaperDrawable)
            } else {
                it.background = wallpaperDrawable
            }
        }
    }

    /**
     * Makes the next applyThemeImage for the custom theme reload its image; blurredDrawable and
     * lastOrientation are kept.
     */
    fun clearCache() {
        altBlurredDrawable = null
        wallpaperDrawable = null
        lastThemeKey = null
    }

    /**
     * Creates a Theme from the provided preset
     * @param preset Preset to use
     * @return Created Theme
     */
    fun createThemeFromPreset(preset: ThemePreset): Theme {
        // Name and key are both the preset title, so findTheme matches presets by title.
        val theme = createTheme(preset.title, preset.title)
        theme.backgroundImageUrl = preset.backgroundImageUrl
        try {
            // Only the RGB bytes survive; alpha comes from opacity. E.g. "#80112233" with opacity
            // 50 gives red 0x11, green 0x22, blue 0x33 and alpha (50 × 2.55).toInt() = 127, so
            // 0x7F112233.
            val backgroundColor = Color.parseColor(preset.backgroundColor.toString())
            val red = backgroundColor shr 16 and 0xFF
            val green = backgroundColor shr 8 and 0xFF
            val blue = backgroundColor and 0xFF

            val alpha = (preset.opacity * 2.55f).toInt()
            val argb = Color.argb(alpha, red, green, blue)
            theme.backgroundColor = argb
            theme.textColor = Color.parseColor(preset.textColor.toString())
            // A gradient is set only when both colors and the type are present; the triple is
            // (start color, end color, GradientDrawable type).
            if (preset.gradientColor1 != null && preset.gradientColor2 != null && preset.gradientType != null) {
                val color = Color.parseColor(preset.gradientColor1)
                val color2 = Color.parseColor(preset.gradientColor2)
                val type = preset.gradientType!!
                theme.gradient = Triple(color, color2, type)
            }
        } catch (e: Exception) {
            // Any parse failure ends here, including a null color turned into the text "null";
            // fields already assigned stay, the rest keep createTheme's defaults.
            e.printStackTrace()
        }
        return theme
    }

    /**
     * Builds a dark theme with a fixed default palette and the rounded selector; each call returns
     * a new instance that callers then overwrite field by field.
     */
    fun createTheme(
        name: String,
        key: String = ""
    ): Theme {
        val backgroundColor = "#000844".toColorInt()
        val textColor = "#ff1139".toColorInt()
        val labelColor = "#ffffff".toColorInt()
        val primaryColor = "#ffffff".toColorInt()
        val accentColor = "#ffffff".toColorInt()
        val iconColor = "#FFFFFF".toColorInt()
        val hintColor = "#80FFFFFF".toColorInt()
        val itemBackgroundColor = "#80FFFFFF".toColorInt()
        val highlightColor = "#473399".toColorInt()
        val userSpaceColor = "#FFFFFF".toColorInt()
        val buttonColor = "#FFFFFF".toColorInt()
        val buttonTextColor = "#473399".toColorInt()
        val largeTextColor = "#FFFFFF".toColorInt()

        return Theme(
            key = key,
            name = name,
            backgroundColor = backgroundColor,
            textColor = textColor,
            labelColor = labelColor,
            primaryColor = primaryColor,
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = accentColor,
            isDark = true,
            iconColor = iconColor,
            itemBackgroundColor = itemBackgroundColor,
            hintColor = hintColor,
            highlightColor = highlightColor,
            userSpaceColor = userSpaceColor,
            buttonColor = buttonColor,
            largeTextColor = largeTextColor,
            buttonTextColor = buttonTextColor,
        )
    }

    /**
     * Saves the custom theme to preferences under the given key and makes it the current theme
     * @param themeKey Key to use for the theme
     */
    fun saveTheme(context: Context, themeKey: String) {
        // Remember the selected key and save the custom theme
        prefs!!.writeText(themeKey)
        // The writeText call above records the key that selectTheme reads on its next run; here
        // the custom theme's colors, gradient, image URL and opacity go to preferences under that
        // key, for loadTheme to read back.
        prefs!!.saveThemeByKey(
            themeKey,
            customTheme.backgroundColor,
            customTheme.textColor,
            customTheme.gradient,
            customTheme.backgroundImageUrl,
            customTheme.opacity
        )

        // Also keep the key in the list of custom themes
        val themes = prefs!!.allCustomThemes

        // Add theme to the list
        if (!themes.contains(JsonPrimitive(themeKey))) {
            // The JsonPrimitive comparison skips keys already listed, so saving twice under one
            // key keeps a single entry; the array is assigned back so the property setter receives
            // it.
            themes.add(themeKey)
            prefs!!.allCustomThemes = themes
        }

        // Create the theme and set it as the current theme
        val newTheme = createTheme(themeKey, themeKey).apply {
            // Snapshot of customTheme taken before clearCustomBackground wipes its gradient;
            // reordering these steps would lose the gradient from the saved theme.
            backgroundColor = customTheme.backgroundColor
            textColor = customTheme.textColor
            gradient = customTheme.gradient
            backgroundImageUrl = customTheme.backgroundImageUrl
            opacity = customTheme.opacity

            // Same light-text rule as loadTheme, so a theme reloaded later gets the same isDark
            // and selector.
            val isLight = isLight(textColor)
            isDark = isLight
            backgroundSelector =
                if (isLight) R.drawable.selector_rounded_background else R.drawable.selector_rounded_background_black
        }

        // Clears customTheme's gradient and altBlurredDrawable; newTheme keeps its own reference
        // to the gradient triple.
        clearCustomBackground()

        // Wallpaper source in priority order: gradient, pendingBitmap, cached wallpaperDrawable,
        // plain color; each consumed cache is nulled together with lastThemeKey so applyThemeImage
        // reloads later.
        val bitmap = when {
            // Handles the case where the theme has a gradient background
            newTheme.gradient != null -> {
                // Renders into blurredDrawable, which the toBitmap call then reads, so the !!
                // holds right after this build.
                buildGradient(newTheme.gradient!!, true)
                blurredDrawable!!.toBitmap()
            }
            // Applies the pending bitmap if available
            pendingBitmap != null -> {
                // Consumes pendingBitmap once and resets lastThemeKey so the next applyThemeImage
                // does not trust the old cache.
                val bitmapDrawable =
                    BitmapDrawable(context.resources, pendingBitmap!!)
                bitmapDrawable.toBitmap().also {
                    pendingBitmap = null
                    lastThemeKey = null
                }
            }
            // Maintains the current selected background wallpaper
            wallpaperDrawable != null -> {
                // Takes the last bitmap Glide delivered, for whichever theme loaded last, and
                // drops the cache afterwards.
                wallpaperDrawable!!.toBitmap()
                    .also {
                        wallpaperDrawable = null
                        lastThemeKey = null
                    }
            }
            // Handles the case where there is no background (theme always has a color)
            else -> {
                // Only this branch forces the saved theme opaque, e.g. 0x80112233 becomes
                // 0xFF112233, and paints a bitmap the size of the system display metrics.
                val color = withFullAlpha(newTheme.backgroundColor)
                newTheme.backgroundColor = color
                val displayMetrics = Resources.getSystem().displayMetrics
                ColorDrawable(newTheme.backgroundColor).toBitmap(
                    width = displayMetrics.widthPixels,
                    height = displayMetrics.heightPixels
                )
            }
        }

        bitmap.let {
            // The parallax preference decides both the blur flag and the offset passed to
            // WallpaperHelper: 0.5 when enabled, 0 when not.
            val needsBlur = prefs?.wallpaperParallaxEnabled ?: true
            WallpaperHelper.setWallpaperBitmap(context, it, needsBlur)
            // Reset the wallpaper offsets after a theme update
            WallpaperHelper.setWallpaperOffsets(context, if (needsBlur) 0.5f else 0f)
        }

        // Through the setter this also updates activeTheme, which notifyListeners reads next.
        currentTheme = newTheme

        // Notify the listeners on the main thread
        runBlocking {
            // runBlocking returns only after the launched child finishes, so saveTheme returns
            // after every listener has run on the main dispatcher.
            launch(Dispatchers.Main) { notifyListeners() }
        }
    }

    /**
     * Opaque by default: with keepAlpha false, 0x80112233 is painted as 0xFF112233.
     */
    fun applyBackgroundColor(view: View, theme: Theme, keepAlpha: Boolean = false) {
        val color = theme.backgroundColor
        view.setBackgroundColor(if (!keepAlpha) withFullAlpha(color) else color)
    }

    /**
     * Rebuilds the gradient on every call: the custom theme renders into altBlurredDrawable, any
     * other theme into blurredDrawable, and the matching field is read right after, so the !!
     * holds.
     */
    fun applyGradient(view: View, theme: Theme = currentTheme, copyBitmap: Boolean = false) {
        val isCustomTheme = theme == customTheme
        if (theme.gradient != null) {
            buildGradient(theme.gradient!!, !isCustomTheme)
            var drawable: BitmapDrawable =
                (if (isCustomTheme) altBlurredDrawable else blurredDrawable)!!
            // copyBitmap gives the view its own drawable over a mutable copy of the pixels, so it
            // shares neither the cached drawable nor its bitmap with other views.
            if (copyBitmap) {
                drawable = createBitmapDrawable(drawable.bitmap)
            }
            if (view is ImageView) {
                view.setImageDrawable(drawable)
            } else {
                view.background = drawable
            }
        } else if (view is ImageView) {
            view.setImageDrawable(null)
        } else {
            view.background = null
        }
    }

    /**
     * A null theme falls back to the first built-in theme.
     */
    fun applyThemeImage(view: View, theme: Theme? = currentTheme) {
        val selectedTheme = theme ?: getAllThemes().first()
        if (hasThemeKey(view.context, selectedTheme)) {
            // Opacity is divided by 255, e.g. 128 gives about 0.50 and 255 gives 1.0; this applies
            // to every theme with an image, though only the custom theme goes on to show it here.
            view.alpha = selectedTheme.opacity / 255f
            // Only the custom theme shows its image here
            if (selectedTheme != customTheme) {
                return
            }
            val orientation = view.context.resources.configuration.orientation
            // Reuses the cached drawable only when it exists and was cached for the same
            // orientation and image URL; otherwise Glide loads it and ThemeBitmapTarget sets it on
            // the view later.
            if (wallpaperDrawable != null && lastOrientation == orientation && lastThemeKey == selectedTheme.backgroundImageUrl) {
                val drawable = wallpaperDrawable
                if (view is ImageView) {
                    view.setImageDrawable(drawable)
                } else {
                    view.background = drawable
                }
            } else {
                loadThemeImage(view.context, selectedTheme, view)
            }
        } else {
            // Without an image URL the view is cleared and its alpha reset to fully opaque,
            // undoing an earlier opacity.
            if (view is ImageView) {
                view.setImageDrawable(null)
            } else {
                view.background = null
            }
            view.alpha = 1f
        }
    }

    /**
     * True only for a non-null, non-blank image URL; a whitespace-only URL counts as no image.
     */
    fun hasThemeKey(context: Context, theme: Theme): Boolean =
        !theme.backgroundImageUrl.isNullOrBlank()

    /**
     * Sends activeTheme to each listener in insertion order on the caller's thread; saveTheme
     * calls it on the main dispatcher.
     */
    fun notifyListeners() = listeners.forEach { it.onThemeChanged(activeTheme) }

    /**
     * Copies the properties of the provided theme into the custom theme
     * @param theme Theme to copy
     */
    fun copyFromTheme(theme: Theme) {
        // Key and name are copied too, so the custom theme takes the source's identity; isDark,
        // the selector and the other palette colors keep their values, and no gradient drawable is
        // rebuilt.
        customTheme.key = theme.key
        customTheme.name = theme.name
        customTheme.backgroundColor = theme.backgroundColor
        customTheme.textColor = theme.textColor
        customTheme.gradient = theme.gradient
        customTheme.backgroundImageUrl = theme.backgroundImageUrl
        customTheme.opacity = theme.opacity
    }

    /**
     * Updates the custom theme; null values are left unchanged
     */
    fun updateCustomTheme(
        backgroundColor: Int? = null,
        textColor: Int? = null,
        background: Triple<Int, Int, Int>? = null,
        backgroundImageUrl: String? = null,
        opacity: Int = 255
    ) {

        // Each null argument leaves its field alone, but opacity is always assigned, so a call
        // that omits it resets opacity to 255.
        backgroundColor?.let {
            customTheme.backgroundColor = it
        }

        textColor?.let {
            customTheme.textColor = it
        }

        background?.let {
            customTheme.gradient = it
            // The default isCurrentScreenSelected false renders into altBlurredDrawable, the slot
            // applyGradient reads for the custom theme.
            buildGradient(it)
        }

        backgroundImageUrl?.let {
            customTheme.backgroundImageUrl = it
        }

        customTheme.opacity = opacity
    }

    /**
     * The image URL is left as is, so a custom image survives this call.
     */
    fun clearCustomBackground() {
        customTheme.gradient = null
        altBlurredDrawable = null
    }

    /**
     * Tells whether the given color is light
     * @return whether the color's brightness is above 50%
     */
    fun isLight(color: Int): Boolean {
        // Uses HSV value (the largest RGB channel), not luminance: #808080 gives 128/255 ≈ 0.502
        // and is light, #7F7F7F gives 0.498 and is not, and pure #FF0000 counts as light.
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(color, hsv)
        return hsv[2] > 0.5f // Light if brightness > 50%
    }

    /**
     * Builds Gradient
     * @param gradient Gradient to use
     * @param isCurrentScreenSelected whether to store it as the main drawable or the alternate one
     */
    fun buildGradient(
        gradient: Triple<Int, Int, Int>,
        isCurrentScreenSelected: Boolean = false
    ) {
        // Sizes come from the system display metrics, e.g. 1080×2400 gives a radius of 0.6 × 2400
        // = 1440 and a 3240×2400 bitmap; the radius matters only for the radial type.
        val resources = Resources.getSystem()
        val displayMetrics = resources.displayMetrics
        val orientation = GradientDrawable.Orientation.TOP_BOTTOM

        val gradientDrawable =
            GradientDrawable(orientation, intArrayOf(gradient.first, gradient.second))
        // The third triple entry goes straight to GradientDrawable, so it must be one of its type
        // constants: 0 linear, 1 radial, 2 sweep.
        gradientDrawable.gradientType = gradient.third
        gradientDrawable.gradientRadius =
            displayMetrics.heightPixels
                .times(0.6f)

        // Gives the drawable an intrinsic size equal to the bitmap rendered below.
        gradientDrawable.setSize(
            displayMetrics.widthPixels.times(3),
            displayMetrics.heightPixels
        )

        val bitmapDrawable = BitmapDrawable(
            resources, gradientDrawable.toBitmap(
                displayMetrics.widthPixels.times(3),
                displayMetrics.heightPixels
            )
        )

        // The flag only picks the destination field; the drawing is the same either way.
        if (isCurrentScreenSelected) {
            blurredDrawable = bitmapDrawable
        } else {
            altBlurredDrawable = bitmapDrawable
        }
    }

    /**
     * Copies the pixels into a new mutable bitmap with the same config, so changes to either
     * bitmap do not reach the other.
     */
    fun createBitmapDrawable(bitmap: Bitmap): BitmapDrawable {
        return BitmapDrawable(
            Resources.getSystem(),
            bitmap.copy(bitmap.config, true)
        )
    }

    /**
     * Builds a new list on each call; every entry after blackTheme and defaultTheme is newly
     * constructed, so identity checks against an earlier call's entries fail. Order matters:
     * first() is blackTheme, which callers use as their fallback.
     */
    fun getAllThemes() = arrayListOf(
        blackTheme, defaultTheme,
        Theme(
            key = "black_russian",
            name = "Black Russian",
            backgroundColor = "#15001C".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),
        Theme(
            key = "tuatara",
            name = "Tuatara",
            backgroundColor = "#1C1C1B".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),
        Theme(
            key = "pine_tree",
            name = "Pine Tree",
            backgroundColor = "#111C04".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),
        Theme(
            key = "mirage",
            name = "Mirage",
            backgroundColor = "#1c2839".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),

        Theme(
            key = "tyrian_purple",
            name = "Tyrian Purple",
            backgroundColor = "#65034a".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),

        Theme(
            key = "toledo",
            name = "Toledo",
            backgroundColor = "#340126".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),
        Theme(
            key = "gray",
            name = "Gray",
            backgroundColor = "#424242".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),

        Theme(
            key = "rosewood",
            name = "Rosewood",
            backgroundColor = "#520000".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),

        Theme(
            key = "maroon",
            name = "Maroon",
            backgroundColor = "#820000".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),

        Theme(
            key = "metallic_bronze",
            name = "Metallic Bronze",
            backgroundColor = "#54381b".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),

        Theme(
            key = "rust",
            name = "Rust",
            backgroundColor = "#b7410e".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),
        Theme(
            key = "warm_purple",
            name = "Warm Purple",
            backgroundColor = "#473399".toColorInt(),
            textColor = "#ff1139".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#f0dab9".toColorInt(),
            isDark = true,
            iconColor = "#f0dab9".toColorInt(),
            itemBackgroundColor = "#80f0dab9".toColorInt(),
            hintColor = "#80f0dab9".toColorInt(),
            highlightColor = "#FFFFFF".toColorInt(),
            userSpaceColor = "#020645".toColorInt(),
            buttonColor = "#0066f8".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),
        Theme(
            key = "mauve",
            name = "Mauve",
            backgroundColor = "#933181".toColorInt(),
            textColor = "#ff1139".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#f0dab9".toColorInt(),
            isDark = true,
            iconColor = "#f0dab9".toColorInt(),
            itemBackgroundColor = "#80f0dab9".toColorInt(),
            hintColor = "#80f0dab9".toColorInt(),
            highlightColor = "#FFFFFF".toColorInt(),
            userSpaceColor = "#020645".toColorInt(),
            buttonColor = "#0066f8".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),
        Theme(
            key = "bright_blue",
            name = "Bright Blue",
            backgroundColor = "#0065f7".toColorInt(),
            textColor = "#ffffff".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ff5c11".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#CCFFFFFF".toColorInt(),
            hintColor = "#CCFFFFFF".toColorInt(),
            highlightColor = "#FFFFFF".toColorInt(),
            userSpaceColor = "#020645".toColorInt(),
            buttonColor = "#0066f8".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),

            ),
        Theme(
            key = "red",
            name = "Red",
            backgroundColor = "#dd4747".toColorInt(),
            textColor = "#ffffff".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ff5c11".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#f0dab9".toColorInt(),
            isDark = true,
            iconColor = "#f0dab9".toColorInt(),
            itemBackgroundColor = "#CCf0dab9".toColorInt(),
            hintColor = "#CCf0dab9".toColorInt(),
            highlightColor = "#FFFFFF".toColorInt(),
            userSpaceColor = "#020645".toColorInt(),
            buttonColor = "#0066f8".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),

        Theme(
            key = "vegas_gold",
            name = "Vegas Gold",
            backgroundColor = "#c5b358".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),

        Theme(
            key = "sage",
            name = "Sage",
            backgroundColor = "#77815c".toColorInt(),
            textColor = "#FFFFFF".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#80FFFFFF".toColorInt(),
            hintColor = "#80FFFFFF".toColorInt(),
            highlightColor = "#473399".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),

        Theme(
            key = "white_russian",
            name = "White Russian",
            backgroundColor = "#C8BCA4".toColorInt(),
            textColor = "#070707".toColorInt(),
            labelColor = "#070707".toColorInt(),
            primaryColor = "#C8BCA4".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background_black,
            accentColor = "#070707".toColorInt(),
            isDark = false,
            iconColor = "#070707".toColorInt(),
            itemBackgroundColor = "#80070707".toColorInt(),
            hintColor = "#80070707".toColorInt(),
            highlightColor = "#495DE5".toColorInt(),
            userSpaceColor = "#C8BCA4".toColorInt(),
            buttonColor = "#C8BCA4".toColorInt(),
            largeTextColor = "#C8BCA4".toColorInt(),
            buttonTextColor = "#000000".toColorInt(),
        ),
        Theme(
            key = "linen",
            name = "Linen",
            backgroundColor = "#faf4e9".toColorInt(),
            textColor = "#000000".toColorInt(),
            labelColor = "#000000".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background_black,
            accentColor = "#000000".toColorInt(),
            isDark = false,
            iconColor = "#000000".toColorInt(),
            itemBackgroundColor = "#80000000".toColorInt(),
            hintColor = "#80000000".toColorInt(),
            highlightColor = "#495DE5".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#FFFFFF".toColorInt(),
            buttonTextColor = "#000000".toColorInt(),
        ),
        Theme(
            key = "white",
            name = "White",
            backgroundColor = "#ffffff".toColorInt(),
            textColor = "#000000".toColorInt(),
            labelColor = "#000000".toColorInt(),
            primaryColor = "#ffffff".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background_black,
            accentColor = "#000000".toColorInt(),
            isDark = false,
            iconColor = "#000000".toColorInt(),
            itemBackgroundColor = "#80000000".toColorInt(),
            hintColor = "#80000000".toColorInt(),
            highlightColor = "#495DE5".toColorInt(),
            userSpaceColor = "#FFFFFF".toColorInt(),
            buttonColor = "#FFFFFF".toColorInt(),
            largeTextColor = "#FFFFFF".toColorInt(),
            buttonTextColor = "#000000".toColorInt(),
        ),
        Theme(
            key = "before_blue",
            name = "Signature Blue",
            backgroundColor = "#0065f8".toColorInt(),
            textColor = "#ffffff".toColorInt(),
            labelColor = "#ffffff".toColorInt(),
            primaryColor = "#ff5c11".toColorInt(),
            backgroundSelector = R.drawable.selector_rounded_background,
            accentColor = "#ffffff".toColorInt(),
            isDark = true,
            iconColor = "#FFFFFF".toColorInt(),
            itemBackgroundColor = "#CCFFFFFF".toColorInt(),
            hintColor = "#CCFFFFFF".toColorInt(),
            highlightColor = "#FFFFFF".toColorInt(),
            userSpaceColor = "#020645".toColorInt(),
            buttonColor = "#0066f8".toColorInt(),
            largeTextColor = "#000000".toColorInt(),
            buttonTextColor = "#FFFFFF".toColorInt(),
        ),
    )

    /**
     * Adds the provided listener
     * @param ob Listener to add
     */
    fun addListener(ob: ThemeListener) {
        // The equals-based check keeps each listener at most once, so notifyListeners calls it
        // once per change.
        if (ob !in listeners) {
            listeners.add(ob)
        }
    }

    /**
     * Removes the provided listener
     * @param ob Listener to remove
     */
    fun removeListener(ob: ThemeListener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(ob)
    }

    /**
     * Drops only this object's references to the two bitmaps; they are not recycled here.
     */
    fun clearPreviewBitmaps() {
        previewBitmap = null
        lockBitmap = null
    }
}
