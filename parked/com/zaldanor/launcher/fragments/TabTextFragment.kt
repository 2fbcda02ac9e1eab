/*
 * Lets the user pick the theme's text color in two ways: hue, saturation and brightness sliders,
 * or a #RRGGBB hex field. It keeps both inputs, a preview swatch and the slider gradient
 * backgrounds in step. Slider moves go through updateCustomTheme and valid hex entries through
 * updateCustomeThemeFromHexaValue. Both push textColor to ThemeManager.updateCustomizerTheme and
 * then notify onThemeListener. The flags isChangeActorSlider and isSettingSlidersFromHex decide
 * which input drives, so each input's echo into the other doesn't loop back. Nothing is pushed
 * while selectedPresetTheme is true.
 */
package com.zaldanor.launcher.fragments

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.garberia.launcher.extensions.viewBinding
import com.zaldanor.launcher.R
import com.zaldanor.launcher.databinding.FragmentCustomizerTabTextBinding
import com.zaldanor.launcher.managers.ThemeManager
import com.zaldanor.launcher.models.Theme
import com.zaldanor.launcher.prefs.Prefs

import kotlin.math.max

class TabTextFragment : Fragment(R.layout.fragment_customizer_tab_text){
    private val binding by viewBinding(FragmentCustomizerTabTextBinding::bind)
    private val prefs by lazy { Prefs(requireContext()) }
    /**
     * While true, neither slider nor hex changes reach ThemeManager; the value is also what
     * onThemeListener receives.
     */
    var selectedPresetTheme: Boolean = false
    /**
     * Last computed color as opaque ARGB, written by loadThemeValues, updateColorFromSliders and
     * updateColorFromEditText.
     */
    var textColor: Int = Color.WHITE
    /**
     * Drops to false when the field holds invalid text, so the next valid entry is applied; it
     * returns to true after that apply or when the field loses focus.
     */
    var isChangeActorSlider: Boolean = true // true => by slider, false => by editText
    private var isSettingSlidersFromHex: Boolean = false
    var onThemeListener: ((isSelectedPresetTheme: Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(binding)
    }
    companion object {
        fun newInstance() : TabTextFragment{
            return TabTextFragment()
        }
    }
    /**
     * loadThemeValues runs before any listener is attached, so filling the sliders and field
     * during setup pushes nothing to the theme.
     */
    private fun init(binding: FragmentCustomizerTabTextBinding){
        applyTheme(ThemeManager.customizerTempTheme)

        binding.tooltipTextColor.background.setTint(
            ThemeManager.homescreenTheme.toolTipBoxBackground
        )
        binding.tooltipTextColor.setTextColor(
            ThemeManager.homescreenTheme.toolTipBoxTextColor
        )

        loadThemeValues(binding)
        // The tooltip can appear at most once: the flag is set whether or not the version check
        // shows it.
        if (!prefs.coachMarkTooltipTextColorrShown){
            if (prefs.appLastVersion == 2 && !prefs.isAnUpgrade) {
                binding.tooltipTextColor.visibility = View.VISIBLE
            } else {
                binding.tooltipTextColor.visibility = View.GONE
            }
            prefs.coachMarkTooltipTextColorrShown = true
        }
        else binding.tooltipTextColor.visibility = View.GONE
        val listener = object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Skipped during preset mode and while updateColorFromEditText moves the sliders
                // itself.
                if (!selectedPresetTheme && !isSettingSlidersFromHex) updateCustomTheme(binding);
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        binding.seekbarColor.setOnSeekBarChangeListener(listener)
        binding.seekbarSaturation.setOnSeekBarChangeListener(listener)
        binding.seekbarBrightness.setOnSeekBarChangeListener(listener)

        binding.inputHexValueTab.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // if input is not a #RRGGBB value
                if(!isHexaValue(s.toString())) {
                    // Flipping the flag here marks the field as the driver, so the first valid
                    // value typed afterwards is applied.
                    binding.inputHexValueTab.error = "Enter valid value"
                    isChangeActorSlider = false
                }

                // if input not start with #
                if (!s.toString().startsWith("#")) {
                    // setText re-enters afterTextChanged with the prefixed text, e.g. "FF0000"
                    // becomes "#FF0000", and the nested call validates it; the cursor is then
                    // moved to the end.
                    binding.inputHexValueTab.setText("#$s")
                    binding.inputHexValueTab.setSelection(binding.inputHexValueTab.text.length)
                }

                // is a #RRGGBB value & flag false
                if(isHexaValue(s.toString())){
                    binding.inputHexValueTab.error = null
                    // Slider-driven text from updateColorFromSliders arrives with the flag true,
                    // so it is only validated here and not fed back into the theme.
                    if (!selectedPresetTheme  && !isChangeActorSlider) {
                        updateCustomeThemeFromHexaValue(binding)
                        isChangeActorSlider = true
                    }

                }
            }
        })

        // Leaving the field hands control back to the sliders.
        binding.inputHexValueTab.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) isChangeActorSlider = true
        }

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.color_slider_wide)
        // colorBar Drawable
        val colorBarDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        // A radius of half the larger side gives the hue bar fully rounded ends.
        colorBarDrawable.cornerRadius = max(bitmap.width, bitmap.height) / 2.0f
        // set rounded drawable to the color seekbar
        binding.seekbarColor.progressDrawable = colorBarDrawable
        binding.seekbarColor.indeterminateDrawable = colorBarDrawable

        // Paints the preview and slider gradients from the loaded positions; with the flag true
        // this also rewrites the field, which the watcher accepts without pushing.
        if (isChangeActorSlider) {
            binding.inputHexValueTab.clearFocus()
            updateColorFromSliders(binding)
        }
    }
    /**
     * Accepts '#' plus exactly six hex digits in either case, e.g. "#1a2B3c"; an alpha byte or a
     * three-digit short form is rejected.
     */
    private fun isHexaValue(value: String): Boolean {
        return value.length == 7 && value.matches(Regex("#[0-9a-fA-F]{6}"))
    }
    fun applyTheme(theme: Theme) {
        // Waits until the fragment is resumed; runCatching swallows any exception thrown while
        // styling.
        lifecycleScope.launchWhenResumed {
            runCatching {
                doApplyTheme(binding, theme)
            }
        }
    }

    private fun doApplyTheme(binding: FragmentCustomizerTabTextBinding, theme: Theme) {
        // Returns early if the binding has no customizerLayout.
        binding.customizerLayout ?: return
        val theme = ThemeManager.currentTheme

        binding.titleColor.setTextColor(theme.textColor)
        binding.labelColor.setTextColor(theme.textColor)
        binding.labelSaturation.setTextColor(theme.textColor)
        binding.labelBrightness.setTextColor(theme.textColor)
        binding.labelOpacity.setTextColor(theme.textColor)
        binding.inputHexValueTab.setTextColor(theme.textColor)

    }

    /**
     * Hue (0–360) goes straight to the color slider; saturation and value are scaled by 100. For
     * #FF8000, hue 30.1 gives progress 30, and saturation and value give 100 each. Truncation can
     * shift the color slightly on a round trip.
     */
    fun loadThemeValues(binding : FragmentCustomizerTabTextBinding) {
        textColor = ThemeManager.customizerTempTheme.textColor
        val hsv = floatArrayOf(0f, 0f, 0f)
        val r = (textColor shr 16) and 0xff
        val g = (textColor shr 8) and 0xff
        val b = textColor and 0xff

        Color.RGBToHSV(r, g, b, hsv)

        binding.seekbarColor.progress = hsv[0].toInt()
        binding.seekbarSaturation.progress = (hsv[1] * 100).toInt()
        binding.seekbarBrightness.progress = (hsv[2] * 100).toInt()
        binding.inputHexValueTab.setText(convertRGBToHex(textColor))
        binding.colorPreview.imageTintList = ColorStateList.valueOf(textColor)

    }

    /**
     * Inverse of the loadThemeValues mapping, with alpha forced to 255. Each gradient ends on the
     * color at that slider's maximum, so it shows the range the slider covers.
     */
    fun updateColorFromSliders(binding : FragmentCustomizerTabTextBinding) {
        val hsv = floatArrayOf(
            binding.seekbarColor.progress.toFloat(),
            binding.seekbarSaturation.progress * 0.01f,
            binding.seekbarBrightness.progress * 0.01f,
        )
        textColor = Color.HSVToColor(255, hsv)
        val brightnessTintStart = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))
        val saturationTintEnd = Color.HSVToColor(floatArrayOf(hsv[0], 1f, hsv[2]))
        // Only echoes to the field when the sliders drive, so text being typed is not overwritten.
        if(isChangeActorSlider) {
            binding.inputHexValueTab.setText(convertRGBToHex(textColor))
        }
        updateSliderBackground(
            binding.seekbarBrightnessBackground2,
            Color.BLACK,
            brightnessTintStart
        )
        updateSliderBackground(
            binding.seekbarSaturationBackground2,
            Color.WHITE,
            saturationTintEnd
        )
        binding.colorPreview.imageTintList = ColorStateList.valueOf(textColor)
    }

    /**
     * Drops alpha and prints uppercase, e.g. 0xFF1A2B3C gives "#1A2B3C".
     */
    private fun convertRGBToHex(color: Int): String {
        return String.format(
            "#%02X%02X%02X",
            (color shr 16) and 0xff,
            (color shr 8) and 0xff,
            color and 0xff
        )
    }

    /**
     * The color is recomputed before it is pushed, so ThemeManager and the listener see the
     * current slider state.
     */
    fun updateCustomTheme(binding: FragmentCustomizerTabTextBinding) {
        updateColorFromSliders(binding)
        ThemeManager.updateCustomizerTheme(textColor = textColor)
        onThemeListener?.invoke(selectedPresetTheme)
    }

    private fun updateCustomeThemeFromHexaValue(binding: FragmentCustomizerTabTextBinding){
        updateColorFromEditText(binding)
        ThemeManager.updateCustomizerTheme(textColor = textColor)
        onThemeListener?.invoke(selectedPresetTheme)
    }

    private fun updateColorFromEditText(binding: FragmentCustomizerTabTextBinding) {
        // Callers reach this only after isHexaValue passed, so parseColor gets a six-digit value
        // and yields an opaque color.
        textColor = Color.parseColor(binding.inputHexValueTab.text.toString())
        binding.colorPreview.imageTintList = ColorStateList.valueOf(textColor)
        val hsv = floatArrayOf(0f, 0f, 0f)
        val r = (textColor shr 16) and 0xff
        val g = (textColor shr 8) and 0xff
        val b = textColor and 0xff

        Color.RGBToHSV(r, g, b, hsv)

        // Setting progress fires onProgressChanged, which skips updateCustomTheme while
        // isSettingSlidersFromHex is set, so the typed color is kept as is.
        isSettingSlidersFromHex = true
        binding.seekbarColor.progress = hsv[0].toInt()
        binding.seekbarSaturation.progress = (hsv[1] * 100).toInt()
        binding.seekbarBrightness.progress = (hsv[2] * 100).toInt()
        isSettingSlidersFromHex = false

        // Built from the exact HSV floats rather than the truncated slider progress.
        val brightnessTintStart = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))
        val saturationTintEnd = Color.HSVToColor(floatArrayOf(hsv[0], 1f, hsv[2]))

        updateSliderBackground(
            binding.seekbarBrightnessBackground2,
            Color.BLACK,
            brightnessTintStart
        )
        updateSliderBackground(
            binding.seekbarSaturationBackground2,
            Color.WHITE,
            saturationTintEnd
        )
    }
    fun updateSliderBackground(
        view: View,
        colorStart: Int,
        colorEnd: Int,
        stroke: Boolean = false,
    ) {
        // A two-stop left-to-right gradient with 40px corners; stroke adds a 2px white border.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(colorStart, colorEnd)
        )
        gd.cornerRadius = 40f
        if (stroke) gd.setStroke(2, Color.WHITE)
        view.background = gd
    }

}
