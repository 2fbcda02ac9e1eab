/*
 * Robolectric 4.18.1's own WallpaperManager shadow holds fields of android.app.wallpaper.WallpaperDescription,
 * a class that SDK 35 does not have, so WallpaperManager can't even load on SDK 35. This shadow takes
 * its place (registered in robolectric.properties) and leaves the framework's own WallpaperManager code
 * to run against Robolectric's wallpaper service.
 */
package host

import android.app.WallpaperManager
import org.robolectric.annotation.Implements

@Implements(WallpaperManager::class)
class WallpaperManagerOnSdk35
