package media

import e.g_2.d_2

object MediaConfigFactory {

    @JvmStatic
    fun create(mediaType: d_2): MediaConfig {
        return MediaConfig.Builder()
            .mediaType(mediaType)
            .build()
    }
}
