package com.garberia.launcher.common.extensions

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.LinearLayout

import com.garberia.launcher.values.Alignment

/**
 * A wrapper to get/set [Alignment] value on [LinearLayout] based on [LinearLayout.getGravity].
 */
var LinearLayout.alignment: Alignment
    get() {
        return when {
            // We could:
            // - also check (Gravity.HORIZONTAL_GRAVITY_MASK > 0)
            // - write a check whenever someone fills in combination of vertical/horizontal
            // but this simple implementation will do for now.
            (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL -> Alignment.CENTER
            // Only the horizontal part of gravity is compared, so vertical flags added by the
            // layout do not affect the result.
            (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START -> Alignment.LEFT
            (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END -> Alignment.RIGHT
            else -> Alignment.LEFT
        }
    }
    /**
     * Setter writes START and END, so LEFT and RIGHT follow layout direction and flip under RTL.
     */
    @SuppressLint("RtlHardcoded")
    set(alignment) {
        gravity = when (alignment) {
            Alignment.LEFT -> {
                Gravity.START
            }
            Alignment.CENTER -> {
                Gravity.CENTER_HORIZONTAL
            }
            Alignment.RIGHT -> {
                Gravity.END
            }
        }
    }
