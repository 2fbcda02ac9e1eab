/*
 * Lets the user edit the custom theme's text color with three seek bars holding hue, saturation
 * and value and a hex text field, keeping the two in step. onViewCreated runs bindViews, which
 * loads the stored color, shows a one-time tooltip and wires listeners. Each user change goes to
 * ThemeManager.updateCustomTheme and then to the optional listener. selectedColor holds the latest
 * color. isUpdating marks writes made from code so the listeners ignore them, and focusPending
 * decides whether seek bar moves may rewrite the hex text.
 */
package app.actions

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
import com.zaldanor.launcher.databinding.FragmentCustomizerTabTextBinding
import app.prefs.AppPreferences
import app.remote.ThemeManager
import model.Theme
import app.util.viewBinding

class CustomizerTabTextFragment : Fragment(2131558467) {
  private val binding: FragmentCustomizerTabTextBinding by viewBinding(FragmentCustomizerTabTextBinding::bind)

  private val settings: AppPreferences by lazy { AppPreferences() }

  /**
   * Latest color as an ARGB int, written by showCurrentColor, updateFromHexInput and
   * updateColorFromSeekBars.
   */
  private var selectedColor: Int = -1

  private var colorChangeListener: ((Boolean) -> Unit)? = null

  public var focusPending: Boolean = true

  /**
   * True only around setProgress or setText calls made from code. On both shown notify paths it is
   * already reset, so the listener receives false.
   */
  public var isUpdating: Boolean = false
    private set

  public fun setOnColorChangeListener(listener: ((Boolean) -> Unit)?) {
    colorChangeListener = listener
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindViews(binding)
  }

  private fun bindViews(binding: FragmentCustomizerTabTextBinding) {
    applyTheme(ThemeManager.customTheme)
    binding.coachmarkTooltip.getBackground().setTint(ThemeManager.currentTheme.accentColor)
    binding.coachmarkTooltip.setTextColor(ThemeManager.currentTheme.backgroundColor)
    showCurrentColor(binding)
    // The tooltip is considered only once. It becomes visible only when appLastVersion is 2 and
    // this is not an upgrade, but the flag is set either way, so later binds always hide it.
    if(!settings.coachmarkTooltipTextColorShown) {
      if(settings.appLastVersion == 2 && !settings.isAnUpgrade) {
        binding.coachmarkTooltip.setVisibility(0)
      } else {
        binding.coachmarkTooltip.setVisibility(8)
      }
      settings.coachmarkTooltipTextColorShown = true
    } else {
      binding.coachmarkTooltip.setVisibility(8)
    }
    // One listener serves all three bars. showCurrentColor ran before it was attached, so its
    // setProgress calls don't reach onColorUserChanged.
    val seekBarListener = object: SeekBar.OnSeekBarChangeListener {
      public override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if(!isUpdating) {
          onColorUserChanged(binding)
        }
      }

      public override fun onStartTrackingTouch(seekBar: SeekBar?) {
      }

      public override fun onStopTrackingTouch(seekBar: SeekBar?) {
      }
    }
    binding.seekBar2.setOnSeekBarChangeListener(seekBarListener)
    binding.seekBar3.setOnSeekBarChangeListener(seekBarListener)
    binding.seekBar1.setOnSeekBarChangeListener(seekBarListener)
    val hexWatcher = object: TextWatcher {
      public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      public override fun afterTextChanged(s: Editable?) {
        // Invalid text clears focusPending, so seek bar moves stop overwriting what the user is
        // still typing.
        if(!isValidHex(s.toString())) {
          binding.searchField.setError("Enter valid value")
          focusPending = false
        }
        // Typed text without '#', such as "ff0000", becomes "#ff0000". This setText fires
        // afterTextChanged again, and the cursor is moved to the end.
        if(!s.toString().contains('#')) {
          val text = s.toString()
          binding.searchField.setText("#${text}")
          binding.searchField.setSelection(binding.searchField.getText().length)
        }
        if(!isValidHex(s.toString())) {
          return
        }
        binding.searchField.setError(null)
        // Text set from code while isUpdating is set is not applied, so the typed hex value drives
        // the seek bars; resetting focusPending to true afterwards lets the seek bars rewrite the field again.
        if(!isUpdating) {
          applyHexInput(binding)
          focusPending = true
        }
      }
    }
    binding.searchField.addTextChangedListener(hexWatcher)
    binding.searchField.setOnFocusChangeListener({ _, hasFocus ->
      // Once the field loses focus, the seek bars may rewrite its text again
      if(!hasFocus) {
        focusPending = true
      }
    })
    // The decoded bitmap gets a corner radius of half its larger side and becomes the hue bar's
    // track.
    val bitmap = BitmapFactory.decodeResource(resources, 2131230844)
    val width = bitmap.getWidth()
    val height = bitmap.getHeight()
    val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
    roundedDrawable.setCornerRadius(Math.max(width, height) / 2f)
    binding.seekBar2.setProgressDrawable(roundedDrawable)
    binding.seekBar2.setIndeterminateDrawable(roundedDrawable)
    // focusPending starts true, so the first bind recomputes the color from the bar positions and
    // writes the hex text. Because progress is whole numbers, a saturation of 0.337 comes back as
    // 0.33.
    if(focusPending) {
      binding.searchField.clearFocus()
      updateColorFromSeekBars(binding)
    }
  }

  public fun applyTheme(theme: Theme) {
    // The work waits until the lifecycle is at least created. runCatching drops any exception,
    // such as when the binding is not available.
    lifecycleScope.launchWhenCreated {
      runCatching {
        applyTextColors(binding, theme)
      }
    }
  }

  private fun applyTextColors(binding: FragmentCustomizerTabTextBinding, theme: Theme) {
    // Returns early without a container. Otherwise the colors come from ThemeManager.activeTheme.
    if(binding.container == null) {
      return
    }
    val activeTheme = ThemeManager.activeTheme
    binding.caption1.setTextColor(activeTheme.textColor)
    binding.caption2.setTextColor(activeTheme.textColor)
    binding.label4.setTextColor(activeTheme.textColor)
    binding.label1.setTextColor(activeTheme.textColor)
    binding.label3.setTextColor(activeTheme.textColor)
    binding.searchField.setTextColor(activeTheme.textColor)
  }

  public fun showCurrentColor(binding: FragmentCustomizerTabTextBinding) {
    val color = ThemeManager.customTheme.textColor
    selectedColor = color
    val hsv = floatArrayOf(0f, 0f, 0f)
    // For 0xFF3366CC (R51 G102 B204), this gives a hue of 220, a saturation of 0.75 and a value of
    // 0.8, so the bars read 220, 75 and 80.
    Color.RGBToHSV(color shr 16 and 0xFF, color shr 8 and 0xFF, color and 0xFF, hsv)
    binding.seekBar2.setProgress(hsv[0].toInt())
    binding.seekBar3.setProgress((hsv[1] * 100f).toInt())
    binding.seekBar1.setProgress((hsv[2] * 100f).toInt())
    // The flag makes the watcher skip applyHexInput for this write.
    isUpdating = true
    binding.searchField.setText(formatHexColor(selectedColor))
    isUpdating = false
    binding.icon.setImageTintList(ColorStateList.valueOf(selectedColor))
  }

  /**
   * Handles the typed-text path: parse, move the bars, save to the theme, then notify.
   */
  private fun applyHexInput(binding: FragmentCustomizerTabTextBinding) {
    updateFromHexInput(binding)
    ThemeManager.updateCustomTheme(textColor = selectedColor)
    if(colorChangeListener != null) {
      colorChangeListener!!.invoke(isUpdating)
    }
  }

  private fun updateFromHexInput(binding: FragmentCustomizerTabTextBinding) {
    val hexString = binding.searchField.getText().toString()
    // Only "#RRGGBB" gets here, because afterTextChanged validates first. The parsed color is
    // opaque.
    selectedColor = Color.parseColor(hexString)
    binding.icon.setImageTintList(ColorStateList.valueOf(selectedColor))
    val hsv = floatArrayOf(0f, 0f, 0f)
    Color.RGBToHSV(selectedColor shr 16 and 0xFF, selectedColor shr 8 and 0xFF, selectedColor and 0xFF, hsv)
    // This stops onProgressChanged from running onColorUserChanged, which would rewrite the field
    // while it is being typed into.
    isUpdating = true
    binding.seekBar2.setProgress(hsv[0].toInt())
    binding.seekBar3.setProgress((hsv[1] * 100f).toInt())
    binding.seekBar1.setProgress((hsv[2] * 100f).toInt())
    isUpdating = false
    // The value track runs from black to the color at full value, and the saturation track from
    // white to the color at full saturation.
    setGradientBackground(binding.seekbarBrightnessBackground2, Color.BLACK, Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f)))
    setGradientBackground(binding.seekbarSaturationBackground2, Color.WHITE, Color.HSVToColor(floatArrayOf(hsv[0], 1f, hsv[2])))
  }

  /**
   * Handles the seek bar path: recompute the color, save it to the theme, then notify.
   */
  public fun onColorUserChanged(binding: FragmentCustomizerTabTextBinding) {
    updateColorFromSeekBars(binding)
    ThemeManager.updateCustomTheme(textColor = selectedColor)
    if(colorChangeListener != null) {
      colorChangeListener!!.invoke(isUpdating)
    }
  }

  public fun updateColorFromSeekBars(binding: FragmentCustomizerTabTextBinding) {
    // Hue progress is used directly as degrees, and the other two are divided by 100, so bars at
    // 220, 75 and 80 give {220, 0.75, 0.8}.
    val hsv = floatArrayOf(binding.seekBar2.progress.toFloat(), (binding.seekBar3.progress.toFloat() * 0.01f), (binding.seekBar1.progress.toFloat() * 0.01f))
    selectedColor = Color.HSVToColor(0xFF, hsv)
    val brightnessEndColor = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))
    val saturationEndColor = Color.HSVToColor(floatArrayOf(hsv[0], 1f, hsv[2]))
    // The hex text is written only when focusPending allows it, so invalid text being typed stays
    // untouched.
    if(focusPending) {
      isUpdating = true
      binding.searchField.setText(formatHexColor(selectedColor))
      isUpdating = false
    }
    setGradientBackground(binding.seekbarBrightnessBackground2, Color.BLACK, brightnessEndColor)
    setGradientBackground(binding.seekbarSaturationBackground2, Color.WHITE, saturationEndColor)
    binding.icon.setImageTintList(ColorStateList.valueOf(selectedColor))
  }

  private fun isValidHex(hex: String): Boolean {
    // "#RRGGBB" only, so Color.parseColor cannot fail on it
    return hex.length == 7 && hex[0] == '#' &&
      hex.substring(1).all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
  }

  private fun formatHexColor(color: Int): String {
    // Alpha is dropped and the digits are uppercase, so 0xFF3366CC becomes "#3366CC".
    return String.format("#%02X%02X%02X", color shr 16 and 0xFF, color shr 8 and 0xFF, color and 0xFF)
  }

  /**
   * Draws a left-to-right two-color track with a 40px corner radius. No shown caller passes
   * addStroke, so no stroke is drawn.
   */
  public fun setGradientBackground(view: View, startColor: Int, endColor: Int, addStroke: Boolean = false) {
    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
    gradientDrawable.setCornerRadius(40f)
    if(addStroke) {
      gradientDrawable.setStroke(2, Color.WHITE)
    }
    view.setBackground(gradientDrawable)
  }

  public companion object {
    public fun newInstance(): CustomizerTabTextFragment {
      return CustomizerTabTextFragment()
    }
  }
}
