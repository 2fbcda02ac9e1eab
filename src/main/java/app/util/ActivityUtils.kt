/*
 * Sets up a window to draw behind transparent system bars and manages two tagged scrim views in
 * the activity's content frame that cover the navigation bar area. applySystemBarStyle decides,
 * per API level, whether scrims are added or removed. addNavScrims creates or reuses the scrims
 * and installs an insets listener, and applyInsetsToScrims sizes them each time insets arrive.
 * Icon contrast comes from a colour's luminance through isDarkColor, which setLightSystemBars also
 * uses.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Let the window draw behind transparent system bars and, where needed,
 * add tinted scrims behind the navigation bar.
 *
 * [iconColor]: if provided, system-bar icons are set to contrast with this
 * colour.
 */
context(Activity)
fun Window.applySystemBarStyle(
    padding: Boolean,
    dialog: Boolean = false,
    edgeToEdge: Boolean = false,
    iconColor: Int? = null,
) {
    WindowCompat.setDecorFitsSystemWindows(this, false) // draw behind the system bars
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT

    // On Q and later, padded windows that are not edge-to-edge get no scrims and rely on the
    // system's navigation bar contrast instead. Edge-to-edge windows always get scrims, and
    // unpadded windows lose any existing ones. Below Q, padding alone decides.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Only the navigation bar keeps contrast enforcement, and only when padded and not edge-to-edge.
        isStatusBarContrastEnforced = false
        isNavigationBarContrastEnforced = padding && !edgeToEdge

        if (edgeToEdge) {
            addNavScrims(this@Activity, dialog, true)
        } else if (!padding) {
            removeNavScrims(this@Activity)
        }
    } else {
        if (padding) {
            addNavScrims(this@Activity, dialog, edgeToEdge)
        } else {
            removeNavScrims(this@Activity)
        }
    }

    // A null iconColor leaves the current bar icon appearance untouched.
    if (iconColor != null) {
        val isDark = iconColor.isDarkColor
        WindowInsetsControllerCompat(this, decorView).apply {
            isAppearanceLightStatusBars = !isDark
            isAppearanceLightNavigationBars = !isDark
        }
    }
}
private fun addNavScrims(
    activity: Activity,
    dialog: Boolean,
    edgeToEdge: Boolean,
) {
    val window = activity.window
    val decorView = window.decorView
    // Adds the stable and hide-navigation layout flags to the flags already set, so content is
    // laid out under the navigation bar where the scrims sit.
    decorView.systemUiVisibility = decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    // Always transparent so content beneath shows through the scrims, not a solid bar.
    window.navigationBarColor = Color.TRANSPARENT
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)

    // Scrims are looked up by tag before being created, so repeated calls reuse the existing views
    // instead of stacking duplicates.
    var bottomScrim = contentView.findViewWithTag<View>("navScrimBottom")
    if (bottomScrim == null) {
        bottomScrim =
            View(activity).apply {
                tag = "navScrimBottom"
                // Starts at zero height; the insets listener below sets the real size.
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        0,
                        Gravity.BOTTOM,
                    )
                contentView.addView(this)
            }
    }

    var sideScrim = contentView.findViewWithTag<View>("navScrimSide")
    if (sideScrim == null) {
        sideScrim =
            View(activity).apply {
                tag = "navScrimSide"
                layoutParams =
                    FrameLayout.LayoutParams(
                        0,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.END,
                    )
                contentView.addView(this)
            }
    }

    // edgeToEdge is checked first, so it gives opaque black even for dialogs. Otherwise dialogs
    // get a translucent white and other windows a translucent black.
    val scrimColor =
        when {
            edgeToEdge -> 0xFF000000.toInt()
            dialog -> 0x33FFFFFF
            else -> 0x33000000
        }
    bottomScrim.setBackgroundColor(scrimColor)
    sideScrim.setBackgroundColor(scrimColor)

    // Replaces any insets listener already on the content view, and the scrims are resized
    // whenever new insets are dispatched.
    ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, insets ->
        applyInsetsToScrims(bottomScrim, sideScrim, view, insets)
    }
}


private fun applyInsetsToScrims(bottomScrim: View, sideScrim: View, view: View, insets: WindowInsetsCompat): WindowInsetsCompat
 {

    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    if(systemBars.bottom > 0) {
        val params = (bottomScrim.layoutParams as FrameLayout.LayoutParams)
        params.height = systemBars.bottom
        bottomScrim.setVisibility(View.VISIBLE)
    } else {
        bottomScrim.setVisibility(View.GONE)
    }

    // The side scrim takes the wider of the left and right insets and sits on that edge, with ties
    // going to END. For example, left 0 and right 48 gives width 48 at END, while left 48 and
    // right 0 gives width 48 at START.
    val sideInset = maxOf(systemBars.right, systemBars.left)
    if(sideInset > 0) {
        val params = (sideScrim.layoutParams as FrameLayout.LayoutParams)
        params.width = sideInset
        params.gravity = if (systemBars.right >= systemBars.left) Gravity.END else Gravity.START
        sideScrim.setLayoutParams(params)
        sideScrim.setVisibility(View.VISIBLE)
    } else {
        sideScrim.setVisibility(View.GONE)
    }

    // Insets are returned unconsumed, so child views still receive them.
    return insets
}

/**
 * A missing scrim is skipped, so this is harmless whether or not addNavScrims ran.
 */
fun removeNavScrims(activity: Activity) {
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
    contentView.findViewWithTag<View>("navScrimBottom")?.let(contentView::removeView)
    contentView.findViewWithTag<View>("navScrimSide")?.let(contentView::removeView)
}

/**
 * Re-apply system-bar icon appearance so it contrasts with [primaryColor].
 */
fun Activity.setLightSystemBars(primaryColor: Int) {
    val isDark = primaryColor.isDarkColor
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = !isDark
        isAppearanceLightNavigationBars = !isDark
    }
}

/** True when this color's luminance is below 0.5, i.e. it reads as dark. */
internal val Int.isDarkColor: Boolean
    get() = ColorUtils.calculateLuminance(this) < 0.5
