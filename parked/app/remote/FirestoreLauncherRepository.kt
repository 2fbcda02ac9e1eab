/*
 * Supplies launcher categories, filter lists and wallpaper presets by reading and decoding JSON
 * files bundled as app assets with kotlinx.serialization. The Firestore instance only gets its
 * offline persistence setting here, and all three public getters read assets. Each getter passes
 * the context and Json to a companion reader, which loads the asset text, hands it to a parse
 * function, and then maps the decoded models into the app's own types. Launcher and wallpaper
 * files are JSON objects whose keys are dropped: each value is decoded as one entry. The launcher
 * and wallpaper getters turn any failure into an empty list, while filter parse errors reach the
 * caller.
 */
package app.remote

import android.content.Context

import app.common.valueOrNull
import app.filter.LauncherFilterResponse
import app.theme.ThemePreset
import app.util3.readAssetText

import com.zaldanor.launcher.managers.model.LauncherItems
import com.zaldanor.launcher.managers.model.PresetWallpaper
import com.zaldanor.launcher.models.LauncherAppItems
import com.zaldanor.launcher.models.LauncherCategoryItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject

class FirestoreLauncherRepository(
    private val db: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
    private val context: Context,
    private val json: Json
) : LauncherRepository {

    private val launcherCollection by lazy { db.collection("launcher") }
    private val filterCollection by lazy { db.collection("filter") }
    private val presetsCollection by lazy { db.collection("presetsWallpaper") }

    /**
     * Firestore only accepts new settings before the instance is first used, so this has to run at
     * construction.
     */
    init {
        db.firestoreSettings =
            FirebaseFirestoreSettings.Builder().setPersistenceEnabled(true).build()
    }

    /**
     * Any exception from reading, decoding or mapping leaves the caller with an empty list,
     * provided valueOrNull yields null for a failed Result.
     */
    override suspend fun getLauncherAppItems(): List<LauncherAppItems> =
        runCatching { fetchLauncherAppItems() }.valueOrNull() ?: emptyList()

    /**
     * Unlike the other getters, this has no runCatching, so malformed filter JSON throws to the
     * caller; only a missing asset gives an empty list.
     */
    override suspend fun getFilters(): List<FilterItem> = readFiltersFromFile(context, json)

    override suspend fun getWallpapers(): List<ThemePreset> =
        runCatching { readPresetWallpapersFromFile(context,json) }.valueOrNull() ?: emptyList()



    private suspend fun fetchLauncherAppItems(): List<LauncherAppItems> =
        readLauncherAppItemsFromFile(context, json)

    companion object {

        private suspend fun readLauncherAppItemsFromFile(
            context: Context,
            json: Json,
            fileName: String = "launcher.json"
        ): List<LauncherAppItems> {
            // A null asset read gives an empty list, but malformed content throws from
            // parseLauncherItems.
            val launcherItems = readAssetText(context, fileName)
                ?.let { content -> parseLauncherItems(json, content) }.orEmpty()

            return launcherItems.map(::toLauncherAppItems)
        }

        suspend fun parseLauncherItems(json: Json, payload: String): List<LauncherItems> {
            val root = json.parseToJsonElement(payload).jsonObject
             // The root must be a JSON object. Categories keep the order of its values and are not
             // sorted here; only the items inside each category are sorted, in toLauncherAppItems.
             return root.values.map { json.decodeFromJsonElement<LauncherItems>(it) }
        }

        private suspend fun readFiltersFromFile(
            context: Context,
            json: Json,
            fileName: String = "filter.json"
        ): List<FilterItem> =
            readAssetText(context, fileName)
                ?.let { content -> parseFilters(json, content).data.filters }
                .orEmpty()

        suspend fun parseFilters(json: Json, payload: String): LauncherFilterResponse =
            json.decodeFromString(payload)

        private suspend fun readPresetWallpapersFromFile(
            context: Context,
            json: Json,
            fileName: String = "presetsWallpaper.json"
        ): List<ThemePreset> {
            // A missing asset is parsed as an empty payload, which fails and is handled by the caller.
            val wallpapers = parseWallpapers(json, readAssetText(context, fileName).orEmpty())
            return wallpapers
        }

        suspend fun parseWallpapers(json: Json, payload: String): List<ThemePreset> {
            val root = json.parseToJsonElement(payload).jsonObject
             // sortedBy is stable, so presets with equal order keep their order from the object. A
             // single entry that fails to decode or map aborts the whole list.
             return root.values
                .map { json.decodeFromJsonElement<PresetWallpaper>(it) }
                .sortedBy { it.order }
                .map(::toWallpaperModel)
        }

        private fun toLauncherAppItems(item: LauncherItems): LauncherAppItems {
            val category = item.function
            val order = item.order
            // A null activityName becomes an empty string, so LauncherCategoryItem always receives
            // a non-null value.
            val mapList = item.items.sortedBy { it.order }.map { i ->
                LauncherCategoryItem(i.name, i.order, i.packageName, i.activityName.orEmpty())
            }

            return LauncherAppItems(category, mapList.toList(), order)
        }

        private fun toWallpaperModel(wallpaper: PresetWallpaper): ThemePreset {
            // A blank background colour, such as "" or "  ", is replaced by "#FFFFFF" with opacity
            // 0, and the given opacity is ignored.
            val (backgroundColor, opacityBackground) = if (wallpaper.colorBackground.isBlank()) {
                "#FFFFFF" to 0
            } else {
                wallpaper.colorBackground to wallpaper.opacityBackground
            }

            // imageUrl is kept only when themeType is exactly "Image" (case-sensitive).
            // gradientType is read as an integer angle, so "45" gives 45 and blank gives null. A
            // non-numeric value throws NumberFormatException, which empties the result of
            // getWallpapers.
            return ThemePreset(
                name = wallpaper.name,
                imageUrl = if (wallpaper.themeType == "Image") wallpaper.imageUrl else null,
                colorBackground = backgroundColor,
                gradientStart = wallpaper.colorGradient1,
                gradientEnd = wallpaper.colorGradient2,
                gradientAngle = wallpaper.gradientType.takeIf { it.isNotBlank() }?.toInt(),
                colorText = wallpaper.colorText,
                colorTextShadow = wallpaper.colorTextShadow,
                opacityBackground = opacityBackground
            )
        }
    }
}
