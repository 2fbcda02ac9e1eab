/*
 * Maps the three text alignments to integer codes and back.
 */
package com.garberia.launcher.values

enum class Alignment(val value: Int) {
    LEFT(0),
    CENTER(1),
    RIGHT(2);

    companion object {
        /**
         * Any unrecognized code, such as 5 or -1, falls back to LEFT instead of throwing.
         */
        fun fromValue(value: Int) = when (value) {
            0 -> LEFT
            1 -> CENTER
            2 -> RIGHT
            else -> LEFT
        }
    }

}
