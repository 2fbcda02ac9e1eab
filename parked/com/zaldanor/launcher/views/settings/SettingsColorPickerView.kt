package com.zaldanor.launcher.views.settings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.garberia.launcher.common.extensions.layoutInflater
import com.zaldanor.launcher.R
import com.zaldanor.launcher.databinding.ViewSettingsColorPickerBinding
import com.zaldanor.launcher.managers.ThemeManager
import com.zaldanor.launcher.models.Theme
import com.zaldanor.launcher.util.dp
import com.zaldanor.launcher.views.SimpleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A color picker that displays colors horizontally, color may be provided manually,
 * selected from built in themes, custom themes or gradients.
 *
 * @param context context, pass in as constructor
 * @param attrs attrs, pass in as constructor
 */

class SettingsColorPickerView(
    context: Context,
    val attrs: AttributeSet?
) : SimpleView(context, attrs) {

    /**
     * Called after each item click, once the theme manager has been updated.
     */
    var onItemSelectedListener: (() -> Unit)? = null

    enum class ColorPickerMode {
        // themes
        THEME,

        // colors
        COLOR_BG,
        GRADIENT,
        WALLPAPER,

        // colors
        COLOR_TEXT
    }

    /**
     * Inflated into this view and attached immediately, so the binding is usable inside init.
     */
    val binding = ViewSettingsColorPickerBinding.inflate(layoutInflater, this, true)

    val textColorList = listOf(
        "#141414",  // almost black
        "#ffffff",  // white
        "#010645",  // dark blue
        "#6699cc",  // light blue
        "#deeff5",  // light cyan
        "#800000",  // dark red
        "#ff4301",  // strong orange
        "#ffd1dc",  // light pink
        "#4b0082",  // dark purple/indigo
        "#7851a9",  // purple
        "#006400",  // dark green
        "#8fbc8f",  // dark pale green
        "#2f4f4f",  // dark slate grey
        "#808080",  // grey
        "#c0c0c0",  // light grey
        "#ffd700",  // gold
        "#fafad2"   // pale yellow
    )
    var colorNames = HashMap<Int, String>()
    /**
     * Each triple holds start colour, end colour and gradient type (0 linear, 1 radial).
     */
    val gradient1 = Triple(Color.parseColor("#960606"), Color.parseColor("#71034a"), 0) // vertical red to purple
    val gradient2 = Triple(Color.parseColor("#960606"), Color.parseColor("#71034a"), 1) // radial red to purple
    val gradient3 = Triple(Color.parseColor("#840696"), Color.parseColor("#000000"), 0) // vertical purple to black
    val gradient4 = Triple(Color.parseColor("#840696"), Color.parseColor("#000000"), 1) // radial purple to black
    val gradientList = listOf(gradient1, gradient2, gradient3, gradient4)
    private var colorPickerMode: ColorPickerMode = ColorPickerMode.THEME

    var customThemeCircle: ColorItem? = null
    lateinit var view: View
    var lastToast: Toast? = null

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsItemView, 0, 0)

        // Index 5 of the SettingsItemView styleable supplies the label; a missing attribute gives
        // an empty label.
        binding.settingsColorItemText.text = attributes.getString(5) ?: ""
        if (binding.settingsColorItemText.text.isNullOrBlank()) {
            binding.settingsColorItemText.visibility = View.GONE
        }

        (context as? AppCompatActivity).also { activity ->
            activity?.lifecycleScope?.launch(Dispatchers.Main) { refresh(binding) }
        }
    }

    /**
     * Create a [ColorItem] for a theme color
     *
     * @param binding layout binding for colour picker
     * @param backgroundColor the background color of the theme
     * @param borderColor the border color (typically text color) for the theme
     * @param top replace the first item instead of appending
     */
    private fun createColorItem(
        binding: ViewSettingsColorPickerBinding,
        backgroundColor: Int,
        borderColor: Int,
        top: Boolean = false,
    ): ColorItem {
        // Any construction failure is logged and rethrown as UnsupportedOperationException.
        // refresh() catches it, so one bad item stops the rebuild without crashing the caller.
        val colorItem = try {
            ColorItem(context, attrs, backgroundColor, borderColor)
        } catch (e: Throwable) {
            Timber.e(e)
            throw UnsupportedOperationException(e)
        }

        if (top) {
            // Replaces the leftmost child in place. At least one child must already exist, or
            // removeViewAt fails.
            binding.listColorItems.removeViewAt(0)
            binding.listColorItems.addView(colorItem, 0)
        } else {
            binding.listColorItems.addView(colorItem)
        }

        // Items are square and sized to the picker's current height. If the picker has not been
        // laid out yet, that height is 0.
        colorItem.layoutParams.width = binding.colorPicker.height
        colorItem.layoutParams.height = binding.colorPicker.height
        colorItem.isClickable = true

        // Only the first item created after refresh() clears this field is kept. Custom themes are
        // inserted at index 0, so this is the first custom theme when any exist, otherwise the
        // first built-in theme.
        if (customThemeCircle == null) {
            customThemeCircle = colorItem
        }

        return colorItem
    }

    /**
     * Create a color item for a gradient
     *
     * @param binding layout binding for color picker
     * @param gradient gradient drawable from a triple of start color, end color, and gradient type
     */
    private fun createItem(binding: ViewSettingsColorPickerBinding, gradient: Triple<Int, Int, Int>): ImageView {
        val cardView = ImageView(context, attrs)
        binding.listColorItems.addView(cardView)
        // Gradient circles use a fixed 80dp size, not the picker height. At density 2, d = 160px,
        // the bitmap is 152px (95%) and the radius is 80px, so a radial gradient reaches the
        // circle's edge.
        val d = 80.dp

        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(gradient.first, gradient.second)
        )

        // The third triple value is used directly as the GradientDrawable type: 0 is
        // LINEAR_GRADIENT and 1 is RADIAL_GRADIENT.
        gradientDrawable.gradientType = gradient.third
        gradientDrawable.gradientRadius = d * .5f
        // The circular crop is applied to a bitmap snapshot, so later changes to gradientDrawable
        // do not show.
        val img = RoundedBitmapDrawableFactory.create(resources, gradientDrawable.toBitmap((d * .95f).toInt(), (d * .95f).toInt()))
        img.isCircular = true;
        cardView.setImageDrawable(img)

        cardView.layoutParams.width = d
        cardView.layoutParams.height = d
        cardView.isClickable = true

        return cardView
    }

    /**
     * Close last unclosed toast, generate a new toast with the message specified, or do nothing if message is empty
     *
     * @param toastMessage the message to display in the toast message
     */
    private fun createToast(toastMessage: String?) {
        // The previous toast is cancelled first so rapid taps do not queue a backlog of messages.
        if (toastMessage != "") {
            lastToast?.cancel()
            lastToast = Toast.makeText(context, toastMessage, Toast.LENGTH_LONG)
            lastToast?.show()
        }
    }
    /**
     * Get the selected item of the colour picker
     *
     * @param binding layout binding for the colour picker
     */
    private fun getSelectedItem(binding: ViewSettingsColorPickerBinding, clickedView: View?): View? {
        // Sets isSelected on each child up to and including the clicked one, and returns at the
        // first match.
        val childrenCount = binding.listColorItems.childCount
        for (i in 0 until childrenCount) {
            binding.listColorItems.getChildAt(i).apply {
                isSelected = this.equals(clickedView)
                if (isSelected) {
                    return this
                }
            }
        }
        return null
    }


    /**
     * Initialize the colour background view of the picker
     *
     * @param binding layout binding for the colour picker
     * @param backgroundColor the background colour of the theme
     * @param borderColor the border colour of the theme
     */
    private suspend fun initColorBackground(
        binding: ViewSettingsColorPickerBinding,
        backgroundColor: Int? = null,
        borderColor: Int? = null,
    ): ColorItem? {
        var selectedView: ColorItem? = null

        val themes = ThemeManager.builtinThemes()
        // Custom themes go in front so they appear leftmost, ahead of built-in themes.
        themes.addAll(0, loadCustomTheme(binding, backgroundColor, borderColor))

        // Clears the old items first; without this, every refresh would append a duplicate set.
        binding.listColorItems.removeAllViews()
        themes.forEach { theme ->
            createColorItem(binding, theme.primaryBackgroundColor, theme.textColor).also { colorItem ->
                if (selectedView == null && theme.primaryBackgroundColor == ThemeManager.customizerTempTheme.primaryBackgroundColor) {
                    colorItem.isSelected = true
                    selectedView = colorItem
                }
                colorItem.setOnClickListener { clickedView ->
                    getSelectedItem(binding, clickedView)?.run { selectedView = this as ColorItem }
                    binding.listColorItems.run {
                        childCount.apply {
                            for (i in 0 until this) {
                                getChildAt(i).apply {
                                    isSelected = this.equals(clickedView)
                                    if (isSelected) {
                                        selectedView = colorItem
                                    }
                                }
                            }
                        }
                    }
                    // Compared before updateCustomizerTheme runs, so the toast appears only when
                    // the choice actually changes.
                    if (ThemeManager.customizerTempTheme.primaryBackgroundColor != theme.primaryBackgroundColor) {
                        createToast(theme.name)
                    }
                    // Only the customizer's temporary theme changes here; the saved theme is left
                    // as it is.
                    ThemeManager.updateCustomizerTheme(theme.primaryBackgroundColor)
                    onItemSelectedListener?.invoke()
                }
            }
        }
        return selectedView
    }

    /**
     * Initialize the theme view of the picker
     *
     * @param binding layout binding for the colour picker
     * @param backgroundColor the background colour of the theme
     * @param borderColor the border colour of the theme
     */
    private suspend fun initTheme(
        binding: ViewSettingsColorPickerBinding,
        backgroundColor: Int? = null,
        borderColor: Int? = null,
    ): ColorItem? {
        var selectedView: ColorItem? = null

        val themes = ThemeManager.builtinThemes()
        themes.addAll(0, loadCustomTheme(binding))

        binding.listColorItems.removeAllViews()
        themes.forEach { theme ->
            createColorItem(binding, theme.primaryBackgroundColor, theme.textColor).also { colorItem ->
                colorItem.isSelected = (ThemeManager.currentTheme.key == theme.key)
                if (colorItem.isSelected) {
                    selectedView = colorItem
                }
                colorItem.setOnClickListener { clickedView ->
                    getSelectedItem(binding, clickedView)?.run { selectedView = this as ColorItem }
                    binding.listColorItems.run {
                        childCount.apply {
                            for (i in 0 until this) {
                                getChildAt(i).apply {
                                    isSelected = this.equals(clickedView)
                                    if (isSelected) {
                                        selectedView = colorItem
                                    }
                                }
                            }
                        }
                    }
                    // Checked before saveTheme runs; once saved, the keys would always match and
                    // no toast would show.
                    if (ThemeManager.currentTheme.key != theme.key) {
                        createToast(theme.name)
                    }
                    // Persists the choice immediately, unlike the background and text modes, which
                    // only update the customizer theme.
                    ThemeManager.saveTheme(theme.key)
                    onItemSelectedListener?.invoke()
                }
            }
        }
        return selectedView
    }

    /**
     * Initialize the text colour view of the picker
     *
     * @param binding layout binding for the colour picker
     * @param backgroundColor the background colour of the theme
     * @param borderColor the border colour of the theme
     */
    suspend fun initColorText(
        binding: ViewSettingsColorPickerBinding,
        backgroundColor: Int? = null,
        borderColor: Int? = null,
    ): ColorItem? {
        var selectedView: ColorItem? = null

        // Copied so that inserting custom entries never changes textColorList.
        val colors = textColorList.toMutableList()

        loadCustomTheme(binding, borderColor, backgroundColor).forEach { theme ->
            if (theme.textColor >= 0) {
                colors.add(0, "#%08x".format(theme.textColor))
            }
        }

        binding.listColorItems.removeAllViews()

        colors.forEach { color ->
            val c = Color.parseColor(color)
            // Text colour swatches all use a grey border, whatever the fill colour.
            createColorItem(binding, c, Color.GRAY).also { colorItem ->
                if (c == ThemeManager.currentTheme.textColor) {
                    colorItem.isSelected = true
                    selectedView = colorItem
                }
                colorItem.setOnClickListener { clickedView ->
                    getSelectedItem(binding, clickedView)?.run { selectedView = this as ColorItem }
                    binding.listColorItems.run {
                        childCount.apply {
                            for (i in 0 until this) {
                                getChildAt(i).apply {
                                    isSelected = this.equals(clickedView)
                                    if (isSelected) {
                                        selectedView = colorItem
                                    }
                                }
                            }
                        }
                    }
                    if (c != ThemeManager.customizerTempTheme.textColor) {
                        // Falls back to CUSTOM_KEY as the toast text when no name is registered
                        // for the colour.
                        val colorName = colorNames.getOrDefault(c, ThemeManager.CUSTOM_KEY)
                        createToast(colorName)
                    }
                    // Only the text colour is passed, so the other customizer fields are left
                    // untouched.
                    ThemeManager.updateCustomizerTheme(textColor = c)
                    onItemSelectedListener?.invoke()
                }
            }
        }
        return selectedView
    }

    /**
     * Initialize gradients for the colour picker
     *
     * @param binding layout binding for the colour picker
     */
    fun initGradient(
        binding: ViewSettingsColorPickerBinding
    ): View? {
        var selectedView: View? = null

        binding.listColorItems.removeAllViews()

        gradientList.forEach { gradient ->
            createItem(binding, gradient).also { gradientCircleView ->
                if (gradient.first == ThemeManager.currentTheme.textColor) {
                    gradientCircleView.isSelected = true
                    selectedView = gradientCircleView
                }
                gradientCircleView.setOnClickListener { clickedView ->
                    getSelectedItem(binding, clickedView)?.run { selectedView = this }
                    binding.listColorItems.run {
                        childCount.apply {
                            for (i in 0 until this) {
                                getChildAt(i).apply {
                                    isSelected = this.equals(clickedView)
                                    if (isSelected) {
                                        selectedView = gradientCircleView
                                    }
                                }
                            }
                        }
                    }
                    // The whole triple is handed to the customizer, including the gradient type.
                    ThemeManager.updateCustomizerTheme(gradient = gradient)
                    onItemSelectedListener?.invoke()
                }
            }
        }
        return selectedView
    }

    /**
     * Load custom themes, or an empty list if loading fails
     *
     * @param binding layout binding for the colour picker
     * @param backgroundColor background colour of the theme
     * @param borderColor border colour of the theme
     */
    suspend fun loadCustomTheme(
        binding: ViewSettingsColorPickerBinding,
        backgroundColor: Int? = null,
        borderColor: Int? = null
    ): List<Theme> {
        // Any load failure yields an empty list, so callers still show the built-in entries.
        return try {
            ThemeManager.loadAllCustomThemes()
        } catch (e: Throwable) {
            Timber.e(e)
            mutableListOf()
        }
    }

    /**
     * Refresh the colour picker view with specified colours mode, background colour and border colour
     *
     * @param binding layout binding for the colour picker
     * @param backgroundColor the new background colour, if any
     * @param borderColor the new border colour, if any
     */
    suspend fun refresh(binding: ViewSettingsColorPickerBinding, backgroundColor: Int? = null, borderColor: Int? = null) {
        var selectedView: View? = null
        // Cleared before rebuilding so the first item created in this pass becomes the new
        // customThemeCircle.
        customThemeCircle = null
        // All view creation and removal in the init functions runs on the main thread.
        withContext(Dispatchers.Main) {
            try {
                when (colorPickerMode) {
                    ColorPickerMode.THEME -> selectedView = initTheme(binding, backgroundColor, borderColor)
                    ColorPickerMode.COLOR_BG -> selectedView = initColorBackground(binding, backgroundColor, borderColor)
                    ColorPickerMode.COLOR_TEXT -> selectedView = initColorText(binding, backgroundColor, borderColor)
                    ColorPickerMode.GRADIENT -> selectedView = initGradient(binding)
                    // WALLPAPER builds nothing and leaves the current children in place.
                    ColorPickerMode.WALLPAPER -> Unit
                }
            } catch (e: Throwable) {
                Timber.e(e)
                e is UnsupportedOperationException
            }.run {
                selectedView?.run {
                    binding.colorPicker.scrollTo(this.left, this.right)
                }
            }
        }
    }
}
