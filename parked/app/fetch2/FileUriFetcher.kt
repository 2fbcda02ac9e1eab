package app.fetch2

import android.content.ContentResolver
import android.net.Uri
import app.request.ImageLoadTarget
import app.resource.ResourceUtils
import java.io.File

/**
 * Maps a file URI to a [File].
 */
class FileUriFetcher : Fetcher {

    /**
     * Returns true if this Uri has an absolute file path.
     */
    private fun isFileUri(uri: Uri): Boolean {
        return !ResourceUtils.isAndroidResourceUri(uri) &&
                (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE ) &&
                uri.path.orEmpty().startsWith('/') &&
                ResourceUtils.resolveFile(uri) != null
    }

    override fun fetch(data: Any, target: ImageLoadTarget): File? {
        // Throws ClassCastException when data is not a Uri.
        return toFile(data as Uri, target)
    }

    /**
     * Returns the [File] for a file URI, or null if the URI does not apply.
     */
    fun toFile(uri: Uri, target: ImageLoadTarget): File? {
        if (isFileUri(uri)) {
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                val path = uri.path
                if (path != null ) {
                    return File(path)
                }
            } else {
                // The scheme is null here, so the whole string is the absolute path.
                return File( uri.toString() )
            }
        }
        return null
    }
}
