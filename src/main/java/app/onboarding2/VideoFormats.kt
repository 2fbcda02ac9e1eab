package app.onboarding2

import android.media.MediaFormat

/**
 * H.264 format at 582x1080 with the profile and level keys set explicitly.
 */
fun createVideoFormat2(): MediaFormat =
    MediaFormat
        .createVideoFormat(
            "video/avc",
            582,
            1080,
        ).apply {
            setInteger("profile", 8)
            setInteger("level", 16384)
        }
