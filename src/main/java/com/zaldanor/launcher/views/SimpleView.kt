package com.zaldanor.launcher.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Overloads let Java and XML inflation use the shorter constructors with defaults for the style
 * arguments.
 */
open class SimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyle, defStyleRes)
