/*
 * Converts launcher folder data stored in SharedPreferences from a legacy JSON layout to a JSON
 * list of Folder objects, moving the store from version 2 to 3. Legacy folders are [name,
 * [packageNames]] pairs; after filtering, their package names are resolved to app ids through
 * AppInfoManager. Home screen positions come from a second legacy array of [name, position] pairs,
 * matched by folder name. Both legacy keys are removed whether or not any valid folder remains.
 */
package com.zaldanor.launcher.persistence.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import com.zaldanor.launcher.managers.AppInfoManager
import com.zaldanor.launcher.models.Folder
import com.zaldanor.launcher.persistence.Migration
import com.zaldanor.launcher.persistence.migrations.ext.getJsonArray
import com.zaldanor.launcher.persistence.migrations.ext.isLegacyShortcut
import com.zaldanor.launcher.persistence.migrations.ext.isNullOrEmpty
import com.zaldanor.launcher.persistence.migrations.ext.secondOrNull
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class Migration2To3 @Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val gson: Gson,
) : Migration<SharedPreferences>(2, 3) {

    @Throws(InterruptedException::class)
    override fun migrate(dataStore: SharedPreferences) {
        // After filtering, each folder has exactly two items, a non-blank name and a non-empty
        // package list, and a repeated name keeps only its first occurrence.
        val folders = dataStore.getJsonArray(LEGACY_KEY)?.filterValidFolders()
        val folderHomeScreenPosition =
            dataStore.getJsonArray(LEGACY_HOMESCREEN_KEY)
        if (!folders.isNullOrEmpty()) {
            if (folderHomeScreenPosition.isNullOrEmpty()) {
                dataStore.edit {
                    remove(LEGACY_HOMESCREEN_KEY)
                }
            }
            val packageNames = parsePackageNamesFromFolders(folders)
            // runBlocking holds the calling thread until the IO lookup ends, which is why migrate
            // declares InterruptedException.
            val cachedApps = runBlocking {
                withContext(Dispatchers.IO) {
                    // Legacy shortcuts are dropped here, so their packages get no id and are left
                    // out of the new folder.
                    appInfoManager.getByPackageName(packageNames).filterNot { it.isLegacyShortcut() }
                }
            }
            // The requireNotNull calls hold because filterValidFolders already checked the name
            // and list. For example, ["Games", ["a.b", "c.d"]] with only a.b cached gives appIds
            // containing just a.b's id.
            val foldersNew = folders.map { folder ->
                val folderName = requireNotNull(folder.getFolderName())
                Folder(
                    name = folderName,
                    appIds = requireNotNull(folder.getPackageNameList()).mapNotNull { pName ->
                        cachedApps.firstOrNull { item -> item.packageName == pName.asString }?.id
                    },
                    // Position is looked up by folder name in the legacy home screen list
                    homeScreenPosition = folderHomeScreenPosition
                        ?.firstOrNull {
                            it.getMapToJsonArray()?.getFolderName() == folderName
                        }?.getMapToJsonArray()?.getHomeScreenPosition()
                )
            }

            dataStore.edit {
                remove(LEGACY_KEY)
                remove(LEGACY_HOMESCREEN_KEY)

                putString(NEW_KEY, gson.toJson(foldersNew))
            }
        } else {
            dataStore.edit {
                remove(LEGACY_KEY)
                remove(LEGACY_HOMESCREEN_KEY)
            }
        }
    }

    private fun parsePackageNamesFromFolders(folderListJsonArray: List<JsonArray>): List<String> {
        // Duplicates are removed so each package is looked up once even if it sits in several
        // folders.
        return folderListJsonArray.flatMap { folder ->
            folder.getPackageNameList()?.map { it.asString }.orEmpty()
        }.distinct()
    }

    // Keeps only well-formed folders, one per folder name
    private fun JsonArray.filterValidFolders(): List<JsonArray> = mapNotNull {
        // Elements that are not arrays are dropped silently rather than logged.
        it.getMapToJsonArray()
    }.filterNot {
        it.isInvalidFolder()
    }.distinctBy {
        it.getFolderName()
    }

    /**
     * Non-string values map to null, so malformed entries read as missing instead of throwing.
     */
    private fun JsonElement.getMapToString() = when {
        isJsonPrimitive && asJsonPrimitive.isString -> asString
        else -> null
    }

    private fun JsonElement.getMapToInt() = when {
        isJsonPrimitive && asJsonPrimitive.isNumber -> asInt
        else -> null
    }

    private fun JsonElement.getMapToJsonArray() = when {
        isJsonArray -> asJsonArray
        else -> null
    }

    private fun JsonArray.getFolderName() = firstOrNull()?.getMapToString()

    private fun JsonArray.getHomeScreenPosition() = secondOrNull()?.getMapToInt()

    private fun JsonArray.getPackageNameList(): JsonArray? {
        return secondOrNull()?.getMapToJsonArray()
    }

    private fun JsonArray.isInvalidFolder(): Boolean {
        // Anything but a two-item [name, packages] pair is rejected before its contents are read.
        return if (size() != 2) {
            Timber.e("Skipping incomplete/empty folder data")
            true
        } else {
            val name = getFolderName()
            if (name.isNullOrBlank() || getPackageNameList().isNullOrEmpty()) {
                Timber.e("Parsed invalid folder data: empty name or package name list")
                return true
            } else false
        }
    }

    companion object {
        /**
         * The legacy keys are read once and removed. NEW_KEY holds the Gson-serialized folder
         * list.
         */
        const val LEGACY_KEY = "_prefs.FOLDER_PACKAGES"
        const val LEGACY_HOMESCREEN_KEY = "_prefs.FOLDER_PACKAGES homescreen"
        const val NEW_KEY = "prefs.FOLDERS"
    }
}
