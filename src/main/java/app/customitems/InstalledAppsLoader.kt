/*
 * Finds installed apps that ship an appfilter and lists them as IconPackApp entries sorted by
 * label. loadAppInfos runs on the primary dispatcher and asks AppLauncher for the installed apps.
 * It resolves each app's appfilter against that app's own Resources and drops apps that have none.
 * It names the rest from stored AppInfo records before falling back to the package manager label.
 */
package app.customitems

import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import app.customitems.AppFilterLocation.AssetLocation
import app.customitems.AppFilterLocation.NoLocation
import app.customitems.AppFilterLocation.RawResourceLocation
import app.customitems.AppFilterLocation.XmlResourceLocation
import app.intents.ProviderHolder
import app.launcher.AppLauncher
import app.util.getAppLabel
import app.util.getUserId
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.models.AppInfo
import java.io.IOException
import kotlinx.coroutines.withContext

class InstalledAppsLoader(
    private val appsInstalledHelper: AppLauncher,
    private val appInfoManager: AppInfoManager,
    private val packageManager: PackageManager,
    private val dispatchers: ProviderHolder,
) {
    /**
     * Returns the first hit in this order: res/xml, res/raw, a root asset named appfilter.xml,
     * then a depth-first asset search (only when searchAssets is true). Returns NoLocation when
     * all of these fail.
     */
    fun resolveAppFilter(
        pkg: String,
        resources: Resources,
        searchAssets: Boolean,
    ): AppFilterLocation {
        // Search in res/xml/appfilter.xml
        var location = resources.getIdentifier("appfilter", "xml", pkg)

        if (location != Resources.ID_NULL) {
            return XmlResourceLocation(location)
        }

        // Search in res/raw/appfilter.xml
        location = resources.getIdentifier("appfilter", "raw", pkg)
        if (location != Resources.ID_NULL) {
            return RawResourceLocation(location)
        }

        // Search in assets/appfilter.xml
        val result = try {
            // Opening and closing the asset at once only proves that it exists. A missing file
            // throws IOException, which yields null.
            resources.assets.open("appfilter.xml").close()

            "appfilter.xml"
        } catch (ignore: IOException) {
            null
        }
        if (result != null) {
            return AssetLocation(result)
        }

        if (searchAssets) {
            val path = resources.assets.findAppFilter()

            if (path != null) {
                return AssetLocation(path)
            }
        }

        return NoLocation
    }

    suspend fun loadAppInfos(searchAssets: Boolean): List<IconPackApp> = withContext(dispatchers.primaryProvider) {
        // A null result from readAll counts as no stored records, so every label then comes from
        // the package manager.
        val infos = appInfoManager.readAll().orEmpty()
        // The stored package, activity and uid build the same key that is later computed from each
        // installed activity's package, class name and user id.
        val infosByKey = infos.associateBy {
            AppInfo.computeKey(it.packageName, it.activityName, it.uid)
        }

        appsInstalledHelper.getInstalledApps().asSequence()
            .map {
                it to resolveAppFilter(
                    it.applicationInfo.packageName,
                    packageManager.getResourcesForApplication(it.applicationInfo),
                    searchAssets,
                )
            }
            .filter { it.second != NoLocation }
            .map { (info, location) ->
                val packageName = info.applicationInfo.packageName
                val className = info.name
                val userId = info.user.getUserId()

                val key = AppInfo.computeKey(packageName, className, userId)
                val appInfo = infosByKey[key]
                // A user-set custom label wins over the stored label. The package manager label is
                // used only when neither exists.
                val name = (appInfo?.customLabel ?: appInfo?.label)
                    ?: packageManager.getAppLabel(info)

                IconPackApp(
                    packageName,
                    name,
                    location,
                )
            }
            .sortedWith(ByLabelComparator())
            .toList()
    }

    private fun AssetManager.findAppFilter(): String? {
        return searchAppFilterInAssets(this, "")
    }

    // Walks the asset folders depth-first and returns the first file ending in appfilter.xml
    private fun searchAppFilterInAssets(assetManager: AssetManager, basePath: String): String? {
        val files = try {
            assetManager.list(basePath)
        } catch (ignore: IOException) {
            return null
        } ?: return null

        for (file in files) {
            val fullPath = if (basePath.isEmpty()) file else "$basePath/$file"
            val subFiles = try {
                assetManager.list(fullPath)
            } catch (ignore: IOException) {
                null
            }

            // An entry with a non-empty listing is treated as a folder and searched first. An
            // empty or unlistable entry is treated as a file. For example, assets holding
            // icons/My_AppFilter.xml return "icons/My_AppFilter.xml", because the name match
            // ignores case.
            if (subFiles != null && subFiles.isNotEmpty()) {
                val found = searchAppFilterInAssets(assetManager, fullPath)
                if (found != null) {
                    return found
                }
            } else if (file.endsWith("appfilter.xml", ignoreCase = true)) {
                return fullPath
            }
        }
        return null
    }

    private class ByLabelComparator : Comparator<IconPackApp> {
        override fun compare(a: IconPackApp, b: IconPackApp): Int {
            return compareValues(a.label, b.label)
        }
    }
}
