/*
 * Builds an AVC format 582 pixels wide and 1080 tall, with the High profile and Level 5 set as
 * keys.
 */
package app.onboarding2

import android.media.MediaCodecInfo
import android.media.MediaFormat

fun createAvcVideoFormat(): MediaFormat =
    MediaFormat
        .createVideoFormat(
            MediaFormat.MIMETYPE_VIDEO_AVC,
            582,
            1080,
        ).apply {
            setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh)
            setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel5)
        }
