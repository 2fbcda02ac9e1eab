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
            gravity == Gravity.CENTER_HORIZONTAL -> Alignment.CENTER
            // Only exact gravity values map; START combined with a vertical flag falls to the else
            // branch and reads as LEFT.
            gravity == Gravity.START -> Alignment.LEFT
            gravity == Gravity.END -> Alignment.RIGHT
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
