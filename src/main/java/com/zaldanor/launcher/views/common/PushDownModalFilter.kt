package com.zaldanor.launcher.views.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.LayoutInflater
import com.zaldanor.launcher.databinding.ViewPushdownModalFilterBinding

class PushDownModalFilter(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the inflated views are added to this layout and
     * shown as children here.
     */
    private val binding = ViewPushdownModalFilterBinding.inflate(LayoutInflater.from(context), this, true)
}
