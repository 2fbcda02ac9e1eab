/*
 * Lets the user edit the custom theme's background, as a colour from four sliders and a hex field,
 * plus a wallpaper image from the system photo picker. onViewCreated runs setupViews, which loads
 * the theme colour into the views and then attaches the listeners. Slider moves go through
 * applyWallpaperSafe and updateFromSliders, which rewrite the hex text. Valid hex edits go through
 * onColorChanged and updateFromHex, which move the sliders. The shared textSyncEnabled and
 * tracking flags stop each path from re-triggering the other. Both paths push currentColor to
 * ThemeManager and notify colorCallback, and a picked image is stored as a URI string, previewed
 * with Glide and handed to wallpaperCallback as a bitmap.
 */
package app.actions

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util.viewBinding
import wallpaper.WallpaperModels
import app.logging.Logger
import app.prefs.AppPreferences
import app.remote.ThemeManager
import model.Theme
import com.zaldanor.launcher.databinding.FragmentCustomizerTabBackgroundBinding
import com.zaldanor.launcher.util.dp
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch
import kotlin.math.max

class BackgroundCustomizerFragment : Fragment(R.layout.fragment_customizer_tab_background) {

    private val binding by viewBinding(FragmentCustomizerTabBackgroundBinding::bind)

    /**
     * Holds the coachmark flags that setupViews reads and writes.
     */
    private val prefs = AppPreferences()

    /**
     * Called after every colour change with the current tracking value; assigned through
     * setColorCallback.
     */
    private var colorCallback: ((Boolean) -> Unit)? = null
    /**
     * Receives the full decoded wallpaper bitmap each time a preview load completes, not the 80dp
     * thumbnail.
     */
    var wallpaperCallback: ((Bitmap) -> Unit)? = null

    var tracking = false
        private set
    private var currentColor: Int = Color.WHITE
    /**
     * When true, slider changes are applied and echoed into the hex field. The hex watcher sets it
     * false while the field holds text of the wrong length, so slider moves made by updateFromHex
     * are not applied a second time. Losing focus sets it back to true.
     */
    var textSyncEnabled : Boolean = true

    /**
     * Registered as a field initialiser so that registration happens before the fragment starts; a
     * null URI (picker cancelled) is ignored.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let { handlePickedImage(it) } }

    private fun setupViews(binding: FragmentCustomizerTabBackgroundBinding) {
        observeTheme(ThemeManager.customTheme)
        // Runs before any slider or text listener is attached, so loading the saved colour is not
        // treated as a user change.
        loadColorIntoViews(binding)

        // The tooltip can appear only on the first pass, and only when appLastVersion is 2 and
        // this is not an upgrade; the flag is set either way, so later passes always show the
        // wallpaper name.
        if (!prefs.coachmarkTooltipWallpaperShown) {
            if (prefs.appLastVersion == 2 && !prefs.isAnUpgrade) {
                binding.wallpaperName.visibility = View.INVISIBLE
                binding.wallpaperTooltip.visibility = View.VISIBLE
            } else {
                binding.wallpaperTooltip.visibility = View.GONE
                binding.wallpaperName.visibility = View.VISIBLE
            }
            prefs.coachmarkTooltipWallpaperShown = true
        } else {
            binding.wallpaperTooltip.visibility = View.GONE
            binding.wallpaperName.visibility = View.VISIBLE
        }

        binding.choosePhotoButton.setOnClickListener {
            binding.wallpaperTooltip.visibility = View.GONE
            binding.wallpaperName.visibility = View.VISIBLE
            launchPhotoPicker()
        }

        val listeners = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // onProgressChanged also fires for programmatic progress changes, because fromUser
                // is ignored, so this guard is what keeps updateFromHex and loadColorIntoViews
                // from feeding back into the theme.
                if (!tracking && textSyncEnabled) {
                    applyWallpaperSafe(binding)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }

        binding.seekbarHue.setOnSeekBarChangeListener(listeners)
        binding.seekbarSaturation.setOnSeekBarChangeListener(listeners)
        binding.seekbarBrightness.setOnSeekBarChangeListener(listeners)
        binding.seekbarOpacity.setOnSeekBarChangeListener(listeners)

        val hexTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // isValidHex checks length only, so "#12AB" (5 chars) shows the error and switches
                // syncing off until the text reaches 7 or 9 chars.
                if (!isValidHex(editable.toString())) {
                    binding.hexInput.error = "Enter valid value"
                    textSyncEnabled = false
                }
                if (!editable.toString().contains('#')) {
                    // setText re-enters this watcher with the prefixed text, and the cursor is
                    // moved to the end so typing continues after the inserted '#'.
                    binding.hexInput.setText("#${editable}")
                    binding.hexInput.setSelection(binding.hexInput.text.length)
                }
                if (isValidHex(editable.toString())) {
                    binding.hexInput.error = null
                    // Applies the colour only on the first valid text after an invalid one. Text
                    // written by updateFromSliders arrives while syncing is on and falls through,
                    // which prevents a loop. Syncing is re-enabled only after onColorChanged, so
                    // the slider moves it causes are ignored.
                    if (!tracking && !textSyncEnabled) {
                        onColorChanged(binding)
                        textSyncEnabled = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        val colorViewFocusListener =
            View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) textSyncEnabled = true }

        binding.hexInput.addTextChangedListener(hexTextWatcher)
        binding.hexInput.onFocusChangeListener = colorViewFocusListener

        val original = BitmapFactory.decodeResource(resources, R.drawable.ic_shadow)
        val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, original)
        // Half the larger side gives a pill shape; a 40×20 bitmap gets radius 20.
        roundedDrawable.cornerRadius = max(original.width, original.height).toFloat() / 2

        binding.seekbarHue.progressDrawable = roundedDrawable
        binding.seekbarHue.indeterminateDrawable = roundedDrawable

        // With the listeners now attached, this recomputes currentColor from the integer slider
        // positions and rewrites the hex text and the gradient tracks. The watcher then sees valid
        // text with syncing on and does nothing more.
        if (textSyncEnabled) {
            binding.hexInput.clearFocus()
            updateFromSliders(binding)
        }

        if (ThemeManager.customTheme.backgroundImageUrl == null) {
            showDefaultPreview(binding)
        }

        // The saved wallpaper preview and name are reloaded only when the customizer reports
        // unsaved changes.
        if (!SettingsStylesCustomizer.hasChanges) return

        ThemeManager.customTheme.backgroundImageUrl?.let { loadWallpaperPreview(binding, resetProgress = false) }
    }

    /**
     * Placeholder used when the theme has no image: a white circle 80.dp across.
     */
    private fun showDefaultPreview(binding: FragmentCustomizerTabBackgroundBinding) {
        val drawable: Drawable = ColorDrawable(
            ContextCompat.getColor(requireContext(), android.R.color.white)
        )

        val diameter = 80.dp

        val src = drawable.toBitmap(diameter, diameter)
        val rounded = RoundedBitmapDrawableFactory.create(requireContext().resources, src)
        rounded.apply { isCircular = true }

        binding.wallpaperPreview.setImageDrawable(rounded)
    }

    /**
     * The URI string is stored first because loadWallpaperPreview reads it back from the theme.
     * Any failure is logged, but by then the URI may already be stored.
     */
    private fun handlePickedImage(uri: Uri) {
        runCatching {
            ThemeManager.customTheme.backgroundImageUrl = uri.toString()
            persistUriPermission(requireActivity(), uri)
            loadWallpaperPreview(binding, resetProgress = true)
        }.onFailure {
            Logger.error(it, "Failed to apply selected wallpaper")
        }
    }

    /**
     * Calls ThemeManager.loadThemeImage before reading the URL, and returns without a preview or
     * name when the URL is null or blank.
     */
    private fun loadWallpaperPreview(binding: FragmentCustomizerTabBackgroundBinding, resetProgress: Boolean = false) {
        ThemeManager.loadThemeImage(requireContext(), ThemeManager.customTheme)

        val wallpaperResource = ThemeManager.customTheme.backgroundImageUrl ?: return
        if (wallpaperResource.isBlank()) return

        Glide.with(requireContext())
            .asBitmap()
            .load(WallpaperModels.fromPath(wallpaperResource))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : SimpleTarget<Bitmap>(2220, 1080) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val rounded = RoundedBitmapDrawableFactory.create(resources, resource)
                    rounded.apply { isCircular = true }

                    val diameter = 80.dp
                    val bitmap = rounded.toBitmap(diameter, diameter)

                    binding.wallpaperPreview.setImageBitmap(bitmap)

                    // Setting opacity to 0 fires the slider listener, so with syncing on the theme
                    // colour is re-applied with zero alpha.
                    if (resetProgress) binding.seekbarOpacity.progress = 0

                    wallpaperCallback?.invoke(resource)
                }
            })

        // HTTP URLs show the theme's name; anything else is treated as a content URI and named
        // through resolveDisplayName.
        binding.wallpaperName.text =
            if (wallpaperResource.startsWith("http")) {
                ThemeManager.customTheme.name
            } else {
                val uri = Uri.parse(wallpaperResource)
                resolveDisplayName(uri)
            }
    }

    /**
     * Returns a check mark when the query fails, returns no cursor or has no rows. Otherwise it
     * prefers the MediaStore DATA column and falls back to DISPLAY_NAME; getColumnIndexOrThrow
     * throws when that column is missing, and the exception is caught and logged.
     */
    private fun resolveDisplayName(uri: Uri): String {
        var displayName = "\u2713"

        runCatching {
            val cursor = requireActivity().contentResolver.query(uri, null, null, null, null)
            cursor?.let {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    displayName = if (columnIndex != -1) {
                        it.getString(columnIndex)
                    } else {
                        it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    }
                }
                it.close()
            }
        }.onFailure {
            Logger.e(it)
        }

        return displayName
    }

    /**
     * Keeps read access to the picked URI beyond this activity; providers that refuse a
     * persistable grant throw, and that is logged and ignored.
     */
    private fun persistUriPermission(activity: Activity, uri: Uri) {
        runCatching {
            activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.onFailure {
            Logger.e(it)
        }
    }

    /**
     * Any exception from applyThemeColors is swallowed by runCatching without logging.
     */
    fun observeTheme(theme: Theme) {
        lifecycleScope.launch {
            runCatching {
                applyThemeColors(binding, theme)
            }
        }
    }

    /**
     * Paints a left-to-right two-colour track with a 40px corner radius and an optional 2px white
     * border.
     */
    fun setGradientBackground(
        view: View,
        startColor: Int,
        endColor: Int,
        addWhiteStroke: Boolean = false,
    ) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)
        )
        gradientDrawable.cornerRadius = 40f

        if (addWhiteStroke) {
            gradientDrawable.setStroke(2, Color.WHITE)
        }

        view.background = gradientDrawable
    }

    /**
     * Hue progress is used directly as degrees, while saturation and brightness progress are
     * divided by 100 and opacity progress is the alpha. For example, hue 0, saturation 100,
     * brightness 100 and opacity 128 give red with alpha 128, written as "#FF000080".
     */
    fun updateFromSliders(binding: FragmentCustomizerTabBackgroundBinding) {
        val hueNorm = binding.seekbarHue.progress.toFloat()
        val sat = binding.seekbarSaturation.progress * 0.01f
        val br = binding.seekbarBrightness.progress * 0.01f

        currentColor = Color.HSVToColor(binding.seekbarOpacity.progress, floatArrayOf(hueNorm, sat, br))
        binding.colorPreview.imageTintList = ColorStateList.valueOf(currentColor)

        // The brightness track runs from black to this hue and saturation at full brightness, and
        // the saturation track runs from white to this hue at full saturation.
        val dimTo = Color.HSVToColor(floatArrayOf(hueNorm, sat, 1.0f))
        val lightTo = Color.HSVToColor(floatArrayOf(hueNorm, 1.0f, br))

        if (textSyncEnabled) {
            binding.hexInput.setText(formatColorWithAlpha(currentColor, Color.alpha(currentColor)))
        }

        setGradientBackground(binding.seekbarBrightnessBackground, Color.BLACK, dimTo, addWhiteStroke = false)
        setGradientBackground(binding.seekbarSaturationBackground, Color.WHITE, lightTo, addWhiteStroke = false)
        setGradientBackground(binding.seekbarOpacitySolidBackground, Color.WHITE, Color.BLACK, addWhiteStroke = true)
    }

    /**
     * Expects text of at least 7 chars starting with '#', which the watcher guarantees by checking
     * isValidHex before calling onColorChanged.
     */
    private fun updateFromHex(binding: FragmentCustomizerTabBackgroundBinding) {
        val typedString = binding.hexInput.text.toString()

        // The field holds #RRGGBB[AA], Color.parseColor expects #[AA]RRGGBB
        val alpha = if (typedString.isNotEmpty() && typedString.length > 7) {
            typedString.substring(7, typedString.length)
        } else {
            ""
        }

        val hexRgb = typedString.substring(1, 7)
        // For "#11223344" this gives alpha "44", RGB "112233" and "#44112233"; for "#112233" the
        // alpha is empty and parseColor reads it as opaque.
        val finalHexValue = "#${alpha}${hexRgb}"

        runCatching {
            // Non-hex digits such as "#GGGGGG" fail here; currentColor then keeps its previous
            // value, and the views below are refreshed from it.
            currentColor = Color.parseColor(finalHexValue)
        }.onFailure {
            Logger.error(it, "Failed to parse $hexRgb, $finalHexValue")
        }

        binding.colorPreview.imageTintList = ColorStateList.valueOf(currentColor)

        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.RGBToHSV(Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor), hsv)

        // These assignments fire the slider listener, but textSyncEnabled is still false at this
        // point, so applyWallpaperSafe is not called.
        binding.seekbarHue.progress = hsv[0].toInt()
        binding.seekbarSaturation.progress = (hsv[1] * 100).toInt()
        binding.seekbarBrightness.progress = (hsv[2] * 100).toInt()
        binding.seekbarOpacity.progress = Color.alpha(currentColor)

        val dimTo = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))
        val lightTo = Color.HSVToColor(floatArrayOf(hsv[0], 1f, hsv[2]))

        setGradientBackground(binding.seekbarBrightnessBackground, Color.BLACK, dimTo, addWhiteStroke = false)
        setGradientBackground(binding.seekbarSaturationBackground, Color.WHITE, lightTo, addWhiteStroke = false)
        setGradientBackground(binding.seekbarOpacitySolidBackground, Color.WHITE, Color.BLACK, addWhiteStroke = true)
    }

    // Appends the alpha as a hex suffix unless it is zero
    private fun formatColorWithAlpha(color: Int, percent: Int): String {
        val alphaHex = alphaToHex(percent)
        return if (alphaHex == "00") colorToHex(color) else colorToHex(color) + alphaHex
    }

    /**
     * Pads to two uppercase digits, so 10 becomes "0A".
     */
    private fun alphaToHex(alphaValue: Int): String =
        alphaValue.toString(16).padStart(2, '0').uppercase()

    /**
     * Writes only the RGB bytes, so 0x80FF0000 becomes "#FF0000".
     */
    private fun colorToHex(color: Int): String =
        String.format("#%02X%02X%02X", color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff)

    /**
     * Only the length is checked, so 7 chars means "#RRGGBB" and 9 chars means "#RRGGBBAA"; the
     * characters themselves are not validated.
     */
    private fun isValidHex(text: String): Boolean = text.length == 7 || text.length == 9

    /**
     * Asks for images only; a launch failure is logged and nothing else happens.
     */
    private fun launchPhotoPicker() {
        runCatching {
            photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }.onFailure {
            Logger.error(it, "Failed to launch photo picker")
        }
    }

    /**
     * Hue is truncated to whole degrees and saturation and brightness to whole percents, so
     * 0x80FF0000 loads as 0, 100, 100, opacity 128 and hex "#FF000080".
     */
    fun loadColorIntoViews(binding: FragmentCustomizerTabBackgroundBinding) {
        currentColor = ThemeManager.customTheme.backgroundColor

        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.RGBToHSV(Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor), hsv)

        binding.seekbarHue.progress = hsv[0].toInt()
        binding.seekbarSaturation.progress = (hsv[1] * 100).toInt()
        binding.seekbarBrightness.progress = (hsv[2] * 100).toInt()
        binding.seekbarOpacity.progress = Color.alpha(currentColor)

        binding.hexInput.setText(formatColorWithAlpha(currentColor, Color.alpha(currentColor)))
        binding.colorPreview.imageTintList = ColorStateList.valueOf(currentColor)
    }

    /**
     * updateFromHex must run first so that currentColor holds the parsed value before it is pushed
     * to the theme.
     */
    private fun onColorChanged(binding: FragmentCustomizerTabBackgroundBinding) {
        SettingsStylesCustomizer.hasChanges = true
        updateFromHex(binding)
        ThemeManager.updateCustomTheme(currentColor)
        colorCallback?.invoke(tracking)
    }

    /**
     * Counterpart of onColorChanged for slider input: updateFromSliders sets currentColor, which
     * then goes to the theme and callback.
     */
    fun applyWallpaperSafe(binding: FragmentCustomizerTabBackgroundBinding) {
        SettingsStylesCustomizer.hasChanges = true
        updateFromSliders(binding)
        ThemeManager.updateCustomTheme(currentColor)
        colorCallback?.invoke(tracking)
    }

    /**
     * Text colours come from ThemeManager.activeTheme, while the tooltip always uses blackTheme
     * colours; nothing is done when contentRoot is null.
     */
    private fun applyThemeColors(binding: FragmentCustomizerTabBackgroundBinding, theme: Theme) {
        if (binding.contentRoot == null) return

        val activeTheme = ThemeManager.activeTheme
        binding.textTitle.setTextColor(activeTheme.textColor)
        binding.labelHue.setTextColor(activeTheme.textColor)
        binding.labelSaturation.setTextColor(activeTheme.textColor)
        binding.labelBrightness.setTextColor(activeTheme.textColor)
        binding.labelOpacity.setTextColor(activeTheme.textColor)
        binding.hexInput.setTextColor(activeTheme.textColor)
        binding.textWallpaper.setTextColor(activeTheme.textColor)
        binding.wallpaperName.setTextColor(activeTheme.textColor)

        binding.textHint.setTextColor(ThemeManager.withHalfAlpha(activeTheme.textColor))

        binding.wallpaperTooltip.background.setTint(ThemeManager.blackTheme.accentColor)
        binding.wallpaperTooltip.setTextColor(ThemeManager.blackTheme.backgroundColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews needs the view to exist, so it runs here rather than in onCreate.
        setupViews(binding)
    }

    /**
     * Passing null removes the callback, and later colour changes then notify no one.
     */
    fun setColorCallback(callback: ((Boolean) -> Unit)?) {
        this.colorCallback = callback
    }

    companion object {
        fun create(): BackgroundCustomizerFragment = BackgroundCustomizerFragment()
    }

}
