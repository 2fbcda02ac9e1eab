// Stand-in for ru.nikartm.support.ImageBadgeView (the image-support library, not served): an
// ImageView whose badge is a drawable drawn over its top end corner; only the members called here.
package ru.nikartm.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageBadgeView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var badgeVisible = false
    private var badgePadding = 0
    private var badgeBackground: Drawable? = null

    fun visibleBadge(visible: Boolean): ImageBadgeView = apply { badgeVisible = visible; invalidate() }
    fun setBadgePadding(padding: Int): ImageBadgeView = apply { badgePadding = padding; invalidate() }
    /**
     * Ignores the color, as this stub draws no badge text; the library's view shows a count in the
     * badge.
     */
    fun setBadgeTextColor(color: Int): ImageBadgeView = this
    fun setBadgeBackground(drawable: Drawable?): ImageBadgeView = apply { badgeBackground = drawable; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val badge = badgeBackground ?: return
        if (!badgeVisible) return
        val size = width / 3
        badge.setBounds(width - size - badgePadding, badgePadding, width - badgePadding, size + badgePadding)
        badge.draw(canvas)
    }
}
