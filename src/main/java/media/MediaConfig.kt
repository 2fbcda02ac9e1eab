/*
 * Holds the media type a visual media picker should offer, which defaults to images and videos.
 * The nested Builder keeps its own copy of the type and copies it into a new MediaConfig each time
 * build is called.
 */
package media

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType

class MediaConfig {

    /**
     * Stays ImageAndVideo unless set.
     */
    var mediaType: VisualMediaType = ImageAndVideo

    class Builder {

        private var mediaType: VisualMediaType = ImageAndVideo

        fun mediaType(mediaType: VisualMediaType): Builder {
            this.mediaType = mediaType
            return this
        }

        fun build(): MediaConfig {
            return MediaConfig().also {
                it.mediaType = mediaType
            }
        }
    }
}
