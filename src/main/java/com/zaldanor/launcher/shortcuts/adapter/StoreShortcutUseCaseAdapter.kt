/*
 * Turns a ShortcutData into an AppInfo entry and inserts it through appInfoManager, all on the IO
 * dispatcher. The icon bitmap is saved first under a random eight-digit name. The label is then
 * shortened and the shortcut type picked from the URI, and the result is whatever insert returns.
 */
package com.zaldanor.launcher.shortcuts.adapter

import com.garberia.launcher.AppInfoManager
import app.render.support.IconsHelper
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import com.zaldanor.launcher.shortcuts.model.ShortcutData
import com.zaldanor.launcher.shortcuts.usecase.StoreShortcutUseCase
import java.util.Date
import java.util.Optional
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val MAX_APP_LABEL_LENGTH = 25
/**
 * nextInt's bound is exclusive, so values run from 0 to 9,999,999 and always fit %08d; for
 * example, 42 becomes "00000042".
 */
private const val RANDOM_NUMBER_UPPER_BOUND = 10000000

class StoreShortcutUseCaseAdapter @Inject constructor(
    private val appInfoManager: AppInfoManager,
    private val iconsHelper: IconsHelper
) : StoreShortcutUseCase {

    /**
     * Only labels over 25 characters change: a 30-character label keeps its first 25 characters
     * plus "...", giving 28.
     */
    private fun getLongAppLabel(label: String?): String {
        return Optional.ofNullable(label)
            .filter { it.length > MAX_APP_LABEL_LENGTH }
            .map { it.substring(0, MAX_APP_LABEL_LENGTH) + "..." }
            .orElse(label)
    }

    override suspend fun storeShortcut(shortcutData: ShortcutData): Boolean = withContext(Dispatchers.IO) {
        // Destructuring follows ShortcutData's field order, so reordering its String fields would
        // swap these values without a type error.
        val (packageName, labelName, shortcutDataUri, iconImage) = shortcutData
        val random = Random()
        // Random zero-padded number used as the icon file name
        val label = String.format("%08d", random.nextInt(RANDOM_NUMBER_UPPER_BOUND))

        val icon = iconsHelper.saveBitmap(iconImage, label)

        val shortcutAppInfo = AppInfo(
            packageName = packageName,
            label = getLongAppLabel(labelName),
            icon = icon,
            customLabel = null,
            activityName = shortcutDataUri,
            installDate = Date().time,
            filter = true,
            shortcutType = if (shortcutDataUri.contains("http")) ShortcutType.BROWSER else ShortcutType.APP
        )

        return@withContext appInfoManager.insert(shortcutAppInfo)
    }
}
