package app.util3

import android.content.res.Configuration
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import app.settings.HorizontalAlignment
import app.util.setHorizontalAlignment as applyHorizontalAlignment
import com.garberia.launcher.common.extensions.logException
import com.google.android.material.snackbar.Snackbar

/**
 * Shared by the callback variant. The orientation is read from targetView's resources, while
 * padding is written to v, the view the listener was registered on.
 */
private fun applyOrientationPaddingsWithCallbackInsets(
    targetView: View,
    handleTop: Boolean,
    hasCustomActionBar: Boolean,
    handleBottom: Boolean,
    onPaddingApplied: () -> Unit,
    v: View,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    val orientation: Int = targetView.resources.configuration.orientation
    val statusInsets: Insets = insets.getInsets(Type.statusBars())
    val navInsets: Insets = insets.getInsets(Type.navigationBars())
    val cutoutInsets: Insets = insets.getInsets(Type.displayCutout())
    val imeInsets: Insets = insets.getInsets(Type.ime())
    // The larger of the navigation bar and IME bottoms. For example, with 48 and 300 the bottom is
    // 300, so content clears whichever is taller.
    val bottomInset: Int = maxOf(navInsets.bottom, imeInsets.bottom)

    // In landscape, useBottomPadding is ignored. The bottom is either the larger inset or the
    // IME bottom alone, so it is never simply zero here.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // The left and right add the cutout and navigation bar insets. For example, a cutout of 80 on
        // the left plus navigation bar of 0 gives a left padding of 80.
        v.setPadding(
            cutoutInsets.left + navInsets.left,
            if (handleTop) statusInsets.top else targetView.paddingTop,
            cutoutInsets.right + navInsets.right,
            if (hasCustomActionBar) bottomInset else imeInsets.bottom,
        )
    } else {
        // In portrait, the left and right padding are forced to 0, and any earlier horizontal
        // padding is discarded.
        val topPadding: Int =
            if (handleTop) {
                // If the statusBars top is 0, the cutout top is used instead, so a notch still
                // pushes content down.
                if (statusInsets.top > 0) {
                    statusInsets.top
                } else {
                    cutoutInsets.top
                }
            } else {
                // When the top is not handled, the current top padding is kept, so repeated inset
                // passes do not change it.
                targetView.paddingTop
            }
        v.setPadding(
            0,
            topPadding,
            0,
            if (handleBottom) bottomInset else 0,
        )
    }

    // The callback is posted rather than run inline, so it runs after the padding change instead
    // of inside the listener. Failures are logged instead of being thrown.
    targetView.post {
        runCatching { onPaddingApplied() }.logException()
    }
    // The insets are returned unchanged, so child views still receive them.
    return insets
}

/**
 * Sets the padding of this view to the system bar and cutout insets
 * whenever window insets are applied.
 *
 * @see [WindowInsetsCompat]
 */
fun View.applySystemBarsPadding() {
    // The listener replaces the full padding on every inset pass. Any XML padding on this view is
    // overwritten.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.applySystemBarsPaddingInsets(insets)
    }
    // Requests an inset pass so the padding is applied without waiting for the next window change.
    ViewCompat.requestApplyInsets(this)
}

private fun View.applySystemBarsPaddingInsets(
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    // The insets for system bars and cutout are combined into a single Insets, and that one value
    // drives all four sides.
    val systemBars: Insets = insets.getInsets(Type.systemBars() or Type.displayCutout())

    setPadding(
        systemBars.left,
        systemBars.top,
        systemBars.right,
        systemBars.bottom,
    )
    return insets
}

/**
 * Returns the right margin in pixels when [ViewCompat.getLayoutDirection] gives 1, otherwise the left margin.
 *
 * Returns 0 if [layoutParams] is not a [ViewGroup.MarginLayoutParams].
 */
val View.marginStart: Int
    get() {
        // Views without margin params report 0 instead of throwing.
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return 0
        return if (ViewCompat.getLayoutDirection(this) == 1) params.rightMargin else params.leftMargin
    }

fun View.getStringFromRes(
    @StringRes id: Int,
): String {
    return resources.getString(id)
}

/**
 * Expands the hit area of the view on all sides by the specified dimension resource.
 *
 * @param res The resource ID of the dimension value [Int] by which to expand the hit area.
 *
 * @see [android.util.TypedValue]
 * @see [android.content.res.Resources]
 */
fun View.setMarginsFromDimen(
    @DimenRes res: Int,
) {
    // The dimension is converted to whole pixels, and the result enlarges the touch area rather
    // than setting margins.
    val extra = resources.getDimensionPixelSize(res)
    expandHitArea(extra)
}

/**
 * Sets the horizontal bias of this view within its ConstraintLayout parent.
 *
 * Only works when the view is placed inside a [ConstraintLayout] and has appropriate constraints.
 * Values outside 0.0f..1.0f are ignored.
 *
 * @param bias The value between 0.0f (left) and 1.0f (right)
 */
fun View.setHorizontalBias(bias: Float) {
    // The cast is unchecked, so this throws ClassCastException when the parent is not a
    // ConstraintLayout.
    val params = layoutParams as ConstraintLayout.LayoutParams
    // A bias outside 0..1 leaves the old value, but the params are still reassigned, which
    // requests a layout.
    if (bias.toDouble() in 0.0..1.0) {
        params.horizontalBias = bias
    }
    // Reassigning layoutParams makes the view pick up the changed bias.
    layoutParams = params
}

/**
 * Sets the horizontal bias of this view and
 * the text alignment (if this view is a [TextView]) according to the specified [alignment].
 *
 * @param alignment see [HorizontalAlignment]
 */
fun View.setHorizontalAlignment(alignment: HorizontalAlignment) {
    // LEFT, CENTER and RIGHT map to biases of 0, 0.5 and 1.
    val bias =
        when (alignment) {
            HorizontalAlignment.LEFT -> {
                0.0f
            }
            HorizontalAlignment.CENTER -> {
                0.5f
            }
            HorizontalAlignment.RIGHT -> {
                1.0f
            }
        }
    setHorizontalBias(bias)
    // Only TextViews also get their text alignment changed. Other views move only by bias.
    if (this is TextView) {
        this.applyHorizontalAlignment(alignment)
    }
}

/**
 * Sets the same margin for all four sides of the view.
 *
 * Requires [layoutParams] to be of type [ViewGroup.MarginLayoutParams].
 *
 * @param val5dp The margin value in pixels to apply to all sides.
 */
fun View.setAllMargins(val5dp: Int) {
    setMarginsKeepNull(val5dp, val5dp, val5dp, val5dp)
}

/**
 * Sets individual margins for this view.
 *
 * Only non-null values are applied; null values keep current margins.
 * Requires [layoutParams] to be of type [ViewGroup.MarginLayoutParams].
 *
 * @param left  Left margin in pixels, or null to keep current
 * @param top   Top margin in pixels, or null to keep current
 * @param right Right margin in pixels, or null to keep current
 * @param bottom Bottom margin in pixels, or null to keep current
 */
fun View.setMarginsKeepNull(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    // Views without margin params are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin,
    )
    // Reassigning the same params object is what triggers a relayout with the new margins.
    layoutParams = params
}

/**
 * Creates a [Snackbar] anchored to this view.
 *
 * @param textId   String resource ID for the message
 * @param duration Snackbar display duration (e.g., [Snackbar.LENGTH_LONG])
 * @return The created [Snackbar] instance for further customization
 *
 * @see [Snackbar.make]
 */
fun View.makeSnackbar(
    @StringRes textId: Int,
    duration: Int,
): Snackbar {
    return Snackbar.make(this, textId, duration)
}

/**
 * Expands the touch target area of this view by the same amount in all directions.
 *
 * Does nothing if the view's parent is not a [ViewGroup].
 *
 * @param pixels Number of pixels to expand in all directions (top, bottom, left, right)
 */
fun View.expandHitArea(pixels: Int) {
    expandHitAreaBounds(pixels, pixels, pixels, pixels)
}

/**
 * Sets a touch delegate to expand the touch area of this view.
 *
 * After calling [ViewGroup.post], creates a [TouchDelegate] with expanded bounds.
 *
 * @param top    Extra pixels on top
 * @param bottom Extra pixels on bottom
 * @param left   Extra pixels on left
 * @param right  Extra pixels on right
 */
fun View.expandHitAreaBounds(
    top: Int = 0,
    bottom: Int = 0,
    left: Int = 0,
    right: Int = 0,
) {
    // Without a ViewGroup parent there is nowhere to install the delegate, so nothing happens.
    val parentView = parent as? ViewGroup ?: return
    // Posting waits until layout has run, so that getHitRect returns the real bounds instead of an
    // empty rect.
    parentView.post {
        setHitAreaDelegate(top, bottom, left, right, parentView)
    }
}

private fun View.setHitAreaDelegate(
    top: Int,
    bottom: Int,
    left: Int,
    right: Int,
    parentView: ViewGroup,
) {
    // The hit rect is in the parent's coordinates, which is the space the TouchDelegate expects.
    // For example, a rect of (10,10,50,50) expanded by 8 becomes (2,2,58,58).
    val area = Rect()
    getHitRect(area)
    area.top -= top
    area.bottom += bottom
    area.left -= left
    area.right += right
    // The parent holds only one touchDelegate, so a later call for a sibling replaces this one.
    parentView.touchDelegate = TouchDelegate(area, this)
}

/**
 * Applies IME (keyboard) insets as bottom padding to this view.
 *
 * Keeps the left, top and right padding of this view and sets the bottom padding
 * to the IME inset whenever window insets are applied.
 *
 * @see [WindowInsetsCompat]
 */
fun View.applyImePadding() {
    // The lambda passes `this` as targetView, so the left, top and right padding are re-read on
    // each pass and only the bottom changes.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.applyImePaddingInsets(this, insets)
    }
    ViewCompat.requestApplyInsets(this)
}

private fun View.applyImePaddingInsets(
    targetView: View,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    // Only the IME bottom is used. When that inset is absent the bottom padding drops to 0,
    // not to its original value.
    val imeInsets: Insets = insets.getInsets(Type.ime())
    setPadding(
        targetView.paddingLeft,
        targetView.paddingTop,
        targetView.paddingRight,
        imeInsets.bottom,
    )
    return insets
}

/**
 * Applies system navigation bar bottom inset as additional bottom margin to this view.
 *
 * Sets the view's `bottomMargin` to its initial bottom margin plus the navigation bar inset
 * whenever window insets are applied.
 *
 * Requires the view's `layoutParams` to be [ViewGroup.MarginLayoutParams].
 *
 * @see [applySystemBarsPadding] for padding-based insets
 * @see [applyNavigationBarPadding] for padding on bottom only
 */
fun View.applyBottomMargin() {
    // The starting bottom margin is captured once, so each pass adds the inset to the original
    // rather than stacking insets. For example, 16 plus 48 stays at 64 on every pass.
    val marginBottom = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.applyBottomMarginInsets(marginBottom, insets)
    }
    ViewCompat.requestApplyInsets(this)
}

private fun View.applyBottomMarginInsets(
    initialMarginBottom: Int,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    val navInsets: Insets = insets.getInsets(Type.navigationBars())
    // Only the bottom margin changes. The other sides are passed as null and keep their current
    // values.
    setMarginsKeepNull(bottom = initialMarginBottom + navInsets.bottom)
    return insets
}

/**
 * Applies system navigation bar insets as margins to this view.
 *
 * In landscape the left/right margins take the cutout and navigation bar insets;
 * in portrait the initial left/right margins are kept. The top margin is kept and
 * the bottom margin takes the navigation bar inset.
 *
 * @see [applySystemBarsPadding]
 */
fun View.applyNavigationBarMargins() {
    // The original left and right margins are captured, so portrait can restore them after
    // landscape has overwritten them.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    val initialMarginLeft = params?.leftMargin ?: 0
    val initialMarginRight = params?.rightMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.applyNavigationBarMarginsInsets(initialMarginLeft, initialMarginRight, insets)
    }
    ViewCompat.requestApplyInsets(this)
}

private fun View.applyNavigationBarMarginsInsets(
    initialMarginLeft: Int,
    initialMarginRight: Int,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    val orientation: Int = resources.configuration.orientation
    val navInsets: Insets = insets.getInsets(Type.navigationBars())
    val cutoutInsets: Insets = insets.getInsets(Type.displayCutout())
    val currentParams = layoutParams as? ViewGroup.MarginLayoutParams
    // In landscape, the left and right margins become the inset sums and replace the initial
    // margins rather than adding to them.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        val left: Int = cutoutInsets.left + navInsets.left
        val top: Int = currentParams?.topMargin ?: 0
        val right: Int = cutoutInsets.right + navInsets.right
        // The bottom margin is set to the navigation bar bottom only. Any original bottom margin is not
        // preserved.
        val bottom: Int = navInsets.bottom
        setMarginsKeepNull(left, top, right, bottom)
    } else {
        // The top margin is re-read each time and written back unchanged.
        val top: Int = currentParams?.topMargin ?: 0
        setMarginsKeepNull(initialMarginLeft, top, initialMarginRight, navInsets.bottom)
    }
    return insets
}

/**
 * Applies system navigation bar insets as padding to this view.
 *
 * Keeps the left, top and right padding of this view and sets the bottom padding
 * to the navigation bar inset.
 *
 * @see [WindowInsetsCompat]
 */
fun View.applyNavigationBarPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.applyNavigationBarPaddingInsets(this, insets)
    }
    ViewCompat.requestApplyInsets(this)
}

private fun View.applyNavigationBarPaddingInsets(
    targetView: View,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    val navInsets: Insets = insets.getInsets(Type.navigationBars())
    setPadding(
        targetView.paddingLeft,
        targetView.paddingTop,
        targetView.paddingRight,
        navInsets.bottom,
    )
    return insets
}

/**
 * Applies system bar insets with orientation-aware behavior for content (scroll) views.
 *
 * - **Landscape**: left/right padding from the navigation bar and cutout insets;
 *   top and bottom padding are kept
 * - **Portrait**: the initial left/right padding; bottom padding from the navigation bar
 *   only if [applyOnlyToBottomWithPadding] is `true`, otherwise kept
 *
 * Padding is applied to the view's padding (not margins).
 *
 * @param applyOnlyToBottomWithPadding If `true`, applies bottom inset as padding in portrait
 *
 * @see [ViewCompat]
 */
fun View.applyOrientationBasedContentPadding(applyOnlyToBottomWithPadding: Boolean = false) {
    // The starting horizontal padding is captured so that portrait can undo the landscape inset
    // padding.
    val initialPaddingLeft = paddingLeft
    val initialPaddingRight = paddingRight
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.applyOrientationBasedContentPaddingInsets(
            applyOnlyToBottomWithPadding,
            initialPaddingLeft,
            initialPaddingRight,
            insets,
        )
    }
    ViewCompat.requestApplyInsets(this)
}

private fun View.applyOrientationBasedContentPaddingInsets(
    applyOnlyToBottomWithPadding: Boolean,
    initialPaddingLeft: Int,
    initialPaddingRight: Int,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    val navInsets: Insets = insets.getInsets(Type.navigationBars())
    val cutoutInsets: Insets = insets.getInsets(Type.displayCutout())

    val orientation: Int = resources.configuration.orientation
    val isLandscape: Boolean = orientation == Configuration.ORIENTATION_LANDSCAPE

    // In landscape, the left and right padding replace the initial padding with the inset sums.
    if (isLandscape) {
        // Landscape: apply left/right (navigation bar, cutout)
        setPadding(
            navInsets.left + cutoutInsets.left,
            paddingTop, // keep existing top
            navInsets.right + cutoutInsets.right,
            paddingBottom, // keep existing bottom
        )
    } else {
        // Portrait: restore initial left/right, bottom only if requested
        if (applyOnlyToBottomWithPadding) {
            // In portrait, the bottom padding is set to the navigation bar bottom when requested.
            setPadding(
                initialPaddingLeft,
                paddingTop, // keep existing top
                initialPaddingRight,
                navInsets.bottom,
            )
        } else {
            // The bottom padding is kept as is. A value set earlier by the other branch stays
            // after a rotation.
            setPadding(
                initialPaddingLeft,
                paddingTop, // keep existing top
                initialPaddingRight,
                paddingBottom, // keep existing bottom
            )
        }
    }

    return insets
}

/**
 * Applies system bar insets as padding with orientation-specific rules.
 *
 * Automatically detects current orientation and applies:
 * - **Portrait** → no left/right padding; top padding from the status bar (or the cutout
 *   if the status bar inset is 0) if requested; bottom padding if `useBottomPadding`
 * - **Landscape** → left/right padding from cutout and navigation bar; top padding from the
 *   status bar if requested; bottom padding if `hasCustomActionBar`
 *
 * If top padding is not requested, the current top padding is kept.
 *
 * @param useBottomPadding       In **portrait** — apply bottom system bar inset as padding (default: `false`)
 * @param hasCustomActionBar     In **landscape** — apply **bottom** system bar inset to **bottom padding** (default: `false`)
 * @param handleTopInset Apply **top system bar inset** (status bar) as **top padding** (default: `true`)
 *
 * @see [WindowInsetsCompat]
 */
fun View.applyOrientationPaddings(
    useBottomPadding: Boolean = false,
    hasCustomActionBar: Boolean = false,
    handleTopInset: Boolean = true,
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.applyOrientationPaddingsInsets(
            handleTopInset,
            hasCustomActionBar,
            useBottomPadding,
            insets,
        )
    }
    ViewCompat.requestApplyInsets(this)
}

private fun View.applyOrientationPaddingsInsets(
    handleTopInset: Boolean,
    hasCustomActionBar: Boolean,
    useBottomPadding: Boolean,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    // Unlike the callback variant, the bottom padding here uses the navigation bar insets only, and
    // IME is ignored.
    val orientation: Int = resources.configuration.orientation
    val statusInsets: Insets = insets.getInsets(Type.statusBars())
    val navInsets: Insets = insets.getInsets(Type.navigationBars())
    val cutoutInsets: Insets = insets.getInsets(Type.displayCutout())

    // In landscape, handleTopInset still controls the top.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        setPadding(
            cutoutInsets.left + navInsets.left,
            if (handleTopInset) statusInsets.top else paddingTop,
            cutoutInsets.right + navInsets.right,
            if (hasCustomActionBar) navInsets.bottom else 0,
        )
    } else {
        val top: Int =
            if (handleTopInset) {
                // If the statusBars top is 0, the cutout top is used instead.
                if (statusInsets.top > 0) {
                    statusInsets.top
                } else {
                    cutoutInsets.top
                }
            } else {
                paddingTop
            }
        setPadding(
            0,
            top,
            0,
            if (useBottomPadding) navInsets.bottom else 0,
        )
    }
    return insets
}

/**
 * Applies system bar insets as padding with orientation-specific rules
 * and **executes a callback after padding is applied**.
 *
 * Behaves like [applyOrientationPaddings], except that the bottom padding uses the larger of
 * the navigation bar and IME insets, and in landscape the IME inset is used when
 * `hasCustomActionBar` is `false`. The callback is posted on this view; exceptions it throws
 * are caught.
 *
 * @param useBottomPadding         In **portrait**: apply bottom inset as padding (default: `false`)
 * @param hasCustomActionBar       In **landscape**: use the larger bottom inset as **bottom padding** (default: `false`)
 * @param handleTopInset   Apply **top system bar inset** as **top padding** (default: `true`)
 * @param onPaddingApplied           Callback to execute after padding is set (run on UI thread)
 *
 * @see [applyOrientationPaddings] — base function without callback
 */
fun View.applyOrientationPaddingsWithCallback(
    useBottomPadding: Boolean = false,
    hasCustomActionBar: Boolean = false,
    handleTopInset: Boolean = true,
    onPaddingApplied: () -> Unit = {},
) {
    // The parameters are reordered at this call. useBottomPadding is passed into handleBottom, and
    // `this` is passed as targetView.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        applyOrientationPaddingsWithCallbackInsets(
            this,
            handleTopInset,
            hasCustomActionBar,
            useBottomPadding,
            onPaddingApplied,
            v,
            insets,
        )
    }
    ViewCompat.requestApplyInsets(this)
}
