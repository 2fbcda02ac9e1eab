/*
 * Parses the path without checking it; any string yields a Uri.
 */
package wallpaper

import android.net.Uri

/**
 * Turns a stored wallpaper path (a web address or a content uri) into the model Glide loads.
 */
object WallpaperModels {

    fun fromPath(path: String): Uri = Uri.parse(path)

}
