/*
 * Applies an icon pack chosen by the user to the installed apps and makes fallback icons for apps
 * the pack does not cover. loadSupportedIconPacks finds packages that ship an appfilter definition
 * and caches one parser for each. loadIconsFromPack then walks that definition: item tags give
 * apps their customIcon, while iconback, iconupon, iconmask and scale tags fill the shared lists,
 * mask bitmap and scale. loadAutogenIcons, run at the end, gives every app still without a
 * customIcon a back image, a front image and a masked copy of its own icon. All of this shared
 * state is reset at the start of each loadIconsFromPack call.
 */
package com.zaldanor.launcher.viewmodel

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.extensions.getOrNullAndLog
import app.render.support.IconsHelper
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.helpers.IconPackHelper
import com.zaldanor.launcher.prefs.Prefs

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import timber.log.Timber

class SettingsIconPacksViewModel @Inject constructor(
    private val packageManager: PackageManager,
    private val appInfoManager: AppInfoManager,
    private val appsInstalledHelper: AppsInstalledHelper,
    private val dispatchers: CoroutineContextProvider,
    private val iconPackHelper: IconPackHelper,
    private val iconsHelper: IconsHelper,
    private val prefs: Prefs
) : ViewModel() {
    /**
     * Maps a package name to the drawable name from the first matching item tag, so later items
     * for that package are ignored.
     */
    private val mPackagesDrawables = HashMap<String, String>()
    /**
     * Back, mask and front lists hold the paths of saved bitmaps, not resource names.
     */
    private var backImages = arrayListOf<String>()
    private var maskImages = arrayListOf<String>()
    private var frontImages = arrayListOf<String>()
    /**
     * Set by a scale tag's factor attribute; 1.0 means the icon fills the whole mask square.
     */
    private var scale = 1.0f
    private val maskBitmapSize = 128
    private var maskBitmap: Bitmap? = null
    /**
     * Round-robin cursors for getBackImage and getFrontImage; they are not reset between pack
     * loads.
     */
    private var backIndex: Int = 0
    private var frontIndex: Int = 0
    /**
     * Filled by loadSupportedIconPacks; loadIconsFromPack removes an entry when it uses it.
     */
    private val iconPackParsers = ConcurrentHashMap<String, XmlPullParser>()

    private fun findXmlPullParserOrNull(packageName: String, packRes: Resources): XmlPullParser? {
        var parser: XmlPullParser? = null
        // getIdentifier returns 0 when the pack has no res/xml/appfilter, which sends the lookup
        // to the assets folder.
        val resId = packRes.getIdentifier("appfilter", "xml", packageName)
        if (resId > 0) parser = packRes.getXml(resId)
        if (parser == null) {
            try {
                val inputStream = packRes.assets.open("appfilter.xml")
                val factory = XmlPullParserFactory.newInstance()
                // Only the assets path builds its own parser; a parser from getXml is returned as
                // Resources provides it.
                factory.isNamespaceAware = true
                parser = factory.newPullParser()
                parser?.setInput(inputStream, "utf-8")
            } catch (e: IOException) {
                // A pack with neither the resource nor the asset yields null, so the caller does
                // not treat it as an icon pack.
                return null
            }
        }
        return parser
    }

    private fun generateMaskedIcon(app: AppInfo): String? = runCatching {
        // app.icon is a file path; a missing path or an undecodable file gives null and no mask.
        val originalIcon = app.icon?.let { BitmapFactory.decodeFile(it) }
        if (originalIcon == null) {
            return@runCatching null
        }
        // With scale 0.8 a 160 px icon becomes 128 px; above 1.0 it grows and is clipped by the
        // canvas.
        val bitmapToMask = Bitmap.createScaledBitmap(
            originalIcon,
            (originalIcon.width * scale).toInt(),
            (originalIcon.height * scale).toInt(),
            false
        )
        val maskIconBitmap = Bitmap.createBitmap(maskBitmapSize, maskBitmapSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(maskIconBitmap).apply {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
            // The scaled icon is centred in rect(scale), and the mask is then stretched over the
            // full 128 x 128 square.
            drawBitmap(bitmapToMask, rect(bitmapToMask), rect(scale), null)
            // DST_OUT clears icon pixels wherever the mask is opaque and keeps them where the mask
            // is transparent.
            drawBitmap(maskBitmap!!, rect(maskBitmap!!), rect(), paint)
            paint.xfermode = null
        }
        // The result of saveBitmap becomes the value; any exception in the block gives null after
        // it is logged.
        iconsHelper.saveBitmap(maskIconBitmap, "maskIcon.${app.packageName}.${app.activityName}")
    }.getOrNullAndLog()

    private fun getBackImage(): String? {
        if (backImages.size == 0) {
            return null
        }
        // The cursor moves forward before the read, so with three images the calls return indices
        // 1, 2, 0, 1 and so on, while with one image they always return index 0.
        if (++backIndex >= backImages.size) {
            backIndex = 0
        }
        return backImages[backIndex]
    }

    private fun getFrontImage(): String? {
        if (frontImages.size == 0) {
            return null
        }
        if (++frontIndex >= frontImages.size) {
            frontIndex = 0
        }
        return frontImages[frontIndex]
    }

    /**
     * "ComponentInfo{com.a.b/com.a.b.Main}" gives "com.a.b"; a '/' before '{' makes substring
     * throw, and the whole input is returned.
     */
    private fun getPackageNameFromComponent(componentInfo: String): String {
         val startIndex = componentInfo.indexOf("{")
        val endIndex = componentInfo.indexOf("/")

        return if (startIndex != -1 && endIndex != -1) {
            try {
                componentInfo.substring(startIndex + 1, endIndex)
            } catch (e: Exception) {
                Timber.e(e)
                componentInfo
            }
        } else {
            ""
        }
    }

    private fun isBitmapEmpty(bitmap: Bitmap, isMask: Boolean): Boolean {
        // Only a 20 x 20 grid of pixels is sampled
        val pixelCheckCount = 20
        // A 100 px wide bitmap gives a step of 5.0 and x values 0, 5 up to 95; a 10 px one gives a
        // step of 0.5, so each column is sampled twice.
        val horizontalStep = bitmap.width / pixelCheckCount.toFloat()
        val verticalStep = bitmap.height / pixelCheckCount.toFloat()

        // A normal image counts as non-empty once any sample is fully opaque; a mask counts as
        // non-empty once any sample is below full alpha, so a fully opaque mask is treated as
        // empty.
        val isPixelOpaque: (pixel: Int, isMask: Boolean) -> Boolean = { pixel, isMaskCheck ->
            val isOpaque = Color.alpha(pixel) == 255
            isOpaque && !isMaskCheck || !isOpaque && isMaskCheck
        }

        (0 until pixelCheckCount).forEach { xStep ->
            (0 until pixelCheckCount).forEach { yStep ->
                val x = (xStep * horizontalStep).toInt()
                val y = (yStep * verticalStep).toInt()
                val pixel = bitmap.getPixel(x, y)

                if (isPixelOpaque(pixel, isMask)) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Assigns the generated back, front and mask icons to all apps without a custom icon and saves them.
     */
    private suspend fun loadAutogenIcons() {
        // Runs on the secondary dispatcher; apps with any customIcon are skipped, including ones
        // set by an earlier pack.
        withContext(dispatchers.secondaryProvider) {
            appInfoManager.readAll().orEmpty()
                .filter { appInfo -> appInfo.customIcon == null } // exclude icon packs
                .forEach { appInfo ->
                    getBackImage()?.let { iconBack -> appInfo.customIconBack = iconBack }
                    // With no front images, customIconFront keeps whatever value it already had;
                    // the same holds for the back image.
                    getFrontImage()?.let { iconFront -> appInfo.customIconFront = iconFront }
                    // A mask is made only when the pack supplied one and the app has an icon path;
                    // otherwise customIconMask is left as it is.
                    if (maskBitmap != null && appInfo.icon != null) appInfo.customIconMask = generateMaskedIcon(appInfo)
                    // Each update is launched on the primary dispatcher and not awaited, so this
                    // function can return before the updates are stored.
                    viewModelScope.launch(dispatchers.primaryProvider) {
                        appInfoManager.update(appInfo)
                    }
                }
        }
    }

    private fun rect(): Rect = Rect(0, 0, maskBitmapSize, maskBitmapSize)

    private fun rect(scale: Float): Rect {
        // scale 0.8 gives p = (128 * 0.2 * 0.5).toInt() = 12, so Rect(12, 12, 116, 116); scale 1.2
        // gives p = -12, a rectangle larger than the canvas.
        val p = (maskBitmapSize * (1 - scale) * 0.5f).toInt()
        return Rect(p, p, maskBitmapSize - p, maskBitmapSize - p)
    }

    private fun rect(bitmap: Bitmap): Rect = Rect(0, 0, bitmap.width, bitmap.height)

    /**
     * Loads icons from the given icon pack and assigns them to the matching apps.
     */
    suspend fun loadIconsFromPack(iconPackageName: String): Boolean {
        val loaded = try {
            // The preference is written before the pack is validated, so it keeps the name even
            // when loading fails.
            prefs.iconPackName = iconPackageName
            mPackagesDrawables.clear()
            backImages.clear()
            frontImages.clear()
            maskImages.clear()
            maskBitmap = null
            scale = 1.0f
            // Throws NameNotFoundException for an uninstalled package, which is caught below and
            // gives false.
            val appResources = packageManager.getResourcesForApplication(iconPackageName)
            // Uses a parser cached by loadSupportedIconPacks only once; later calls open a
            // fresh parser from the pack.
            val parser = iconPackParsers.remove(iconPackageName) ?: findXmlPullParserOrNull(
                packageName = iconPackageName,
                packRes = packageManager.getResourcesForApplication(iconPackageName)
            )
            if (parser == null) {
                Timber.e("No XML pull parser found for $iconPackageName!")
                // This return leaves the function directly, so loadAutogenIcons is not reached on
                // this path.
                return false
            }
            // Storing 1.0 first means a pack without a scale tag does not keep the previous pack's
            // factor.
            prefs.iconPackScale = scale
            var drawableName: String?
            val availablePackages = appsInstalledHelper.launcherActivityInfoCache.map { launcherActivityInfo -> launcherActivityInfo.componentName.packageName }.toHashSet()
            // availablePackages holds the package names of launcher activities; items for any
            // other package are skipped.
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                var componentName = ""
                // parser.name is null for START_DOCUMENT and TEXT, and attributeCount is -1
                // outside START_TAG, so only start tags change any state.
                if (eventType == XmlPullParser.START_DOCUMENT ||
                    eventType == XmlPullParser.START_TAG ||
                    eventType == XmlPullParser.END_TAG ||
                    eventType == XmlPullParser.TEXT
                ) {
                    val name = parser.name
                    if ("iconback" == name || "iconupon" == name || "iconmask" == name) {
                        (0 until parser.attributeCount).forEach {
                            val resourceValue = parser.getAttributeValue(it)
                            iconPackHelper.loadBitmap(appResources, resourceValue, iconPackageName)?.also { bitmap ->
                                if (!isBitmapEmpty(bitmap, "iconmask" == name)) {
                                    iconsHelper.saveBitmap(bitmap, "iconPack.${iconPackageName}.${resourceValue}")?.also {
                                        when (name) {
                                            "iconback" -> backImages.add(it)
                                            "iconupon" -> frontImages.add(it)
                                            "iconmask" -> {
                                                // Each non-empty iconmask resource replaces
                                                // maskBitmap, so the last one parsed is used for
                                                // masking.
                                                maskBitmap = BitmapFactory.decodeFile(it)
                                                maskImages.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if ("scale" == name) {
                        if (parser.attributeCount > 0 && parser.getAttributeName(0) == "factor") {
                            // A factor that is not a number throws NumberFormatException, caught
                            // below as false, with the icons applied so far kept.
                            scale = parser.getAttributeValue(0).toFloat()
                            prefs.iconPackScale = scale
                        }
                    } else if ("item" == name) {
                        var drawable = ""
                        for (i in 0 until parser.attributeCount) {
                            if (parser.getAttributeName(i) == "component") {
                                componentName = getPackageNameFromComponent(parser.getAttributeValue(i))
                            } else if (parser.getAttributeName(i) == "drawable") {
                                drawable = parser.getAttributeValue(i)
                            }
                        }
                        // The first item for a package wins; a second item for another activity of
                        // that package is ignored.
                        if (componentName.length > 0 && availablePackages.contains(componentName) && drawable.length > 0 && !mPackagesDrawables.containsKey(componentName)) {
                            drawableName = drawable
                            mPackagesDrawables[componentName] = drawableName

                            val app = appInfoManager.readByPackageName(componentName)
                            if (app != null) {
                                iconPackHelper.loadBitmap(appResources, drawableName, iconPackageName)?.let {
                                    // drawableName becomes the saved path; if saving returns null,
                                    // the app is left unchanged but the package stays recorded.
                                    drawableName = iconsHelper.saveBitmap(it, "iconPack.${iconPackageName}.$drawableName")
                                    drawableName?.run {
                                        app.customIcon = this
                                        appInfoManager.update(app)
                                    }
                                }
                            }
                        }
                    }
                }
                // next() can throw XmlPullParserException or IOException, which end the load with
                // false.
                eventType = parser.next()
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            false
        } catch (e: XmlPullParserException) {
            Timber.e(e)
            false
        } catch (e: IOException) {
            Timber.e(e)
            false
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
        // The generated icons are refreshed whether or not the pack loaded
        loadAutogenIcons()
        return loaded
    }

    /**
     * Runs on the primary dispatcher and opens a parser for every launcher activity, so a package
     * with several activities is checked more than once.
     */
    suspend fun loadSupportedIconPacks(): Set<String> = withContext(dispatchers.primaryProvider) {
        // The cached parsers are kept for loadIconsFromPack, and a later entry for the same
        // package overwrites an earlier one.
        appsInstalledHelper.launcherActivityInfoCache
            .asSequence()
            .map { appInfo ->
                appInfo.applicationInfo.packageName to runCatching {
                    val appResources = packageManager.getResourcesForApplication(appInfo.applicationInfo.packageName)

                    findXmlPullParserOrNull(
                        packageName = appInfo.applicationInfo.packageName,
                        packRes = appResources
                    )
                }.getOrNullAndLog()
            }
            .filter { (_, parser) -> parser != null }
            .toList()
            .also { parsers -> parsers.forEach { (packageName, parser) -> iconPackParsers[packageName] = parser!! } }
            .map { (packageName, _) -> packageName }
            .toHashSet()
    }
}
