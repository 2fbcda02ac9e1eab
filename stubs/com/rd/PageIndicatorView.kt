// Stand-in for com.rd.PageIndicatorView (com.romandanylyk:pageindicatorview, not served): a row of
// dots, the selected one filled; only the members called here.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private var count = 0
    private var selection = 0

    fun setCount(count: Int) {
        this.count = count
        invalidate()
    }

    fun setSelection(position: Int) {
        selection = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 4f
        val step = radius * 4
        val start = (width - step * (count - 1)) / 2f
        for (i in 0 until count) {
            paint.alpha = if (i == selection) 255 else 90
            canvas.drawCircle(start + i * step, height / 2f, radius, paint)
        }
    }
}
