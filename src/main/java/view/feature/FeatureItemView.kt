/*
 * Shows a labeled feature row with two indicator icons and a background that depends on whether
 * the user has pro. Values come first from XML attributes in init. They can later change through
 * the text and hasPro properties or the two flag setters, and every change redraws the whole row
 * through updateViews.
 */
package view.feature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.binding.FramePairBinding
import com.zaldanor.launcher.R

class FeatureItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child. It is
     * declared before init because every setter reaches updateViews, which reads it.
     */
    private val binding = FramePairBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String = ""
        set(value) {
            field = value
            updateViews()
        }

    private var isFreeFeature: Boolean = false

    private var isPaidFeature: Boolean = false

    var hasPro: Boolean = false
        set(value) {
            field = value
            updateViews()
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.FeatureItemView, 0, 0)
        // Styleable indices: 2 = text, 0 = free flag, 1 = paid flag
        text = typedArray.getString(2) ?: ""
        isFreeFeature = typedArray.getBoolean(0, false)
        isPaidFeature = typedArray.getBoolean(1, false)
        updateViews()
    }

    fun setIsFreeFeature(isFreeFeature: Boolean) {
        this.isFreeFeature = isFreeFeature
        updateViews()
    }

    fun setIsPaidFeature(isPaidFeature: Boolean) {
        this.isPaidFeature = isPaidFeature
        updateViews()
    }

    private fun updateViews() {
        binding.label.text = text
        // INVISIBLE rather than GONE keeps each icon's space, so the layout does not shift when a
        // flag flips.
        binding.imageOne.visibility = if (isFreeFeature) VISIBLE else INVISIBLE
        binding.imageTwo.visibility = if (isPaidFeature) VISIBLE else INVISIBLE
        // Pro users get the free_background color and others the plain background color; the color
        // is reapplied on every update.
        if (hasPro) {
            @ColorInt val color = ContextCompat.getColor(context, R.color.free_background)
            binding.container.setBackgroundColor(color)
        }
        else {
            @ColorInt val color = ContextCompat.getColor(context, R.color.background)
            binding.container.setBackgroundColor(color)
        }
    }
}
