/*
 * A settings row that inflates its layout, takes its label from a styled attribute, and sends
 * clicks on both the container and the label to one stored listener, passing this row rather than
 * the tapped child. Each setter overload replaces the earlier listener; updateTextColor tints the
 * label from the current theme.
 */
package com.zaldanor.launcher.views.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import base.ThemedView
import callbacks.ItemClickCallback
import databinding.SettingsItemViewBinding
import extensions.inflater
import res.Styleable
import theme.ThemeManager

class SettingsItemView(context: Context, attrs: AttributeSet?) : ThemedView(context, attrs) {

    val binding: SettingsItemViewBinding

    init {
        binding = SettingsItemViewBinding.inflate(inflater(), this, true)
        val array = context.theme.obtainStyledAttributes(attrs, Styleable.SettingsItemView, 0, 0)
        binding.itemContainer.setOnClickListener { dispatchPrimaryClick(it) }
        binding.itemText.setOnClickListener { dispatchSecondaryClick(it) }
        // The item text comes from the styled attribute at index 5
        binding.itemText.text = array.getString(5) ?: ""
        // The attribute array is released here, after its last read.
        array.recycle()
    }

    private var clickListener: View.OnClickListener? = null
    private fun dispatchPrimaryClick(view: View) {
        // Clicks before any listener is set are dropped.
        clickListener?.onClick(this)
    }

    private fun dispatchSecondaryClick(view: View) {
        clickListener?.onClick(this)
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    fun setOnItemClickListener(l: ItemClickCallback) {
        clickListener = View.OnClickListener { invokeItemClickAction(l, it) }
    }

    private fun invokeItemClickAction(l: ItemClickCallback, view: View) {
        l.invoke(this)
    }

    fun updateTextColor() {
        binding.itemText.setTextColor(getTranslucentColor())
    }

    companion object {
        /**
         * Alpha 128 of 255 is about half opacity, so an opaque white 0xFFFFFFFF becomes
         * 0x80FFFFFF.
         */
        fun getTranslucentColor(): Int =
            ColorUtils.setAlphaComponent(ThemeManager.currentTheme().textColor(), 128)
    }
}
