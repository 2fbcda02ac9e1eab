/*
 * Supplies the launcher's category lists, install-time filter exclusions and preset wallpapers.
 * The public read methods parse bundled asset JSON through companion helpers. The private
 * Firestore readers turn Task callbacks into suspend results through suspendCancellableCoroutine.
 * Both sources map raw records into app models with the companion converters, which sort launcher
 * items by order and give wallpapers without a background a transparent white one. The init block
 * configures Firestore before any lazy collection reference can be created.
 */
package com.zaldanor.launcher.managers

import android.content.Context
import app.util3.readAssetText
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.zaldanor.launcher.managers.model.ExcludeFromFilterAtInstall
import com.zaldanor.launcher.managers.model.LauncherItems
import com.zaldanor.launcher.managers.model.PresetWallpaper
import com.zaldanor.launcher.models.LauncherAppItems
import com.zaldanor.launcher.models.LauncherCategoryItem
import com.zaldanor.launcher.models.WallpaperPreset
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.Query
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import timber.log.Timber

private const val FIREBASE_READ_RETRY_ATTEMPTS = 3
private const val FIREBASE_READ_RETRY_DELAY_MS = 500L
private const val LOAD_WALLPAPERS_FROM_BEFORE_SITE = false
private const val WALLPAPER_BASE_URL = "https://launcher-site.example/images/wallpapers"

/**
 * Holds one Firestore instance, one auth instance and the application context, which is used only
 * for asset reads.
 */
class FirestoreManager(
    private val db: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
    @ApplicationContext private val context: Context,
) {
    /**
     * Firestore settings must be assigned before the instance is used. The collections below are
     * lazy, so none is created before this block has run.
     */
    init {
        db.firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true)
            .build()
    }

    private val launcherItems: CollectionReference by lazy {
        db.collection("launcher")
    }

    private val filterItems: CollectionReference by lazy {
        db.collection("filter")
    }

    private val presetWallpaperItems by lazy {
        db.collection("presetsWallpaper")
    }

    private suspend fun getLauncherAppItems(): List<LauncherAppItems> =
        getDefaultLauncherItems(context)

    /**
     * A failed task still resumes with the empty list rather than an error. The catch only covers
     * exceptions thrown while building or starting the query. Documents that toObject maps to null
     * are skipped by mapNotNullTo.
     */
    private suspend fun getLauncherAppItemsRemote(): List<LauncherAppItems> =
        suspendCancellableCoroutine { continuation ->
            try {
                val results = mutableListOf<LauncherAppItems>()
                launcherItems.orderBy("order", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            task.result?.documents?.mapNotNullTo(results) {
                                it.toObject(LauncherAppItems::class.java)
                            }
                        }
                        continuation.resume(results)
                    }
            } catch (e: Exception) {
                Timber.e(e, "Error reading app launcher items")
                continuation.resumeWithException(e)
            }
        }

    /**
     * Reads the "apps" field of a single document. A missing document, a non-list value or
     * non-string entries contribute nothing, so the result can be empty but never null.
     */
    private suspend fun readExcludedFromFilterAtInstallRemote(): List<String> =
        suspendCancellableCoroutine { continuation ->
            try {
                val results = mutableListOf<String>()
                Timber.d("readExcludedFromFilterAtInstall")
                filterItems.document("excludeFromFilterAtInstall")
                    .get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            (task.result?.get("apps") as? List<*>)
                                ?.filterIsInstance<String>()
                                ?.let { results.addAll(it) }
                        }
                        continuation.resume(results)
                    }
            } catch (e: Exception) {
                Timber.e(e, "Error reading app launcher items")
                continuation.resumeWithException(e)
            }
        }

    /**
     * Each document is decoded as PresetWallpaper and then converted, so remote presets get the
     * same background and image rules as the asset ones.
     */
    private suspend fun getPresetWallpapersRemote(): List<WallpaperPreset> =
        suspendCancellableCoroutine { continuation ->
            try {
                val results = mutableListOf<WallpaperPreset>()
                Timber.d("presetsWallpaper")
                presetWallpaperItems.orderBy("order", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            task.result?.documents?.mapNotNullTo(results) {
                                it.toObject(PresetWallpaper::class.java)?.toWallpaperPreset()
                            }
                        }
                        continuation.resume(results)
                    }
            } catch (e: Exception) {
                Timber.e(e, "Error reading app launcher items")
                continuation.resumeWithException(e)
            }
        }

    /**
     * Reads from the bundled asset. Any exception is logged by getOrNullAndLog and becomes an
     * empty list.
     */
    suspend fun readLauncherItems(): List<LauncherAppItems> =
        runCatching { getLauncherAppItems() }
            .getOrNullAndLog().orEmpty()

    /**
     * Wraps the asset read in a one-element flow. The inner runCatching turns a failure into an
     * empty list before emission, and singleOrNull returns that single emitted list.
     */
    private suspend fun readLauncherItemsRemote(): List<LauncherAppItems> =
        flow {
            emit(runCatching { getLauncherAppItems() }.getOrNull().orEmpty())
        }.retryWhen { cause, _ -> cause is FirebaseFirestoreException }.singleOrNull().orEmpty()

    /**
     * Unlike the other two public reads, this has no runCatching, so a malformed filter.json
     * throws to the caller. A missing asset yields an empty list.
     */
    suspend fun readExcludedFromFilterAtInstall(): List<String> = getExcludedAppsFromFilter(context)

    /**
     * Overload resolution picks the companion function taking a Context, so this is not a
     * recursive call.
     */
    suspend fun getPresetWallpapers(): List<WallpaperPreset> =
        runCatching { getPresetWallpapers(context) }
            .getOrNullAndLog().orEmpty()

    /**
     * Resumes with false on failure instead of throwing. No cancellation handler is registered, so
     * a cancelled caller does not stop the sign-in task.
     */
    suspend fun signInFirebase(): Boolean = suspendCancellableCoroutine { continuation ->
        firebaseAuth.signInAnonymously()
            .addOnCompleteListener { task -> continuation.resume(task.isSuccessful) }
    }

    companion object {
        /**
         * With ignoreUnknownKeys, extra fields in the asset JSON do not break decoding.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * For example, colorBackground "" becomes "#FFFFFF" with opacity 0, and themeType "Color"
         * gives imageUrl null. A non-blank gradientType that is not numeric makes toInt throw.
         */
        private fun PresetWallpaper.toWallpaperPreset(): WallpaperPreset {
            // The property value is captured first, because the local val declared next shadows
            // the property name inside this function.
            val backgroundValue = colorBackground
            val colorBackground: String
            val colorBackgroundOpacity: Int

            if (backgroundValue.isNotBlank()) {
                colorBackground = backgroundValue
                colorBackgroundOpacity = opacityBackground
            } else {
                colorBackground = "#FFFFFF"
                colorBackgroundOpacity = 0
            }

            return WallpaperPreset(
                name = name,
                imageUrl = takeIf { it.themeType == "Image" }?.imageUrl,
                backgroundColor = colorBackground,
                gradientColor1 = colorGradient1,
                gradientColor2 = colorGradient2,
                gradientType = gradientType.takeIf { it.isNotBlank() }?.toInt(),
                textColor = colorText,
                shadowColor = colorTextShadow,
                backgroundOpacity = colorBackgroundOpacity
            )
        }

        /**
         * Nested items are re-sorted by their own order, and a null activityName becomes an empty
         * string, so every LauncherCategoryItem has a non-null activity name.
         */
        private fun LauncherItems.toLauncherAppItems(): LauncherAppItems =
            LauncherAppItems(
                function = function,
                items = items
                    .sortedBy { it.order }
                    .map { item ->
                        LauncherCategoryItem(
                            name = item.name,
                            order = item.order,
                            packageName = item.packageName,
                            activityName = item.activityName.orEmpty(),
                        )
                    }
                    .toMutableList(),
                order = order,
            )

        /**
         * Spaces are percent-encoded, so "Blue Sky" becomes a path ending in "Blue%20Sky.png".
         */
        private fun String.toImageUrl(): String =
            "https://cdn.example/images/wallpapers/${replace(" ", "%20")}.png"

        /**
         * When readAssetText returns null, the chain falls through to orEmpty and the result is an
         * empty list.
         */
        private suspend fun getDefaultLauncherItems(
            context: Context,
            path: String = "launcher.json",
        ): List<LauncherAppItems> =
            context.readAssetText(path)
                ?.let { loadDefaultLauncherItems(it) }
                .orEmpty().map { it.toLauncherAppItems() }

        /**
         * A missing asset or a null excludeFromFilterAtInstall or apps anywhere in the chain gives
         * an empty list.
         */
        private suspend fun getExcludedAppsFromFilter(
            context: Context,
            path: String = "filter.json",
        ): List<String> =
            context.readAssetText(path)
                ?.let { loadExcludedAppsFromFilter(it) }?.excludeFromFilterAtInstall?.apps.orEmpty()

        /**
         * Unlike the other two asset readers, this one passes the text to the parser even when the
         * asset is missing.
         */
        private suspend fun getPresetWallpapers(
            context: Context,
            path: String = "presetsWallpaper.json"
        ): List<WallpaperPreset> =
            loadPresetWallpapers(
                context.readAssetText(path)
                    .orEmpty()
            )

        /**
         * The top level must be a JSON object. Its keys are discarded, and each value is decoded
         * as one LauncherItems entry in the object's own order.
         */
        suspend fun loadDefaultLauncherItems(jsonString: String): List<LauncherItems> {
            val jsonObject = json.parseToJsonElement(jsonString).jsonObject
            return jsonObject.values.map { json.decodeFromJsonElement<LauncherItems>(it) }
        }

        /**
         * Decodes the whole document, and throws on malformed JSON or missing required fields.
         */
        suspend fun loadExcludedAppsFromFilter(jsonString: String): ExcludeFromFilterAtInstall {
            return json.decodeFromString(jsonString)
        }

        /**
         * Presets are sorted by their order field before conversion, so list position follows
         * order and not the key order in the file.
         */
        suspend fun loadPresetWallpapers(jsonString: String): List<WallpaperPreset> {
            val jsonObject = json.parseToJsonElement(jsonString).jsonObject

            return jsonObject.values
                .map { json.decodeFromJsonElement<PresetWallpaper>(it) }
                .sortedBy { it.order }
                .map { it.toWallpaperPreset() }
        }
    }
}
