package com.zaldanor.launcher.views.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.LayoutInflater
import com.zaldanor.launcher.databinding.ViewPushdownModalFilterBinding

class PushDownModalFilter(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot false and never added to this layout, so the inflated views are
     * not shown as children here.
     */
    private val binding = ViewPushdownModalFilterBinding.inflate(LayoutInflater.from(context), this, false)
}
