/*
 * Loads an icon pack's appfilter XML and turns it into per-app custom icons stored through
 * AppInfoManager. loadIconPack resets all per-pack state and walks the parser. Back, front and
 * mask bitmaps go into round-robin lists, and the first drawable for each installed package is
 * recorded so those apps can be written with a customIcon. It then calls applyIconsToApps. That
 * gives each stored app without a customIcon the next back and front icon and, when a mask was
 * loaded, a masked copy of its own icon built by createMaskedIcon. The pack's scale factor is
 * stored in preferences and sizes the app icon inside the 128-pixel canvas.
 */
package app.customitems

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.intents.ProviderHolder
import app.render.support.IconsHelper
import app.launcher.AppLauncher
import app.prefs.AppPreferences
import app.logging.Logger
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.helpers.IconPackHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser

/**
 * Handles loading and applying third-party icon packs.
 */
class IconPackManager(
    private val packageManager: PackageManager,
    private val appsInstalledHelper: AppLauncher,
    private val appInfoManager: AppInfoManager,
    private val prefs: AppPreferences,
    private val iconPackHelper: IconPackHelper,
    private val iconsHelper: IconsHelper,
    private val dispatchers: ProviderHolder
) {
    /**
     * Decoded from the last iconmask file saved during a load; while null, applyIconsToApps skips
     * masking, and createMaskedIcon depends on it being set.
     */
    private var maskBitmap: Bitmap? = null

    /**
     * Rotation cursors for backIcons and upIcons; loadIconPack does not reset them, so a new pack
     * continues from the old position.
     */
    private var backIndex: Int = 0
    private var upIndex: Int = 0

    /**
     * Package name to drawable for the current load; cleared at the start of each loadIconPack.
     */
    private val componentDrawables: HashMap<String, String> = HashMap()

    /**
     * Edge length in pixels of every masked icon canvas and the base for fullRect and scaledRect.
     */
    private val iconSize = 128
    private var backIcons: ArrayList<String> = ArrayList<String>()

    private var maskIcons: ArrayList<String> = ArrayList<String>()

    private var upIcons: ArrayList<String> = ArrayList<String>()

    /**
     * Stays 1.0 until a scale tag sets it; createMaskedIcon uses it both to resize the bitmap and
     * to compute scaledRect.
     */
    private var scale = 1.0f

    /**
     * Scales the app icon by the icon pack's scale factor, cuts the mask out of it and saves the result.
     */
    private fun createMaskedIcon(app: AppInfo): String? {
        try {
            // A null icon path or an undecodable file returns null, leaving the app without a mask
            // path.
            val bitmap = app.icon?.let { BitmapFactory.decodeFile(it) } ?: return null
            // Example: a 192-pixel icon with scale 0.8 becomes 153x153 here, then is drawn into
            // the scaled target rect.
            val appIcon = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt(),
                (bitmap.height * scale).toInt(),
                false
            )

            val newIcon = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newIcon)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // DST_OUT erases the already drawn app icon wherever the mask is opaque and keeps it
            // where the mask is transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

            // The app icon must be drawn before the mask; in the other order the mask would cut an
            // empty canvas and the icon would come out unmasked.
            canvas.drawBitmap(appIcon, bitmapRect(appIcon), scaledRect(scale), null)
            // applyIconsToApps checks maskBitmap before calling, and any exception here is caught
            // below.
            canvas.drawBitmap(maskBitmap!!, bitmapRect(maskBitmap!!), fullRect(), paint)
            paint.xfermode = null

            // Package and activity together form the file name, so apps sharing a package get
            // separate masked files.
            return iconsHelper.saveBitmap(newIcon, "maskIcon." + app.packageName + "." + app.activityName)
        } catch (e: Throwable) {
            // Any failure, including out-of-memory errors, yields null instead of stopping the
            // apply loop.
            return null
        }
    }

    /**
     * Advances before reading: with three icons and backIndex 0, successive calls give indices 1,
     * 2, 0. Returns null when the pack has no back icons.
     */
    private fun nextBackIcon(): String? {
        if (backIcons.size == 0) {
            return null
        }
        backIndex++
        if (backIndex >= backIcons.size) {
            backIndex = 0
        }

        return backIcons[backIndex]
    }

    /**
     * Same rotation over upIcons with its own cursor, so front and back icons advance
     * independently.
     */
    private fun nextUpIcon(): String? {
        if (upIcons.size == 0) {
            return null
        }
        upIndex++
        if (upIndex >= upIcons.size) {
            upIndex = 0
        }

        return upIcons[upIndex]
    }

    /**
     * Extracts the package from a string like "ComponentInfo{com.a/com.a.Main}", giving "com.a".
     * Without both a brace and a slash it returns an empty string, which the item check treats as
     * no match.
     */
    private fun parseComponentName(cname: String): String {
        val beginIndex = cname.indexOf("{", 0)
        val endIndex = cname.indexOf("/", 0)
        if ((beginIndex != -1) && (endIndex != -1)) {
            var cn = cname
            try {
                // If the slash comes before the brace, substring throws; the exception is logged
                // and the whole input is returned.
                cn = cname.substring(beginIndex + 1, endIndex)
            } catch (e: Exception) {
                Logger.e(e)
            }
            return cn
        } else {
            return ""
        }
    }

    /**
     * Samples a 20x20 grid of pixels and returns false as soon as a pixel's full opacity
     * differs from [shouldBeTransparent].
     */
    private fun matchesAlphaPattern(bitmap: Bitmap, shouldBeTransparent: Boolean): Boolean {
        val gridSize = 20
        val stepX = bitmap.width / gridSize.toFloat()
        val stepY = bitmap.height / gridSize.toFloat()

        for (i in 0 until gridSize) {
            for (j in 0 until gridSize) {
                // For a 128-pixel bitmap the step is 6.4, so sampled columns are 0, 6, 12 up to
                // 121, and getPixel stays in bounds.
                val pixelX = (i * stepX).toInt()
                val pixelY = (j * stepY).toInt()

                val pixelColor = bitmap.getPixel(pixelX, pixelY)

                // Only alpha exactly 255 sets this flag; partly transparent pixels leave it false.
                val isTransparent = Color.alpha(pixelColor) == 255

                if (isTransparent && !shouldBeTransparent) {
                    return false
                }

                if (!isTransparent && shouldBeTransparent) {
                    return false
                }
            }
        }

        // Every sampled pixel agreed with the expected state; loadIconPack drops bitmaps for which
        // this returns true.
        return true
    }

    /**
     * Applies the icon pack's back, front and mask icons to all apps that have no custom icon set.
     */
    private suspend fun applyIconsToApps() {
        // Reading and mask building run on the secondary dispatcher. Updates launched inside are
        // children of this scope, so withContext returns only after they finish.
        withContext(dispatchers.secondaryProvider) {
            // A null list from readAll ends the pass with no changes.
            val appInfos = appInfoManager.readAll() ?: return@withContext

            for (appInfo in appInfos) {
                if (appInfo.customIcon == null) {
                    // With back icons [a, b] and three apps, the apps get b, a, b, since the
                    // cursor advances before reading.
                    nextBackIcon()?.let { appInfo.customIconBack = it }
                    nextUpIcon()?.let { appInfo.customIconFront = it }

                    if (maskBitmap != null) {
                        appInfo.icon?.let {
                            // A failed mask build stores null, replacing any earlier mask path for
                            // the app.
                            appInfo.customIconMask = createMaskedIcon(appInfo)
                        }
                    }

                    // Each app's update runs in its own coroutine on the primary dispatcher.
                    launch(dispatchers.primaryProvider) {
                        appInfoManager.update(appInfo)
                    }
                }
            }
        }
    }

    private fun fullRect(): Rect {
        return Rect(0, 0, iconSize, iconSize)
    }

    private fun scaledRect(scale: Float): Rect {
        // Scale 0.8 gives offset 128 * 0.2 * 0.5 = 12, a rect from 12 to 116; scale 1.25 gives
        // -16, a rect from -16 to 144 whose overflow the canvas clips.
        val offset = (iconSize * (1 - scale) * 0.5f).toInt()
        return Rect(offset, offset, iconSize - offset, iconSize - offset)
    }

    private fun bitmapRect(bitmap: Bitmap): Rect {
        return Rect(0, 0, bitmap.width, bitmap.height)
    }

    /**
     * Returns false only when no appfilter parser can be obtained; otherwise it parses, writes
     * item icons, applies back, front and mask icons and returns true. Exceptions from
     * getResourcesForApplication propagate to the caller.
     */
    suspend fun loadIconPack(iconPack: IconPackApp): Boolean {
        val packName = iconPack.packageName
        // Each load starts from this pack's file alone, so a pack applied again after a reset, or
        // another pack, gets its own icons.
        componentDrawables.clear()
        backIcons.clear()
        upIcons.clear()
        maskIcons.clear()
        maskBitmap = null
        scale = 1.0f
        val appsToUpdate = ArrayList<AppInfo>()
        val packContext = packageManager.getResourcesForApplication(packName)
        val parser = AppFilterLoader.loadSafely(packContext, iconPack.appFilterResId)

        if (parser == null) {
            Logger.d("No XML pull parser found for $packName!")
            return false
        }
        // Storing the reset value before parsing means a pack without a scale tag leaves 1.0 in
        // preferences, not the previous pack's factor.
        prefs.iconPackScale = scale

        // use closes the parser wrapper whether parsing finishes or throws.
        parser.use { xmlParser ->
            val parserReader = xmlParser.parser
            var eventType = parserReader.eventType
            // Installed package names; item tags for other packages are skipped.
            val componentsToApply = appsInstalledHelper.getInstalledApps()
                .map { it.componentName.packageName }
                .toHashSet()

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT ||
                    eventType == XmlPullParser.START_TAG ||
                    eventType == XmlPullParser.END_TAG ||
                    eventType == XmlPullParser.TEXT
                ) {
                    // Each attribute value of these tags is a drawable name saved as its own file;
                    // <iconback img1="a" img2="b"/> adds two back icons.
                    if (parserReader.name == "iconback" ||
                        parserReader.name == "iconupon" ||
                        parserReader.name == "iconmask"
                    ) {
                        // attributeCount is -1 for END_TAG and TEXT events, so only the start tag
                        // of these elements enters the loop.
                        for (i in 0 until parserReader.attributeCount) {
                            val drawable = parserReader.getAttributeValue(i)
                            val iconBitmap = iconPackHelper.loadBitmap(
                                packContext,
                                drawable,
                                packName
                            )
                            if (iconBitmap != null) {
                                // Masks are checked against the transparent pattern and the other
                                // icons against the opaque one; a match discards the bitmap.
                                val icon =
                                    matchesAlphaPattern(iconBitmap, parserReader.name == "iconmask")
                                if (!icon) {
                                    val path = iconsHelper.saveBitmap(iconBitmap, "iconPack.$packName.$drawable")
                                    if (path != null) {
                                        when (parserReader.name) {
                                            "iconupon" -> upIcons.add(path)
                                            "iconmask" -> {
                                                // Each mask attribute replaces maskBitmap, so
                                                // createMaskedIcon uses the last mask saved.
                                                maskBitmap = BitmapFactory.decodeFile(path)
                                                maskIcons.add(path)
                                            }

                                            "iconback" -> backIcons.add(path)

                                            else -> {}
                                        }
                                    }
                                }
                            }
                        }
                    } else if (parserReader.name == "scale") {
                        // Only a first attribute named factor is read; a value that is not a float
                        // throws NumberFormatException out of loadIconPack.
                        if ((parserReader.attributeCount > 0) && (parserReader.getAttributeName(0) == "factor")) {
                            scale = parserReader.getAttributeValue(0).toFloat()
                            prefs.iconPackScale = scale
                        }
                    } else if (parserReader.name == "item") {
                        var drawable: String = ""
                        var componentName: String = ""
                        // Attribute order does not matter; a missing component or drawable stays
                        // empty and fails the check below.
                        for (i in 0 until parserReader.attributeCount) {
                            when {
                                parserReader.getAttributeName(i) == "component" -> {
                                    componentName = parseComponentName(parserReader.getAttributeValue(i))
                                }

                                parserReader.getAttributeName(i) == "drawable" -> {
                                    drawable = parserReader.getAttributeValue(i)
                                }

                                else -> {

                                }
                            }
                        }
                        // Match apps to installed app list
                        if (componentName.isNotEmpty() &&
                            componentsToApply.contains(componentName) &&
                            drawable.isNotEmpty()
                        ) {
                            // The first item for a package wins; later items naming the same
                            // package are ignored.
                            if (!componentDrawables.containsKey(componentName)) {
                                componentDrawables[componentName] = drawable
                                // Every stored app in this package gets the drawable, so several
                                // activities of one package share the same icon.
                                val apps = appInfoManager.readAll().orEmpty().filter { app ->
                                    app.packageName == componentName
                                }

                                for (app in apps) {
                                    // The bitmap is loaded and saved once per matching app, under
                                    // the same file name each time.
                                    val iconBitmap = iconPackHelper.loadBitmap(
                                        packContext,
                                        drawable,
                                        packName
                                    )
                                    if (iconBitmap != null) {
                                        val path = iconsHelper.saveBitmap(iconBitmap, "iconPack.$packName.$drawable")
                                        if (path != null) {
                                            // The copies are collected and written in one batch
                                            // after parsing.
                                            appsToUpdate.add(
                                                app.copy(
                                                    customIcon = path
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // next() returns only START_TAG, END_TAG, TEXT or END_DOCUMENT, so the listed
                    // types cover every event and the loop advances to the end.
                    eventType = parserReader.next()
                }
            }
        }

        if (appsToUpdate.isNotEmpty()) {
            appInfoManager.update(appsToUpdate)
        }

        // Runs after the batch write, so apps matched by item tags are already stored with a
        // customIcon when it reads the list.
        applyIconsToApps()

        return true
    }
}
