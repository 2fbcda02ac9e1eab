package app.fetch2

import android.content.ContentResolver
import android.net.Uri
import app.request.ImageLoadTarget

/**
 * Maps a named android resource URI to one that uses the resource id.
 */
class ResourceUriFetcher : Fetcher {

    /**
     * Returns true if this URI has a android resource path.
     */
    private fun isAndroidResourceUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                !uri.authority.isNullOrBlank() &&
                uri.pathSegments.size == 2
    }

    override fun fetch(data: Any, target: ImageLoadTarget): Uri? {
        return toResourceUri(data as Uri, target)
    }

    /**
     * Resolves the resource id of an android resource URI and returns a URI built from it.
     */
    fun toResourceUri(uri: Uri, target: ImageLoadTarget): Uri? {
        if (isAndroidResourceUri(uri)) {
            // isAndroidResourceUri already requires a non-blank authority, so the fallback is
            // never used.
            val authority = uri.authority ?: ""
            val packageManager = target.context.packageManager
            // Throws NameNotFoundException when no package matches the authority.
            val res = packageManager.getResourcesForApplication(authority)
            val type = uri.pathSegments[0]
            val name = uri.pathSegments[1]
            val id = res.getIdentifier(name, type, authority)
            // getIdentifier returns 0 when the name is not found, so this throws
            // IllegalStateException.
            check(id != 0) { "Invalid android.resource URI: $uri" }
            val path = id.toString()
            return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$path")
        }
        return null
    }
}
