/*
 * Formats the time elapsed between a timestamp and now as a zero-padded colon-separated string
 * that shows only the largest whole unit.
 */
package com.zaldanor.launcher.util

private const val SECOND_MILLIS = 1000;

private const val MINUTE_MILLIS = 60 * SECOND_MILLIS;

private const val HOUR_MILLIS = 60 * MINUTE_MILLIS;

private const val DAY_MILLIS = 24 * HOUR_MILLIS;

fun timeAgoDDMMSS(now: Long, timestamp: Long): String {
    val pattern = "00:%s:%s:%s"
    val ddPattern = "%s:00:00:00"

    var timeStamp = timestamp

    // Timestamps given in seconds are converted to milliseconds
    if (timeStamp < 1000000000000L) {
        // For example, 1,700,000,000 seconds becomes 1,700,000,000,000 milliseconds.
        timeStamp *= 1000
    }

    // A timestamp in the future or not above zero gives an empty string.
    if (timeStamp > now || timeStamp <= 0) {
        return ""
    }

    var time = ""
    val diff = now - timeStamp;
    // Each unit is the whole count across the gap, not a remainder, so each branch below only uses
    // the unit that stays under its next boundary.
    val second = (diff / SECOND_MILLIS).run {
        if (this < 10) {
            "0$this"
        } else {
            this
        }
    }
    val minute = (diff / MINUTE_MILLIS).run {
        if (this < 10) {
            "0$this"
        } else {
            this
        }
    }
    val hour = (diff / HOUR_MILLIS).run {
        if (this < 10) {
            "0$this"
        } else {
            this
        }
    }
    val day = (diff / DAY_MILLIS).run {
        if (this < 10) {
            "0$this"
        } else {
            this
        }
    }
    when {

        (diff < MINUTE_MILLIS) -> {
            time = pattern.format("00", "00", second)
        }

        (diff < MINUTE_MILLIS * 60) -> {
            // For example, a gap of 125,000 ms gives minute 2, padded to "02", so the result is
            // "00:00:02:00".
            time = pattern.format("00", minute, "00")
        }

        (diff < HOUR_MILLIS * 24) -> {
            time = pattern.format(hour, "00", "00")
        }

        else -> {
            // Day counts of ten or more are not padded, so 12 days gives "12:00:00:00".
            time = (ddPattern.format(day))
        }
    }
    return time;
}
