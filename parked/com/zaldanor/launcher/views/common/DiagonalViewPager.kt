/*
 * Customizes a ViewPager's paging. At construction it swaps the pager's internal scroller for
 * ScrollAccelerator and rescales its fling thresholds by reflection. Paging is then driven through
 * fake drags: onInterceptTouchEvent starts one on touch down and records downX, lastX and the
 * starting page, then claims the gesture once horizontal travel exceeds touchSlop. onTouchEvent
 * feeds each move delta to fakeDragBy and, on release, moves one page if the drag covered more
 * than 30% of the width. While disableDrag is set, both handlers consume every event until an up
 * or cancel clears it.
 */
package com.zaldanor.launcher.views.common

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sin
import logging.ErrorLogger

class DiagonalViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var lastX: Int = -1
    private var downX: Int = -1
    private var touchStartPage: Int = 0
    /**
     * Overwritten in init with 20dp and 2dp converted to pixels.
     */
    private var touchSlop = 30
    private var dragThreshold = 10
    private var scroller: Scroller? = null

    var disableDrag: Boolean = false

    init {
        touchSlop = dpToPx(20f, context).toInt()
        dragThreshold = dpToPx(2f, context).toInt()
        replaceScroller()
        scaleFlingDistances()
    }

    private fun dpToPx(dp: Float, context: Context): Float {
        // Example: on a 480 dpi screen, 20 dp becomes 20 * 480 / 160 = 60 px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun replaceScroller() {
        // If the field lookup or cast fails, the pager keeps its own scroller and the error is
        // logged.
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("y")
            scrollerField.isAccessible = true
            // The previous scroller is kept in scroller before the replacement is written into the
            // same field.
            scroller = scrollerField.get(this) as? Scroller
            scrollerField.set(this, ScrollAccelerator(context))
        } catch (e: java.lang.Exception) {
            ErrorLogger.instance.logError(e, "Failed to set diagonal scroller")
        }
    }

    private fun scaleFlingDistances() {
        val density = resources.displayMetrics.density
        // If a lookup or cast fails, the error is logged and the default fling values stay.
        try {
            val minDistance = ViewPager::class.java.getDeclaredField("d0")
            minDistance.isAccessible = true
            val currentMinDistance = minDistance.get(this) as Int
            // Example: a stored minimum of 25 at density 2 becomes (25 * 0.04 * 2).toInt() = 2.
            minDistance.set(this, (currentMinDistance * 0.04f * density).toInt())
            val minVelocity = ViewPager::class.java.getDeclaredField("b0")
            minVelocity.isAccessible = true
            val currentMinVelocity = minVelocity.get(this) as Int
            // Example: a stored minimum of 400 at density 2 becomes (400 * 0.01 * 2).toInt() = 8.
            minVelocity.set(this, (currentMinVelocity * 0.01f * density).toInt())
        } catch (e: java.lang.Exception) {
            ErrorLogger.instance.logError(e, "Failed to scale fling distances")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While disableDrag is set, every event is intercepted, so child views receive none.
        if (disableDrag) {
            return true
        } else {
            when (ev!!.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isFakeDragging) {
                        beginFakeDrag() // Start a fake drag if none is running
                    }
                    downX = ev.x.toInt()
                    lastX = ev.x.toInt()

                    // Store the page we start the touch on
                    touchStartPage = currentItem
                    // Returning false lets child views still receive the down; whether to
                    // intercept is decided once the finger moves.
                    return false
                }

                MotionEvent.ACTION_MOVE -> {
                    lastX = ev.x.toInt()
                    val horizontalDiff: Int = Math.abs(lastX - downX)

                    // If we move too little don't intercept
                    if (horizontalDiff > touchSlop) {
                        // Example: with touchSlop 60, a move 61 px from downX returns true, and
                        // later events go to onTouchEvent.
                        return true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isFakeDragging) {
                        endFakeDrag()
                    }
                }
            }
            return false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (disableDrag) {
            val action = ev?.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // An empty fake drag is started and ended on release, then disableDrag is cleared
                // so the next gesture is handled normally.
                beginFakeDrag()
                endFakeDrag()
                scrollBy(0, 0)
                disableDrag = false
            }
            return true
        }
        if (adapter != null) { // Very important (Huge NPE otherwise)
            if (adapter!!.count == -666666) {
                return true
            }
            val action = ev!!.action and MotionEvent.ACTION_MASK
            // If no previous x is recorded, dx falls back to downX; otherwise it is the movement
            // since the last event.
            var dx: Int = downX
            if (lastX > -1) {
                dx = (ev.x - lastX).toInt()
            }
            val deltaX: Int = abs(lastX - downX)
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Example: on a 1080 px wide pager the threshold is 324 px, so a release 400 px
                // right of downX, with the page unchanged, targets touchStartPage - 1.
                val pagesToMove = (width * 0.3).toInt()
                if (isFakeDragging) { // End the fake drag before snapping to a page
                    endFakeDrag()
                }
                // The touchStartPage == currentItem check skips the manual page change when the
                // fake drag has already moved to another page.
                if (deltaX > pagesToMove && touchStartPage == currentItem) {
                    // Distance greater then given pages(measured in percentage of screen's width) and we start flinging from the ACTUAL page
                    if ((lastX - downX) > 0) {
                        touchStartPage--
                    } else {
                        touchStartPage++
                    }

                    // Ensure the target page is never below 0 or greater then size of the item - 1
                    if (touchStartPage < 0) {
                        touchStartPage = 0
                    } else if (touchStartPage >= adapter!!.count) {
                        touchStartPage = adapter!!.count - 1
                    }
                    setCurrentItem(touchStartPage, true)
                }
                lastX = -1
                downX = -1
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (isFakeDragging) {
                    // fakeDragBy receives the pointer delta since the previous event, so the page
                    // follows the finger.
                    fakeDragBy(dx.toFloat())
                }
            }
            // Recorded after every event so that the next move's dx is measured from this
            // position.
            lastX = ev.x.toInt()
            return true
        }
        return true
    }

    /**
     * Installed into the pager as its scroller; it replaces the requested scroll duration with one
     * computed from the scroll distance.
     */
    inner class ScrollAccelerator(context: Context) : Scroller(context, DecelerateInterpolator()) {
        private val baseDuration = 0

        // 0.47123894 is 0.3 * PI / 2
        fun influenceCurve(x: Float): Float {
            // Maps a fraction from 0 to 1 onto a small sine centred on zero: 0 gives about -0.233,
            // 0.5 gives 0 and 1 gives about 0.233.
            return sin(((x - 0.5f) * 0.47123894f).toDouble()).toFloat()
        }

        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int,
            duration: Int
        ) {
            val width = this@DiagonalViewPager.width
            val halfWidth = (width / 2).toFloat()
            val distanceInfluenceForSnapDuration = influenceCurve(min(1.0f, abs(dx) * 1.0f / width))
            val distance = halfWidth + halfWidth * distanceInfluenceForSnapDuration
            val velocity = abs(0)
            val scrollDuration: Int
            if (velocity > 0) {
                scrollDuration = Math.round(1000 * abs(distance / velocity)) * 4
            } else {
                val pageWidth = width * adapter!!.getPageWidth(currentItem)
                // Example: with pageWidth 1080 (getPageWidth 1.0) and dx 1080, the duration is (1
                // + 1) * 100 = 200 ms; the cap below limits any result to 600 ms.
                scrollDuration = ((abs(dx) / (pageWidth + baseDuration) + 1) * 100).toInt()
            }

            val minTime = min(scrollDuration, 600)
            // The caller's duration argument is not used; only minTime is passed on.
            super.startScroll(startX, startY, dx, dy, minTime)
        }
    }
}
