package com.zaldanor.launcher.views.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The apps page's filter drop-down, as its layout and binding hold it.
 */
class AppsDropDownFilterView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
