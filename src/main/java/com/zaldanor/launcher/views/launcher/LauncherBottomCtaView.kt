/*
 * Shows the launcher's bottom action bar, which switches between an add button, a delete target
 * with a cancel icon, and an enlarged highlighted delete target. The two vector drawables are
 * loaded once in init, so applyTheme can recolor them and install them on the delete views.
 * setDeleteMode and setAddMode only change which children are visible, and they fade the delete
 * target in when it was hidden. setHighlighted grows the delete target between scale 1.0 and 1.4
 * and keeps animatingCan true while that animation runs.
 */
package com.zaldanor.launcher.views.launcher

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.databinding.ViewLauncherBottomCtaBinding
import app.remote.ThemeManager
import android.view.LayoutInflater

class LauncherBottomCtaView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding =
        ViewLauncherBottomCtaBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Default no-op; addListener runs each time addApps is clicked, and the click handler reads
     * the current value, so it can be replaced at any time.
     */
    var deleteListener = {}
    var addListener = {}

    var item: AppInfo? = null

    /**
     * Loaded in init and reused by applyTheme, which tints both and sets them on deleteApps and
     * deleteAppsIcon.
     */
    var normalCanState: VectorDrawable? = null
    var normalCircleState: VectorDrawable? = null

    /**
     * Set true on every setHighlighted call and cleared by the end action of the scale animation.
     */
    var animatingCan = false

    init {

        with(binding) {
            addApps.setOnClickListener {
                addListener.invoke()
            }
        }

        // The cast throws ClassCastException if this resource does not inflate to a
        // VectorDrawable.
        normalCanState = ContextCompat.getDrawable(
            context,
            R.drawable.baseline_delete_24
        ) as VectorDrawable

        normalCircleState = ContextCompat.getDrawable(
            context,
            R.drawable.ic_styled_circle
        ) as VectorDrawable

    }

    fun applyTheme() {
        val theme = ThemeManager.currentTheme

        val bgColor = if (Color.alpha(theme.backgroundColor) > 64) {
            if (theme.isDark) Color.BLACK else Color.WHITE
        } else {
            theme.backgroundColor
        }

        // A transparent tint hides the can glyph, so only the themed circle behind it shows.
        normalCanState?.setTint(Color.TRANSPARENT)

        // SRC_ATOP keeps the circle's shape but fills it with white on dark themes and black on
        // light ones.
        normalCircleState?.setColorFilter(
            if (theme.isDark) Color.WHITE else Color.BLACK,
            PorterDuff.Mode.SRC_ATOP
        )

        ViewCompat.setBackground(binding.deleteApps, normalCircleState)
        binding.deleteAppsIcon.setImageDrawable(normalCanState)
        binding.addApps.setColorFilter(ThemeManager.currentTheme.textColor)
        // The cancel icon takes the opposite color of the circle: black on dark themes, white on
        // light ones.
        binding.cancelIcon.setColorFilter(if (theme.isDark) Color.BLACK else Color.WHITE)
    }

    fun setCancelClickListener(listener: OnClickListener) {
        binding.cancelIcon.setOnClickListener(listener)
    }

    fun setHighlighted(boolean: Boolean) {
        animatingCan = true

        // The exact scale checks act as guards, so highlighting starts only from rest (1.0) and
        // unhighlighting only from 1.4. A call made mid-animation, for example at scale 1.2,
        // matches neither branch and does nothing.
        if (boolean && binding.deleteApps.scaleX == 1.0f) {
            // setAddMode(true) hides addApps and cancelIcon and shows the delete target with its
            // icon.
            setAddMode(true)
            binding.deleteApps.animate().scaleY(1.4f).scaleX(1.4f)
                .withEndAction { animatingCan = false }.setDuration(200)
        } else if (!boolean && binding.deleteApps.scaleX == 1.4f) {
            // setDeleteMode(true) hides addApps and the can icon, and shows the cancel icon, the
            // delete target and the bar.
            setDeleteMode(true)
            binding.deleteApps.animate().scaleY(1f).scaleX(1f).withEndAction {
                animatingCan = false
            }
                .setDuration(200)
        }
    }

    fun setDeleteMode(isDeleteMode: Boolean) {

        if (isDeleteMode) {
            binding.addApps.visibility = View.GONE
            binding.deleteAppsIcon.visibility = View.GONE
        }

        // fadeIn has to run before deleteApps' visibility is set below, because it fades only a
        // view that is still GONE.
        fadeIn(binding.deleteApps)
        if (isDeleteMode) {
            // The bar's own visibility is never lowered here; false leaves it as it was.
            visibility = View.VISIBLE
        }

        binding.cancelIcon.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
        binding.deleteApps.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
    }

    fun setAddMode(isAddMode: Boolean) {

        if (isAddMode) {
            binding.addApps.visibility = View.GONE
            binding.cancelIcon.visibility = View.GONE
        }

        // As in setDeleteMode, the fade is checked before visibility changes, so it fires only on
        // a GONE-to-VISIBLE transition.
        fadeIn(binding.deleteApps)
        binding.deleteApps.visibility = if (isAddMode) View.VISIBLE else View.GONE
        binding.deleteAppsIcon.visibility = if (isAddMode) View.VISIBLE else View.GONE

    }

    // A hidden view starts transparent and fades to full opacity once shown.
    fun fadeIn(view: View) {
        if (view.visibility == View.GONE) {
            view.alpha = 0f
            view.animate().alpha(1f)
        }
    }
}
