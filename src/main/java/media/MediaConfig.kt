package media

import e.g_2.b_2
import e.g_2.d_2

class MediaConfig {

    /**
     * Stays b_2.a unless set.
     */
    var mediaType: d_2 = b_2.a

    class Builder {

        private var mediaType: d_2 = b_2.a

        fun mediaType(mediaType: d_2): Builder {
            this.mediaType = mediaType
            return this
        }

        /**
         * Each call returns a new instance.
         */
        fun build(): MediaConfig {
            return MediaConfig().also {
                it.mediaType = mediaType
            }
        }
    }
}
