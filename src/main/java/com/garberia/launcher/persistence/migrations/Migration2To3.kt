/*
 * Rewrites stored folder data from preferences version 2 to version 3. Each legacy folder is a
 * JSON array of a name and a package-name list, and it becomes a Folder holding the name, app ids
 * and an optional home screen position. All Folders are saved as one JSON string under NEW_KEY.
 * migrate keeps only well-formed folders and resolves their package names to app infos. It then
 * builds the Folders, removing both legacy keys in the same edit. The private helpers read
 * positions in the legacy arrays and return null on a type mismatch instead of throwing.
 */
package com.garberia.launcher.persistence.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import app.persistence.Migration
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.persistence.migrations.ext.getJsonArray
import com.garberia.launcher.persistence.migrations.ext.isLegacyShortcut
import com.garberia.launcher.persistence.migrations.ext.isNullOrEmpty
import com.garberia.launcher.persistence.migrations.ext.secondOrNull
import com.garberia.launcher.values.Folder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

private const val LEGACY_KEY = "_prefs.FOLDER_PACKAGES"
private const val NEW_KEY = "prefs.FOLDERS"
private const val LEGACY_HOMESCREEN_KEY = "_prefs.FOLDER_PACKAGES homescreen"

// The homescreen and name has been moved to the Folder JSON structure.
// Remove the separate homescreen prop saving and restructure the Folders.
class Migration2To3 @Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val gson: Gson,
) : Migration<SharedPreferences>(2, 3) {

    override fun migrate(dataStore: SharedPreferences, isFreshInstall: Boolean) {
        val folders = dataStore.getJsonArray(LEGACY_KEY)
        // Null when the legacy key is absent; otherwise non-array, malformed and duplicate-named
        // entries are dropped.
        val filteredFolders = folders?.let { filterValidFolders(it) }
        val homeScreenFolders = dataStore.getJsonArray(LEGACY_HOMESCREEN_KEY)

        // Nothing valid to migrate: drop both legacy keys
        if (filteredFolders.isNullOrEmpty()) {
            dataStore.edit {
                remove(LEGACY_KEY)
                remove(LEGACY_HOMESCREEN_KEY)
            }
            return
        }

        // Without home screen entries the folders still migrate, each with a null position.
        if (homeScreenFolders.isNullOrEmpty()) {
            dataStore.edit {
                remove(LEGACY_HOMESCREEN_KEY)
            }
        }

        val appInfos = filteredFolders.let { folderListJsonArray ->
            val packageNameList = parsePackageNamesFromFolders(folderListJsonArray)

            // migrate is not a suspend function, so runBlocking holds the caller until the
            // IO-dispatched lookup returns.
            runBlocking {
                withContext(Dispatchers.IO) {
                    // Legacy shortcuts are removed here, so their package names produce no app id
                    // below.
                    appInfoManager.getByPackageName(packageNameList).filter { !isLegacyShortcut(it) }
                }
            }
        }

        val folderList = filteredFolders.map { jsonArray ->
            val folderName = jsonArray.getFolderName()
            val packageNames = jsonArray.getPackageNameList()

            // filterValidFolders already rejected null names and lists, so these only narrow the
            // types.
            requireNotNull(folderName)
            requireNotNull(packageNames)

            val appIds = packageNames.mapNotNull { name ->
                val packageName = name.asString
                // Unresolved packages are skipped, and find takes the first match, so each package
                // gives one id: the hashCode of packageName concatenated with activityName.
                val appInfo = appInfos.find { it.packageName == packageName } ?: return@mapNotNull null
                (appInfo.packageName + appInfo.activityName).hashCode()
            }

            // Get the homeScreenPosition from the old props to create a new Folder
            val homeScreenPosition = homeScreenFolders?.let { jsonHomeArray ->
                val homeSingleFolderJsonArray = jsonHomeArray.find {
                    // Home entries are [name, position] arrays; non-array entries never match a
                    // folder name.
                    val nameFolder = it.getMapToJsonArray()?.getFolderName()
                    folderName == nameFolder
                }
                val packageNameList = homeSingleFolderJsonArray?.getMapToJsonArray()
                // Null when the matched entry lacks a numeric second element.
                packageNameList?.getHomeScreenPosition()
            }

            Folder(folderName, appIds, homeScreenPosition)
        }

        // The two removals and the new value go into one editor, so they are applied together.
        dataStore.edit {
            remove(LEGACY_KEY)
            remove(LEGACY_HOMESCREEN_KEY)
            putString(NEW_KEY, gson.toJson(folderList))
        }
    }

    /**
     * Unlike asJsonArray, these helpers yield null for the wrong element type.
     */
    private fun JsonElement.getMapToJsonArray(): JsonArray? =
        if (isJsonArray) asJsonArray else null

    private fun JsonElement.getMapToString(): String? =
        if (isJsonPrimitive && asJsonPrimitive.isString) {
            asString
        } else {
            null
        }

    private fun JsonElement.getMapToInt(): Int? =
        if (isJsonPrimitive && asJsonPrimitive.isNumber) {
            asInt
        } else {
            null
        }

    private fun JsonArray.getFolderName(): String? = firstOrNull()?.let { jsonElement ->
        jsonElement.getMapToString()
    }

    private fun JsonArray.getPackageNameList(): JsonArray? = secondOrNull()?.let { jsonElement ->
        jsonElement.getMapToJsonArray()
    }

    private fun JsonArray.getHomeScreenPosition(): Int? = secondOrNull()?.let { jsonElement ->
        jsonElement.getMapToInt()
    }

    private fun parsePackageNamesFromFolders(folderListJsonArray: List<JsonArray>): List<String> {
        return folderListJsonArray.flatMap {
            // Names from all folders are merged and deduplicated so each package is looked up
            // once.
            it.getPackageNameList()?.map { jsonElementPackageName -> jsonElementPackageName.asString }
                .orEmpty()
        }.distinct()
    }

    /**
     * distinctBy keeps the first folder per name; with two "Games" entries only the earlier
     * survives.
     */
    private fun filterValidFolders(folders: JsonArray): List<JsonArray> {
        return folders
            .mapNotNull { element -> element.getMapToJsonArray() }
            .filter { !isInvalidFolder(it) }
            .distinctBy { it.getFolderName() }
    }

    private fun isInvalidFolder(folder: JsonArray): Boolean {
        // A valid folder has exactly two elements, so ["Work"] or ["Work", [...], 3] is rejected.
        if (folder.size() != 2) {
            Timber.e("Skipping incomplete/empty folder data")
            return true
        }
        val name = folder.getFolderName()
        val packageNames = folder.getPackageNameList()
        // Names such as "  " and empty package lists also count as invalid.
        if (name.isNullOrBlank() || packageNames.isNullOrEmpty()) {
            Timber.e("Parsed invalid folder data: empty name or package name list")
            return true
        }

        return false
    }
}
