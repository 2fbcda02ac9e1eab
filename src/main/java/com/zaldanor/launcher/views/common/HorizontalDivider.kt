package com.zaldanor.launcher.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zaldanor.launcher.util.dp

class HorizontalDivider
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        heightDp: Int = 1.dp,
    ) : View(context, attributeSet) {
        init {
            // Params assume the parent is a LinearLayout; the divider spans the full width.
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    heightDp,
                )

            setBackgroundColor(resources.getColor(android.R.color.black, null) )
        }
    }
