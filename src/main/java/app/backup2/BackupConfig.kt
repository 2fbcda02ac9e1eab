/*
 * Defines the serializable backup document and the builder that fills it from preferences and app
 * lists. A caller creates BackupDataBuilder with a target directory and calls any of its set
 * methods in any order. Each set method reads its sources once and stores one section. build then
 * stamps the current date and turns every section that was not set into null. The nested data
 * classes are the section shapes that ConfigBackupStore writes to and reads from JSON, and the
 * ItemSelection objects decide which apps enter the notification filter's allowed list.
 */
package app.backup2

import android.content.SharedPreferences
import app.prefs.AppPreferences
import app.settings.Folder
import app.settings.HorizontalAlignment
import app.settings.NotificationFilterLevel
import app.backup2.BackupConfig.ItemSelection.BackupAppFilter
import app.backup2.BackupConfig.ItemSelection.BackupItemMapper
import app.storage.readFilterLevel
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.TemperatureUnits
import com.garberia.launcher.values.shortcuts.ShortcutType
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of a backup file. The date field is marked contextual, so encoding or decoding needs a Date
 * serializer registered in the Json instance's serializers module. Every section is nullable
 * because the builder leaves out sections that were never set.
 */
@Serializable
class BackupConfig(
    private val targetDirectory: String,
    @Contextual
    private val date: Date,
    val folders: List<FolderBackup>?,
    val notificationFilterSettings: NotificationFilterSettingsBackupData?,
    val generalSettings: HomeScreenSettingsBackup?,
    val homeScreenAppsData: HomeScreenAppsBackupData?,
    val pinnedAppsData: PinnedAppsBackupData?,
    val hiddenAppsData: HiddenAppsBackupData?,
    val homeScreenWidgetSettings: HomeScreenWidgetSettingsBackupData?,
    val gesturesSettings: GesturesBackupData?,
    val privacySettings: PrivacySettingsBackupData?,
    val appListSettings: AppListSettingsBackupData?,
    val backgroundThemesSettings: FontSettings?,
    val iconSettings: IconSettingsBackup?,
) {
    @Serializable
    data class BackgroundThemesSettingsBackupData(
        val appListWallpaperEnabled: Boolean,
        val homescreenWallpaperEnabled: Boolean,
        val useDefaultFont: Boolean,
        val currentFontPath: String?,
        val defaultFontPath: String,
        val backgroundDotsEnabled: Boolean,
    )

    @Serializable
    data class IconSettingsBackupData(
        val fontSize: Int,
        val iconSize: Int,
        val verticalPadding: Int,
        val neutralPadding: Boolean
    )

    /**
     * Snapshot of the notification filter preferences. allowedItems is null when the builder was
     * given an empty app list. It is an empty list when apps were given but none passed
     * BackupAppFilter.
     */
    @Serializable
    data class NotificationFilterSettingsBackupData(
        val filteredSoundEnabled: Boolean,
        val filteredVibrationEnabled: Boolean,
        val filteredHapticDisabled: Boolean,
        val showHiddenApps: Boolean,
        val showUnknownApps: Boolean,
        val showOnScreenNotifications: Boolean?,
        val pushdownSettingsOnBoarding: Boolean?,
        val showNotificationOnboarding: Boolean?,
        val setupComplete: Boolean?,
        val categoryOverrides: Map<String, String>?,
        val fontSelection: Int?,
        val priorityFilterMode: NotificationFilterLevel,
        val allowedItems: List<BackupItem>?,
    )

    /**
     * Weather location with two shapes, serialized polymorphically with a type value. Unspecified
     * has a fixed serial name, while Specified uses the default name, which kotlinx.serialization
     * derives from the fully qualified class name. Moving or renaming Specified therefore changes
     * what a file holds, and files written before the change would no longer decode to it.
     */
    @Serializable
    sealed interface LocationBackup {
        @Serializable
        @SerialName("com.garberia.launcher.backup.BackupConfig.LocationBackup.Unspecified")
        data object Unspecified : LocationBackup
        /**
         * Built by parseCoordinates. A part that does not parse becomes 0.0; the result does not
         * fall back to Unspecified.
         */
        @Serializable
        data class Specified(val lat: Double, val lon: Double) : LocationBackup
    }

    /**
     * Snapshot of the app list preferences, filled by setApplistSettings. The two search switches
     * are grouped into AppListSearchSetting.
     */
    @Serializable
    data class AppListSettingsBackupData(
        val hidescreenAppList: Boolean,
        val settingFolderAppAzEnabled: Boolean,
        val alwaysShowKeyboard: Boolean,
        val autoAppLaunchEnabled: Boolean,
        val enableAdvancedSearch: Boolean,
        val showFolderAppsInRecents: Boolean,
        val searchSetting: AppListSearchSetting,
        val selectionIndex: Int?,
        val appSize: Int?,
        val iconResize: Float?,
        val appListIconsEnabled: Boolean?,
    )

    /**
     * Battery widget section. When the field is absent from a decoded file, overrideAppId takes
     * its default of null, whereas setHomeScreenWidgetSettings writes -1 when no target app id is
     * stored.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.BatteryWidgetSettingsBackupData")
    data class BatteryWidgetSettingsBackupData(
        val isVisible: Boolean,
        val isOverrideEnabled: Boolean,
        val overrideAppId: Int? = null,
    )

    /**
     * Collects backup sections one setter at a time, and each setter returns the builder so calls
     * can be chained. Each section lives in a lateinit field, and a setter called twice keeps only
     * its last value. build checks each field's initialization instead of reading it, since
     * reading an unset lateinit field throws.
     */
    class BackupDataBuilder(private val targetDirectory: String) {

        private var timestampPattern: String? = null
        private lateinit var notificationFilterSettingsBackupData: NotificationFilterSettingsBackupData
        private lateinit var homeScreenAppsBackupData: HomeScreenAppsBackupData
        private lateinit var homeScreenSettings: HomeScreenSettingsBackup
        private lateinit var pinnedAppsBackupData: PinnedAppsBackupData
        private lateinit var hiddenAppsBackupData: HiddenAppsBackupData
        private lateinit var homeScreenWidgetSettingsBackupData: HomeScreenWidgetSettingsBackupData
        private lateinit var gesturesBackupData: GesturesBackupData
        private lateinit var privacySettingsBackupData: PrivacySettingsBackupData
        private lateinit var backgroundThemesSettingsBackupData: FontSettings
        private lateinit var iconSettingsBackupData: IconSettingsBackup
        private lateinit var backupFolders: List<FolderBackup>
        private lateinit var applistSettingsBackupData: AppListSettingsBackupData

        /**
         * Turns folders into FolderBackup entries by looking up each stored app id among the given
         * apps. Ids with no matching app are dropped from apps but kept in appInfoId, so the two
         * lists can differ in length. For example, a folder holding ids 10, 11 and 12 where only
         * 10 and 12 match gets an appInfoId of three ids and two app entries.
         */
        fun setBackupFolders(folders: List<Folder>, apps: List<AppInfo>): BackupDataBuilder {
            // Keys come from the same computeKey function that produced the folders' stored ids.
            // When two apps yield the same key, associateBy keeps the later one.
            val appInfoMap = apps.associateBy { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }

            val folderBackups = folders.map { folder ->
                val items = folder.appInfoIds.mapNotNull { appId ->
                    appInfoMap[appId]?.toAppEntry()
                }

                FolderBackup(
                    name = folder.name,
                    appInfoId = folder.appInfoIds,
                    apps = items
                )
            }
            this.backupFolders = folderBackups
            return this
        }

        /**
         * Reads only from prefs and replaces any earlier app list section.
         */
        fun setApplistSettings(prefs: AppPreferences): BackupDataBuilder {
            applistSettingsBackupData = AppListSettingsBackupData(
                hidescreenAppList = prefs.hideScreenAppList,
                settingFolderAppAzEnabled = prefs.settingFolderAppAzEnabled,
                alwaysShowKeyboard = prefs.alwaysShowKeyboard,
                autoAppLaunchEnabled = prefs.settingAutoAppLaunchEnabled,
                enableAdvancedSearch = prefs.enableAdvancedSearch,
                showFolderAppsInRecents = prefs.showFolderAppsInRecents,
                searchSetting = AppListSearchSetting(
                    searchHiddenApps = prefs.settingHiddenAppSearchEnabled,
                    searchLauncherApps = prefs.settingAppSearchEnabled,
                ),
                selectionIndex = prefs.appsListFontSelectionIndex,
                appSize = prefs.appListAppSize,
                iconResize = prefs.appListIconResize,
                appListIconsEnabled = prefs.settingAppListIconsEnabled,
            )

            return this
        }

        /**
         * Stores the given object as the section written under backgroundThemesSettings.
         */
        fun setBackgroundThemesSettings(backupData: FontSettings): BackupDataBuilder {
            this.backgroundThemesSettingsBackupData = backupData
            return this
        }

        // Sections that were never set are stored as null.
        fun build(): BackupConfig {
            // The date is taken when build runs, so a builder used for several builds stamps each
            // result with its own moment.
            val currentDate = Date()

            val currentTimeStamp = timestampPattern ?: timestampFormat.format(currentDate)

            return BackupConfig(
                targetDirectory = targetDirectory,
                date = currentDate,
                folders = if (::backupFolders.isInitialized) backupFolders else null,
                notificationFilterSettings = if (::notificationFilterSettingsBackupData.isInitialized) notificationFilterSettingsBackupData else null,
                generalSettings = if (::homeScreenSettings.isInitialized) homeScreenSettings else null,
                homeScreenAppsData = if (::homeScreenAppsBackupData.isInitialized) homeScreenAppsBackupData else null,
                pinnedAppsData = if (::pinnedAppsBackupData.isInitialized) pinnedAppsBackupData else null,
                hiddenAppsData = if (::hiddenAppsBackupData.isInitialized) hiddenAppsBackupData else null,
                homeScreenWidgetSettings = if (::homeScreenWidgetSettingsBackupData.isInitialized) homeScreenWidgetSettingsBackupData else null,
                gesturesSettings = if (::gesturesBackupData.isInitialized) gesturesBackupData else null,
                privacySettings = if (::privacySettingsBackupData.isInitialized) privacySettingsBackupData else null,
                appListSettings = if (::applistSettingsBackupData.isInitialized) applistSettingsBackupData else null,
                backgroundThemesSettings = if (::backgroundThemesSettingsBackupData.isInitialized) backgroundThemesSettingsBackupData else null,
                iconSettings = if (::iconSettingsBackupData.isInitialized) iconSettingsBackupData else null,
            )
        }

        /**
         * Parses the stored weather location as latitude and longitude separated by a comma. As a
         * member extension it can only be called inside the builder. A null location gives
         * Unspecified. Otherwise the text is split once at the first comma, and any part that does
         * not parse as a Double becomes 0.0. So "1.5,2.5" gives (1.5, 2.5), "abc" gives (0.0,
         * 0.0), and "1.5,2.5,3" gives (1.5, 0.0) because the second part is "2.5,3".
         */
        fun AppPreferences.parseCoordinates(): LocationBackup {
            val locationString = this.weatherWidgetLocation
                ?: return LocationBackup.Unspecified

            val parts = locationString
                .split(",", limit = 2)
            val latStr = parts[0]
            // getOrNull covers text with no comma, where split returns a single part.
            val lonStr = parts.getOrNull(1)

            return LocationBackup.Specified(
                latStr.toDoubleOrNull() ?: 0.0,
                lonStr?.toDoubleOrNull() ?: 0.0
            )
        }

        /**
         * Reads the notification filter preferences and builds the allowed items list from apps.
         * Each value is copied as read, with two exceptions. showOnScreenNotifications is the
         * negation of hideScreenNotification. The category override map has its keys and values
         * turned into strings with toString.
         */
        fun setNotificationFilterSettings(prefs: AppPreferences, apps: List<AppInfo>): BackupDataBuilder {

            val filteredSoundEnabled = prefs.unfilteredNotificationSoundEnabled
            val filteredVibrationEnabled = prefs.unfilteredNotificationVibrationEnabled
            val filteredHapticDisabled = prefs.unfilteredNotificationOverrideHapticsEnabled
            val showHiddenApps = prefs.allowHiddenAppNotifications
            val showUnknownApps = prefs.allowUnknownAppFiltering
            val showOnScreenNotifications = prefs.hideScreenNotification.not()
            val pushdownSettingsOnBoarding = prefs.pushdownNotificationFilter
            val showNotificationOnboarding = prefs.filterNotificationOnboarding
            val setUpComplete = prefs.filterNotificationSetupComplete
            val categoryOverrides = prefs.notificationCategoryOverrides.entries.associate { it.key.toString() to it.value.toString() }
            val selectionIndex = prefs.notificationsFontSelectionIndex
            val priorityMode = prefs.readFilterLevel()

            // Keeps only apps that BackupAppFilter accepts and maps them to BackupItem. takeIf
            // tests the input list, not the result: an empty apps list gives null, while a
            // non-empty list whose entries are all rejected gives an empty list.
            val matchedIdentifiers = (apps.asSequence().filter(BackupAppFilter::shouldBackUp)
                .map { BackupItemMapper.map(it) }.toList()
                ).takeIf { apps.isNotEmpty() }

            notificationFilterSettingsBackupData = NotificationFilterSettingsBackupData(
                filteredSoundEnabled = filteredSoundEnabled,
                filteredVibrationEnabled = filteredVibrationEnabled,
                filteredHapticDisabled = filteredHapticDisabled,
                showHiddenApps = showHiddenApps,
                showUnknownApps = showUnknownApps,
                showOnScreenNotifications = showOnScreenNotifications,
                pushdownSettingsOnBoarding = pushdownSettingsOnBoarding,
                showNotificationOnboarding = showNotificationOnboarding,
                categoryOverrides = categoryOverrides,
                fontSelection = selectionIndex,
                priorityFilterMode = priorityMode,
                allowedItems = matchedIdentifiers,
                setupComplete = setUpComplete,
            )

            return this
        }

        /**
         * Copies the home screen preferences into HomeScreenSettingsBackup. homeScreenAppSize and
         * appSizeInt are both read from prefs.homeScreenAppSize, so in a file written here they
         * hold the same value.
         */
        fun setHomeScreenSettings(
            prefs: AppPreferences,
        ): BackupDataBuilder {

            val horizontalAlignment = prefs.homeScreenItemAlignment
            val autoRotateScreen = prefs.autoRotateScreenEnable
            val showHomeScreenAnimationEnabled = prefs.showHomeScreenAnimationEnabled
            val shouldHideStatusBars = prefs.hideStatusBar
            val homeScreenAppSize = prefs.homeScreenAppSize
            val homescreenAppTextEnabled = prefs.homescreenAppTextEnabled
            val fontSelectionIndex = prefs.homeScreenFontSelectionIndex
            val homescreenAppIconsEnabled =  prefs.homescreenAppIconsEnabled
            val enableLegacyFolder = prefs.legacyHomescreenFolderAppLayoutEnabled
            val wallpaperParallaxEnabled = prefs.wallpaperParallaxEnabled
            val appSize = prefs.homeScreenAppSize
            val iconResize = prefs.homeScreenIconResize
            val itemPadding = prefs.homeScreenItemPadding

            homeScreenSettings = HomeScreenSettingsBackup(
                horizontalAlignment = horizontalAlignment,
                autoRotateScreen = autoRotateScreen,
                showHomeScreenAnimationEnabled = showHomeScreenAnimationEnabled,
                shouldHideStatusBars = shouldHideStatusBars,
                homeScreenAppSize = homeScreenAppSize,
                homeScreenAppTextEnabled = homescreenAppTextEnabled,
                fontSelection = fontSelectionIndex,
                homeScreenAppIconsEnabled = homescreenAppIconsEnabled,
                isLegacyAppFolderLayoutEnabled = enableLegacyFolder,
                wallpaperParallaxEnabled = wallpaperParallaxEnabled,
                appSizeInt = appSize,
                iconResize = iconResize,
                itemPadding = itemPadding,
            )

            return this
        }

        /**
         * Copies the five gesture behaviours as raw Int values, together with the three per-screen
         * gesture switches.
         */
        fun setGesturesBackupData(prefs: AppPreferences): BackupDataBuilder {

            val doubleTapGestureBehavior = prefs.doubleTapGestureBehavior
            val tripleTapGestureBehavior = prefs.tripleTapGestureBehavior
            val longPressGestureBehavior = prefs.longPressGestureBehavior
            val swipeDownGestureBehavior = prefs.swipeDownGestureBehavior
            val swipeUpGestureBehavior = prefs.swipeUpGestureBehavior
            val allowGesturesOnNotifications = prefs.allowGesturesOnNotifications
            val allowGesturesOnHomescreen = prefs.allowGesturesOnHomescreen
            val allowGesturesOnAppList = prefs.allowGesturesOnAppList

            gesturesBackupData = GesturesBackupData(
                doubleTapBehavior = doubleTapGestureBehavior,
                tripleTapBehavior = tripleTapGestureBehavior,
                longPressBehavior = longPressGestureBehavior,
                swipeDownBehavior = swipeDownGestureBehavior,
                swipeUpBehavior = swipeUpGestureBehavior,
                gestureOnNotificationFilter = allowGesturesOnNotifications,
                gestureOnHomeScreen = allowGesturesOnHomescreen,
                gestureOnAppList = allowGesturesOnAppList,
            )

            return this
        }

        /**
         * Copies the two consent flags as stored.
         */
        fun setPrivacySettings(prefs: AppPreferences): BackupDataBuilder {
            val analyticsAllowed = prefs.analyticsAllowed
            val crashlyticsAllowed = prefs.crashlyticsAllowed

            privacySettingsBackupData = PrivacySettingsBackupData(
                analyticsEnabled = analyticsAllowed,
                crashlyticsEnabled = crashlyticsAllowed,
            )

            return this
        }

        /**
         * This and the next two setters wrap the given lists as passed, keeping their order; the
         * caller decides which items are in them.
         */
        fun setHomeScreenApps(apps: List<HomeScreenItem>): BackupDataBuilder {
            homeScreenAppsBackupData = HomeScreenAppsBackupData(apps)
            return this
        }

        fun setPinnedApps(apps: List<HomeScreenItem.App>): BackupDataBuilder {
            pinnedAppsBackupData = PinnedAppsBackupData(apps)
            return this
        }

        fun setHiddenApps(apps: List<FolderSummary>): BackupDataBuilder {
            hiddenAppsBackupData = HiddenAppsBackupData(apps)
            return this
        }

        /**
         * Stores the icon settings object passed in; unlike the preference-based setters, it reads
         * nothing itself.
         */
        fun setIconSettings(backupData: IconSettingsBackup): BackupDataBuilder {
            iconSettingsBackupData = backupData
            return this
        }
        /**
         * Builds the settings of the five home screen widgets. Visibility and override flags come
         * from prefs. Each widget's override target app id is read from the separate
         * sharedPreferences under its own key, and -1 is stored when that key is absent.
         */
        fun setHomeScreenWidgetSettings(
            prefs: AppPreferences,
            sharedPreferences: SharedPreferences,
        ): BackupDataBuilder {

            // The weather unit is taken by index from TemperatureUnits.entries. An index that is
            // negative or past the end falls back to the first constant instead of throwing. The
            // location comes from parseCoordinates.
            homeScreenWidgetSettingsBackupData = HomeScreenWidgetSettingsBackupData(
                timeWidgetSettings = TimeWidgetSettingsBackupData(
                    isVisible = prefs.timeWidgetEnabled,
                    isOverrideEnabled = prefs.timeWidgetOverrideEnabled,
                    overrideAppId = sharedPreferences.getInt(
                        "TARGET_APP_ID_time_widget_target_app_id",
                        -1
                    )
                ),
                dateWidgetSettings = DateWidgetSettingsBackupData(
                    isVisible = prefs.dateWidgetEnabled,
                    isOverrideEnabled = prefs.dateWidgetOverrideEnabled,
                    overrideAppId = sharedPreferences.getInt(
                        "TARGET_APP_ID_date_widget_target_app_id",
                        -1
                    ),
                    formatSelectionIndex = prefs.dateWidgetFormatSelectionIndex,
                    customDateFormat = prefs.dateWidgetCustomDateFormat,
                    hasSetCustomDateFormat = prefs.dateWidgetHasSetCustomDateFormat,
                ),
                batteryWidgetSettings = BatteryWidgetSettingsBackupData(
                    isVisible = prefs.batteryWidgetEnabled,
                    isOverrideEnabled = prefs.batteryWidgetOverrideEnabled,
                    overrideAppId = sharedPreferences.getInt(
                        "TARGET_APP_ID_battery_widget_target_app_id",
                        -1
                    )
                ),
                screenUnlocksWidgetSettings = ScreenUnlocksWidgetSettingsBackupData(
                    isVisible = prefs.screenUnlocksWidgetEnabled,
                    isOverrideEnabled = prefs.screenUnlocksWidgetOverrideEnabled,
                    overrideAppId = sharedPreferences.getInt(
                        "TARGET_APP_ID_screen_unlocks_widget_target_app_id",
                        -1
                    ),
                    screenUnlockCounting = prefs.allowUnlocksCounting
                ),
                weatherWidgetSettings = WeatherWidgetSettingsBackupData(
                    isVisible = prefs.weatherWidgetEnabled,
                    isOverrideEnabled = prefs.weatherWidgetOverrideEnabled,
                    overrideAppId = sharedPreferences.getInt(
                        "TARGET_APP_ID_weather_widget_target_app_id",
                        -1
                    ),
                    temperatureUnits = TemperatureUnits.entries.getOrElse(prefs.weatherWidgetUnits) { TemperatureUnits.entries[0] },
                    location = prefs.parseCoordinates()
                )
            )

            return this
        }
    }

    /**
     * Gesture section. tripleTapBehavior has a default, so a decoded file without that field gets
     * 0, while the fields without defaults must be present.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.GesturesBackupData")
    data class GesturesBackupData(
        val doubleTapBehavior: Int,
        val tripleTapBehavior: Int = 0,
        val longPressBehavior: Int,
        val swipeDownBehavior: Int,
        val swipeUpBehavior: Int,
        val gestureOnNotificationFilter: Boolean,
        val gestureOnHomeScreen: Boolean,
        val gestureOnAppList: Boolean,
    )

    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.HiddenAppsBackupData")
    data class HiddenAppsBackupData(
        val apps: List<FolderSummary>,
    )

    // Home screen entries are either single apps or folders.
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenAppBackupData")
    sealed interface HomeScreenItem {

        /**
         * A single app or shortcut entry. When an App is stored through the HomeScreenItem type,
         * as in HomeScreenAppsBackupData, its serial name is written as the entry's type value.
         * This string and the one on Folder must therefore stay fixed for files written earlier to
         * decode. In PinnedAppsBackupData the list is typed as App and carries no type value.
         * shortcutType defaults to NONE when absent.
         */
        @Serializable
        @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenAppBackupData.App")
        data class App(
            override val packageName: String,
            override val activityName: String,
            override val uid: Int,
            override val displayName: String? = null,
            override val appLabel: String? = null,
            val shortcutType: ShortcutType = ShortcutType.NONE,
        ) : HomeScreenItem, AppReference

        /**
         * A folder entry, stored by its name only.
         */
        @Serializable
        @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenAppBackupData.Folder")
        data class Folder(
            val name: String,
        ) : HomeScreenItem
    }

    /**
     * orderedApps keeps the order of the list passed to setHomeScreenApps.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenAppsBackupData")
    data class HomeScreenAppsBackupData(
        val orderedApps: List<HomeScreenItem>,
    )

    @Serializable
    data class PinnedAppsBackupData(
        val orderedApps: List<HomeScreenItem.App>
    )

    /**
     * All five widget sections are required, and setHomeScreenWidgetSettings fills every one.
     */
    @Serializable
    @SerialName("com.garberia.launcher.backup.BackupConfig.HomeScreenWidgetSettingsBackupData")
    data class HomeScreenWidgetSettingsBackupData(
        val timeWidgetSettings: TimeWidgetSettingsBackupData,
        val dateWidgetSettings: DateWidgetSettingsBackupData,
        val batteryWidgetSettings: BatteryWidgetSettingsBackupData,
        val screenUnlocksWidgetSettings: ScreenUnlocksWidgetSettingsBackupData,
        val weatherWidgetSettings: WeatherWidgetSettingsBackupData
    )

    @Serializable
    data class TimeWidgetSettingsBackupData(
        val isVisible: Boolean,
        val isOverrideEnabled: Boolean,
        val overrideAppId: Int? = null,
    )

            /**
             * The format fields are nullable with null defaults, so a file without them decodes
             * with no format selection.
             */
            @Serializable
            data class DateWidgetSettingsBackupData(
        val isVisible:Boolean,
        val isOverrideEnabled:Boolean,
        val overrideAppId: Int? = null,
        val formatSelectionIndex: Int? = null,
        val customDateFormat: String? = null,
        val hasSetCustomDateFormat: Boolean? = null,
    )

    /**
     * screenUnlockCounting has no default and must be present in a decoded file.
     */
    @Serializable
    data class ScreenUnlocksWidgetSettingsBackupData(
        val isVisible: Boolean,
        val isOverrideEnabled: Boolean,
        val overrideAppId: Int? = null,
        val screenUnlockCounting: Boolean,
    )

    /**
     * location is the polymorphic LocationBackup, so its JSON carries a type value that selects
     * Unspecified or Specified.
     */
    @Serializable
    data class WeatherWidgetSettingsBackupData(
        val isVisible: Boolean,
        val isOverrideEnabled: Boolean,
        val overrideAppId: Int? = null,
        val temperatureUnits: TemperatureUnits,
        val location: LocationBackup
    )

    @Serializable
    data class HomeScreenSettingsBackup(
        val horizontalAlignment: HorizontalAlignment,
        val autoRotateScreen: Boolean,
        val showHomeScreenAnimationEnabled: Boolean,
        val shouldHideStatusBars: Boolean,
        val homeScreenAppSize: Int,
        val homeScreenAppTextEnabled: Boolean,
        val fontSelection: Int,
        val homeScreenAppIconsEnabled: Boolean,
        val isLegacyAppFolderLayoutEnabled: Boolean,
        val wallpaperParallaxEnabled: Boolean,
        val appSizeInt: Int,
        val iconResize: Float,
        val itemPadding: Int,
    )

    @Serializable
    data class PrivacySettingsBackupData(
        val analyticsEnabled: Boolean,
        val crashlyticsEnabled: Boolean,
    )

    /**
     * The current theme key with the values parsed from its stored colour array.
     */
    @Serializable
    data class FontSettings(
        val name: String,
        val style: Int,
        val weight: Int,
        val ligature: Int? = null,
        val spacing: Int? = null,
        val textScale: Int? = null,
    )

    @Serializable
    data class IconSettingsBackup(
        val isEnabled: Boolean,
        val iconStyleSize: Int,
        val forceAppIcons: Boolean,
        val recursiveSearch: Boolean,
        val iconPackPackage: String?,
        val iconPackLabel: String?,
    )

    /**
     * appInfoId keeps every id the folder held, while apps has entries only for ids that matched
     * an app in the list given to setBackupFolders.
     */
    @Serializable
    data class FolderBackup(
        val name: String,
        val appInfoId: List<Int>,
        val apps: List<AppBackupEntry>
    )

    @Serializable
    data class AppListSearchSetting(
        val searchHiddenApps: Boolean,
        val searchLauncherApps: Boolean
    )

    /**
     * App reference for the notification filter's allowed list. displayName is fixed to null, so
     * only appLabel carries a name.
     */
    @Serializable
    data class BackupItem(
        override val packageName: String,
        override val activityName: String,
        override val uid: Int,
        override val appLabel: String? = null,
    ) : AppReference {
        override val displayName: String? get() = null
    }

    /**
     * App reference with both names, produced by toFolderSummary and held in lists by
     * HiddenAppsBackupData.
     */
    @Serializable
    data class FolderSummary(
        override val packageName: String,
        override val activityName: String,
        override val uid: Int,
        override val appLabel: String? = null,
        override val displayName: String? = null,
    ) : AppReference

    /**
     * Made by toAppEntry. id is the computeKey value of the app's original activity name, while
     * activityName may hold a web address instead.
     */
    @Serializable
    data class AppBackupEntry(
        val id: String,
        override val packageName: String,
        override val activityName: String,
        override val uid: Int,
        override val displayName: String?,
        override val appLabel: String?,
        val shortcutType: ShortcutType,
    ) : AppReference

    @Serializable
    data class ShortcutBackup(
        val id: String,
        val packageName: String,
        val activityName: String,
        val uid: Long,
        val displayName: String?,
        val appLabel: String?,
        val shortcutType: ShortcutType,
    ) {
        @Serializable
        data class HiddenItemBackup(
            val packageName: String,
            val activityName: String,
            val uid: Int,
            val displayName: String?,
            val appLabel: String?,
            val shortcutType: ShortcutType,
        )
    }

    /**
     * Rules for which apps go into the notification filter's allowed list, and how each one is
     * stored.
     */
    object ItemSelection {
        object BackupItemMapper {
            fun map(info: AppInfo): BackupItem = info.toBackupItem()
        }

        object BackupAppFilter {
            /**
             * An app is backed up only when all three hold: its activityName is not "folder", its
             * shortcut type is NONE, and its filter flag is not set.
             */
            fun shouldBackUp(info: AppInfo): Boolean =
                info.activityName != "folder" && info.shortcutType == ShortcutType.NONE && !info.filter
        }
    }
}
