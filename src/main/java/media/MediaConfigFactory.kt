/*
 * Creates a MediaConfig for the given visual media type in one call, using MediaConfig.Builder.
 */
package media

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType

object MediaConfigFactory {

    @JvmStatic
    fun create(mediaType: VisualMediaType): MediaConfig {
        return MediaConfig.Builder()
            .mediaType(mediaType)
            .build()
    }
}
