/*
 * ViewPager whose paging gestures can be switched off. While scrollingEnabled is false, both touch
 * hooks return false without calling the superclass, so swipes are neither taken from child views
 * nor used to change pages.
 */
package com.zaldanor.launcher.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerSimple(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Starts true, so the pager acts like a plain ViewPager until setScrollingEnabled(false) is
     * called.
     */
    private var scrollingEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (scrollingEnabled) {
            return super.onInterceptTouchEvent(event)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (scrollingEnabled) {
            return super.onTouchEvent(event)
        }
        return false
    }

    fun setScrollingEnabled(scrollingEnabled: Boolean) {
        this.scrollingEnabled = scrollingEnabled
    }
}
