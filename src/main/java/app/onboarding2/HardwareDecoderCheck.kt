/*
 * Reports video support by asking the regular-codec MediaCodecList for a decoder of the format
 * from createAvcVideoFormat. The check runs once per instance, on first read. A null decoder name
 * or any exception means unsupported.
 */
package app.onboarding2

import android.media.MediaCodecList
import android.media.MediaFormat

class HardwareDecoderCheck : VideoCompatibility {

    /**
     * Whether a decoder is found for the video format; checked once.
     */
    private val hasHardwareDecoder by lazy {
        hasDecoderFor { format -> MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format) }
    }

    override val isVideoSupported: Boolean
        get() = hasHardwareDecoder

    fun hasDecoderFor(findDecoder: (MediaFormat) -> String?): Boolean {
        return try { findDecoder(createAvcVideoFormat()) != null } catch (e: Exception) { false }
    }

}
