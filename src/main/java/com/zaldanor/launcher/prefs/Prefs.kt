/*
 * Exposes one shared SharedPreferences store as typed properties for launcher settings, onboarding
 * and tooltip flags, widget switches and purchase state. The store lives in the companion, so
 * initialize must run once before any property is touched, and every Prefs instance then reads and
 * writes the same data. Getters read directly with a fixed default. Setters write through the
 * androidx edit helper, which applies asynchronously. Lists and maps are kept as Gson JSON
 * strings, and custom themes as positional JsonArrays. asFlow turns the store's change listener
 * into a stream that hands back this Prefs on each change, so collectors re-read the properties
 * they need.
 */
package com.zaldanor.launcher.prefs

import android.app.Application
import android.content.SharedPreferences
import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.prefs.AppPreferences
import com.garberia.launcher.models.RemovedAppInfo
import com.garberia.launcher.values.Alignment
import com.zaldanor.launcher.prefs.extensions.asFlow
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Instances hold no settings of their own: every property goes through the companion's
 * preferences, so two instances built from different contexts still see identical values.
 */
class Prefs(
    @Deprecated("To be removed")
    val context: Context
) {


    /**
     * State shared by every instance: the bound store, the tablet flag used as one layout default,
     * and a single Gson used by the JSON helpers.
     */
    companion object {
        /**
         * Bound by either initialize overload; reading any property before that throws
         * UninitializedPropertyAccessException, because lateinit has no fallback value.
         */
        private lateinit var preferences: SharedPreferences

        /**
         * Only the Application overload of initialize sets this. Until it runs, reading
         * launcherListFullWidth throws IllegalStateException from the notNull delegate, even when
         * the store was already bound through the SharedPreferences overload.
         */
        private var isTablet by Delegates.notNull<Boolean>()

        /**
         * Used by getFromJsonString and putToJson; the custom theme methods further down build
         * their own Gson instances instead.
         */
        private val gson = Gson()

        // Parses the stored JSON string using the reified type of T
        private inline fun <reified T> SharedPreferences.getFromJsonString(key: String): T {
            // The anonymous TypeToken subclass keeps the full generic type, such as List<Int>,
            // which erasure would otherwise drop. When the key is absent, getString hands Gson
            // null, and the callers attach an elvis default for that case.
            return gson.fromJson<T>(
                this.getString(key, null),
                object: TypeToken<T>() {}.type
            )
        }

        /**
         * Serializes the value with the shared Gson and stores the text, so listOf(3, 7) is saved
         * as the string [3,7]. Like every other setter, the write is applied asynchronously.
         */
        private fun <T> SharedPreferences.putToJson(key: String, value: T) {
            this.edit{
                putString(key, gson.toJson(value))
            }
        }

        /**
         * Precondition for the whole class: call this before any property is read. The store is
         * bound only on the first call, so a later call never swaps it. The tablet flag and
         * AppPreferences.initialize are rerun on every call.
         */
        fun initialize(application: Application, isTablet: Boolean = false) {
            if (!::preferences.isInitialized) {
                initialize(
                    PreferenceManager.getDefaultSharedPreferences(application)
                )
            }
            // The Companion qualifier is needed because the isTablet parameter shadows the private
            // field of the same name.
            Companion.isTablet = isTablet
            AppPreferences.initialize(application, isTablet)
        }

        /**
         * Binds the given store directly and replaces any store bound earlier. It leaves isTablet
         * untouched, so callers using only this overload must not read launcherListFullWidth.
         */
        fun initialize(sharedPreferences: SharedPreferences) {
            preferences = sharedPreferences
            // AppPreferences (the app.* callers) reads and writes the same store
            AppPreferences.setSharedPreferences(sharedPreferences)
        }

        /**
         * commit = true writes synchronously and removes every key in the store. That includes
         * themes saved under their own names and anything AppPreferences wrote, because it was
         * handed the same store.
         */
        fun clear() {
            preferences.edit(commit = true) { clear() }
        }

        /**
         * The string values, not the constant names, are what is kept on disk, so changing a
         * string orphans the value saved under the old one. Each string must also stay tied to one
         * value type, because a SharedPreferences read of the wrong type throws
         * ClassCastException.
         */
        private const val DEVICE_LANGUAGE = "prefs.DEVICE_LANGUAGE"
        private const val ANDROID_LAST_VERSION = "_prefs.ANDROID_LAST_VERSION"
        private const val ANDROID_LAST_LANGUAGE = "_prefs.ANDROID_LAST_LANGUAGE"
        private const val APP_LAST_VERSION = "_prefs.APP_LAST_VERSION"
        private const val APPS_LAST_VERSION = "_prefs.APPS_LAST_VERSION"
        private const val WHATS_NEW_COMPLETE = "prefs.WHATS_NEW_COMPLETE"
        private const val WHATS_NEW_UPDATE = "prefs.WHATS_NEW_UPDATE"
        private const val NOTIFY_APPS = "_prefs.NOTIFY_APPS"
        private const val IS_RECENT_APPS_CLEARED = "prefs.IS_RECENT_APPS_CLEARED"
        private const val IS_RESET_FILTERS = "prefs.IS_RESET_FILTERS"
        private const val IS_AN_UPGRADE = "prefs.IS_AN_UPGRADE"
        private const val APPS_FILTER_MODE = "_prefs.APPS_FILTER_MODE"
        private const val NOTIFICATION_MODE = "_prefs.NOTIFICATION_MODE"
        private const val PREVIOUS_NOTIFICATION_MODE = "_prefs.PREVIOUS_NOTIFICATION_MODE"
        private const val HOME_SCREEN_APP_SIZE = "_prefs.HOME_SCREEN_APP_SIZE"
        private const val HOME_SCREEN_APP_NUMBER = "_prefs.HOME_SCREEN_APP_NUMBER"
        private const val ICON_PACK_NAME = "_prefs.ICON_PACK_NAME"
        private const val ICON_PACK_STYLE = "_prefs.ICON_PACK_STYLE"
        private const val ICON_PACK_SCALE = "_prefs.ICON_PACK_SCALE"
        private const val ICON_PACK_FRONT = "_prefs.ICON_PACK_FRONT"
        private const val ICON_PACK_BACK = "_prefs.ICON_PACK_BACK"
        private const val ICON_THEME_FILTER = "_prefs.ICON_THEME_FILTER"
        private const val ICON_THEME_COLOR_RED = "_prefs.ICON_THEME_COLOR_RED"
        private const val ICON_THEME_COLOR_GREEN = "_prefs.ICON_THEME_COLOR_GREEN"
        private const val ICON_THEME_COLOR_BLUE = "_prefs.ICON_THEME_COLOR_BLUE"
        private const val ALL_CUSTOM_THEMES = "_prefs.ALL_CUSTOM_THEMES"
        private const val CUSTOM_THEME = "_prefs.CUSTOM_THEME"
        private const val PRO_ENABLED = "_prefs.PRO_ENABLED"
        private const val PUSHDOWN_APPS = "_prefs.PUSHDOWN_APPS"
        private const val PUSHDOWN_HOMESTYLE = "_prefs.PUSHDOWN_HOMESTYLE"
        private const val PUSHDOWN_FOLDERS = "_prefs.PUSHDOWN_FOLDERS"
        private const val PUSHDOWN_THEMES = "_prefs.PUSHDOWN_THEMES"
        private const val PUSHDOWN_ICONS = "_prefs.PUSHDOWN_ICONS"
        private const val PUSHDOWN_HIDDEN = "_prefs.PUSHDOWN_HIDDEN"
        private const val PUSHDOWN_DIGITAL_HEALTH_SETTINGS =
            "_prefs.PUSHDOWN_DIGITAL_HEALTH_SETTINGS"
        private const val PUSHDOWN_HOMESCREEN_SETTINGS = "_prefs.PUSHDOWN_HOMESCREEN_SETTINGS"
        private const val PUSHDOWN_WIDGET_SETTINGS = "_prefs.PUSHDOWN_WIDGET_SETTINGS"
        private const val HIDE_SCREEN_APP_LIST = "prefs.HIDE_SCREEN_APP_LIST"
        private const val HIDE_SCREEN_NOTIFICATION = "_prefs.HIDE_SCREEN_NOTIFICATION"
        private const val IAP_HAS_PRO_PACK_1 = "_prefs.IAP_HAS_PRO_PACK_1"
        private const val NOTIFICATION_COMPATIBILITY_MODE_ENABLED =
            "prefs.NOTIFICATION_COMPATIBILITY_MODE_ENABLED"
        private const val GENERATE_HOMESCREEN_BITMAP = "_prefs.GENERATE_HOMESCREEN_BITMAP"
        private const val HIDE_DOTS = "prefs.HIDE_DOTS"
        private const val DOTS_DISMISSED = "prefs.DOTS_DISMISSED"
        private const val SHORTCUT_ICONS_ENABLED = "prefs.SHORTCUT_ICONS_ENABLED"
        private const val AUTO_ROTATE_SCREEN_ENABLED = "prefs.AUTO_ROTATE_SCREEN_ENABLE"
        private const val LAUNCHER_LIST_USE_FULL_WIDTH = "prefs.LAUNCHER_LIST_USE_FULL_WIDTH"
        private const val CUSTOM_ICON_BITMAPPING_ENABLED = "prefs.CUSTOM_ICON_BITMAPPING_ENABLED"
        private const val TIME_WIDGET_ENABLED = "prefs.TIME_WIDGET_ENABLED"
        private const val TIME_WIDGET_OVERRIDE_ENABLED = "prefs.TIME_WIDGET_OVERRIDE_ENABLED"
        private const val DATE_WIDGET_ENABLED = "prefs.DATE_WIDGET_ENABLED"
        private const val DATE_WIDGET_OVERRIDE_ENABLED = "prefs.DATE_WIDGET_OVERRIDE_ENABLED"
        private const val BATTERY_WIDGET_ENABLED = "prefs.BATTERY_WIDGET_ENABLED"
        private const val BATTERY_WIDGET_OVERRIDE_ENABLED =
            "prefs.BATTERY_WIDGET_OVERRIDE_ENABLED"
        private const val SCREEN_UNLOCKS_WIDGET_ENABLED = "prefs.SCREEN_UNLOCKS_WIDGET_ENABLED"
        private const val SCREEN_UNLOCKS_OVERRIDE_WIDGET_ENABLED =
            "prefs.SCREEN_UNLOCKS_WIDGET_OVERRIDE_ENABLED"
        private const val WEATHER_WIDGET_ENABLED = "prefs.WEATHER_WIDGET_ENABLED"
        private const val WEATHER_WIDGET_OVERRIDE_ENABLED =
            "prefs.WEATHER_WIDGET_OVERRIDE_ENABLED"
        private const val WEATHER_WIDGET_UNITS = "prefs.WEATHER_WIDGET_UNITS"
        private const val WEATHER_WIDGET_LOCATION = "prefs.WEATHER_WIDGET_LOCATION"
        private const val NUM_SET_DEFAULT_LAUNCHER_REQUESTS =
            "prefs.NUM_SET_DEFAULT_LAUNCHER_REQUESTS"
        private const val PHONE_APP_PACKAGE = "prefs.PHONE_APP_PACKAGE"
        private const val PHONE_APP_PACKAGE_ACTIVITY = "prefs.PHONE_APP_PACKAGE_ACTIVITY"
        private const val ENABLE_ADVANCED_SEARCH = "prefs.ENABLE_ADVANCED_SEARCH"
        private const val SETTING_FOLDER_APP_AZ_ENABLED = "prefs.SETTING_FOLDER_APP_AZ_ENABLED"
        private const val SETTING_APP_SEARCH_ENABLED = "prefs.SETTING_APP_SEARCH_ENABLED"
        private const val SETTING_HIDDEN_APP_SEARCH_ENABLED =
            "prefs.SETTING_HIDDEN_APP_SEARCH_ENABLED"
        private const val GET_STARTED = "prefs.GET_STARTED"
        private const val INTRO_ONBOARDING_STEP_ONE = "prefs.INTRO_ONBOARDING_STEP_ONE"
        private const val ONBOARDING_GUIDE_COMPLETE = "prefs.ONBOARDING_GUIDE_COMPLETE"
        private const val SAY_THANKS_INSTALL = "prefs.SAY_THANKS_INSTALL"
        private const val SAY_THANKS_UPDATE = "prefs.SAY_THANKS_UPDATE"
        private const val SAY_THANKS_COMPLETE = "prefs.SAY_THANKS_COMPLETE"
        private const val COACHMARK_ADD_APP = "prefs.COACHMARK_ADD_APP"
        private const val COACHMARK_REMOVE_APP = "prefs.COACHMARK_REMOVE_APP"
        private const val COACHMARK_HOLD = "prefs.COACHMARK_HOLD"
        private const val COACHMARK_DRAG_HOME = "prefs.COACHMARK_DRAG_HOME_"
        private const val COACHMARK_RECENT_APP = "prefs.COACHMARK_RECENT_APP"
        private const val COACHMARK_TOOLTIP_HIDDEN = "prefs.COACHMARK_TOOLTIP_HIDDEN"
        private const val COACHMARK_TOOLTIP_PINNED_SHOWN = "prefs.COACHMARK_TOOLTIP_PINNED_SHOWN"
        private const val COACHMARK_TOOLTIP_FOLDER_SHOWN = "prefs.COACHMARK_TOOLTIP_FOLDER_SHOWN"
        private const val COACHMARK_TOOLTIP_WALLPAPER_SHOWN = "prefs.COACHMARK_TOOLTIP_WALLPAPER_SHOWN"
        private const val COACHMARK_TOOLTIP_TEXT_COLOR_SHOWN = "prefs.COACHMARK_TOOLTIP_TEXT_COLOR_SHOWN"
        private const val HAS_SYNCED_PURCHASES = "prefs.HAS_SYNCED_PURCHASES"
        private const val HAS_BILLING_CONNECTED = "_prefs.HAS_BILLING_CONNECTED"
        private const val PINNED_APP_IDS = "prefs.PINNED_APP_IDS"
        private const val RECENT_APP_IDS = "prefs.RECENT_APP_IDS"
        private const val RECENT_APPS_COUNT = "prefs.RECENT_APPS_COUNT"
        private const val INSTALL_DATETIME = "prefs.INSTALL_DATETIME"
        private const val FOLDERS = "prefs.FOLDERS"
        private const val REMOVED_APP_FROM_HOME = "prefs.REMOVED_APP_FROM_HOME"
        private const val ALLOW_UNKNOWN_APP_FILTERING = "prefs.ALLOW_UNKNOWN_APP_FILTERING"
        private const val HOME_SCREEN_FONT_SELECTION_INDEX = "prefs.FONT_SELECTION_INDEX"
        private const val APPS_LIST_FONT_SELECTION_INDEX = "prefs.APPS_LIST_FONT_SELECTION_INDEX"
        private const val NOTIFICATIONS_FONT_SELECTION_INDEX = "prefs.NOTIFICATIONS_FONT_SELECTION_INDEX"
        private const val ADD_APPS_FIRST_TIME_PUSHDOWN = "prefs.ADD_APPS_FIRST_TIME_PUSHDOWN"
        private const val ADD_APPS_PUSHDOWN_AZ = "prefs.ADD_APPS_PUSHDOWN_AZ"
        private const val ADD_APPS_PUSHDOWN_SIZE = "prefs.ADD_APPS_PUSHDOWN_SIZE"
        private const val ADD_APPS_PUSHDOWN_RECENTS = "prefs.ADD_APPS_PUSHDOWN_RECENTS"
        private const val ADD_APPS_PUSHDOWN_INSTALL_DATE = "prefs.ADD_APPS_PUSHDOWN_INSTALL_DATE"
        private const val FILTER_NOTIFICATION_MODE_SHOWED = "prefs.FILTER_NOTIFICATION_MODE_SHOWED"
        private const val FILTER_NOTIFICATION_FIRST_MODAL = "prefs.FILTER_NOTIFICATION_FIRST_MODAL"
        private const val FILTER_NOTIFICATION_FIRST_EMPTY = "prefs.FILTER_NOTIFICATION_FIRST_EMPTY"
        private const val FILTER_NOTIFICATION_FIRST_EDITION_PUSHDOWN =
            "prefs.FILTER_NOTIFICATION_FIRST_EDITION_PUSHDOWN"
        private const val FILTER_NOTIFICATION_NO_PERFECT = "prefs.FILTER_NOTIFICATION_NO_PERFECT"
        private const val FILTER_NOTIFICATION_FAKE_SETTINGS =
            "prefs.FILTER_NOTIFICATION_FAKE_SETTINGS"
        private const val FILTER_NOTIFICATION_ONBOARDING = "prefs.FILTER_NOTIFICATION_ONBOARDING"
        private const val FILTER_NOTIFICATION_SETUP_COMPLETE =
            "prefs.FILTER_NOTIFICATION_SETUP_COMPLETE"
        private const val ALL_APPS_FIRST_MODAL = "prefs.ALL_APPS_FIRST_MODAL"
        private const val PLAY_STORE_SETTINGS = "prefs.PLAY_STORE_SETTINGS"
        private const val ALLOW_UNLOCKS_COUNTING = "prefs.ALLOW_UNLOCKS_COUNTING"
        private const val ALLOW_HIDDEN_APP_NOTIFICATIONS =
            "prefs.ALLOW_HIDDEN_APP_NOTIFICATIONS"
        private const val UNFILTERED_NOTIFICATION_SOUND_ENABLED =
            "prefs.UNFILTERED_NOTIFICATION_SOUND_ENABLED"
        private const val UNFILTERED_NOTIFICATION_VIBRATION_ENABLED =
            "prefs.UNFILTERED_NOTIFICATION_VIBRATION_ENABLED"
        private const val UNFILTERED_NOTIFICATION_OVERRIDE_HAPTICS_ENABLED =
            "prefs.UNFILTERED_NOTIFICATION_OVERRIDE_HAPTICS_ENABLED"
        private const val ANALYTICS_NOT_ALLOWED = "prefs.ANALYTICS_NOT_ALLOWED"
        private const val THEME_KEY = "prefs.THEME_KEY"
        private const val SHOW_HOME_APP_DEFAULT_BANNER = "_prefs.SHOW_HOME_APP_DEFAULT_BANNER"
        private const val HIDE_STATUS_BAR = "prefs.HIDE_STATUS_BAR"
        private const val SHOW_HOME_SCREEN_ANIMATION_ENABLED = "prefs.SHOW_HOME_SCREEN_ANIMATION_ENABLED"
        private const val IS_INCOGNITO_MODE = "prefs.IS_INCOGNITO_MODE"
        private const val LAUNCHER_SELECTION_SHOWED = "prefs.LAUNCHER_SELECTION_SHOWED"
        private const val LONG_PRESS_GESTURE_BEHAVIOR = "prefs.LONG_PRESS_GESTURE_BEHAVIOR"
        private const val DOUBLE_TAP_GESTURE_BEHAVIOR = "prefs.DOUBLE_TAP_GESTURE_BEHAVIOR"
        private const val SWIPE_DOWN_GESTURE_BEHAVIOR = "prefs.SWIPE_DOWN_GESTURE_BEHAVIOR"
        private const val SWIPE_UP_GESTURE_BEHAVIOR = "prefs.SWIPE_UP_GESTURE_BEHAVIOR"
        private const val SWIPE_PACKAGE = "prefs.SWIPE_PACKAGE"
        private const val NOTIFICATION_LISTENER_ENABLED = "prefs.NOTIFICATION_LISTENER_ENABLED"
        private const val PIN_PUSHDOWN_SHOWN = "_prefs.PIN_PUSHDOWN_SHOWN"
        private const val HOME_SETUP_PUSHDOWN_SHOWN = "_prefs.HOME_SETUP_PUSHDOWN_SHOWN"
        private const val ICON_PUSHDOWN_SHOWN = "_prefs.ICON_PUSHDOWN_SHOWN"
        private const val FOLDER_PUSHDOWN_SHOWN = "_prefs.FOLDER_PUSHDOWN_SHOWN"
        private const val MANAGE_APPS_PUSHDOWN_SHOWN = "_prefs.MANAGE_APPS_PUSHDOWN_SHOWN"
        private const val HIDE_PUSHDOWN_SHOWN = "_prefs.HIDE_PUSHDOWN_SHOWN"
        private const val THEME_PUSHDOWN_SHOWN = "_prefs.THEME_PUSHDOWN_SHOWN"
        private const val HOMESCREEN_ITEM_ALIGNMENT = "prefs.HOME_SCREEN_ITEM_ALIGNMENT"
        private const val PUSHDOWN_NOTIFICATION_FILTER = "_prefs.PUSHDOWN_NOTIFICATION_FILTER"
        private const val BOOT_CHANGED_DEVICE_WALLPAPER = "_prefs.BOOT_CHANGED_DEVICE_WALLPAPER"
        private const val SHOW_THEME_CHANGE_TOAST = "_prefs.SHOW_THEME_CHANGE_TOAST"
    }

    /**
     * Emits this same Prefs object once per changed key, with no initial value and no snapshot, so
     * a collector must read what it needs on each emission. Setting three different properties to
     * new values in a row produces three emissions.
     */
    fun asFlow(): Flow<Prefs> = preferences.asFlow().map { this }

    /**
     * Nullable, unlike the Int properties below that have fixed defaults, so callers must handle a
     * null result.
     */
    val appsFilterModeValue: Int?
        get() = preferences.getIntOrNull(APPS_FILTER_MODE)

    /**
     * A Kotlin var needs one type for both getter and setter, so a nullable read paired with a
     * non-null write is split into a property and this separate method.
     */
    fun setAppsFilterModeValue(mode: Int) {
        preferences.edit {
            putInt(APPS_FILTER_MODE, mode)
        }
    }

    /**
     * Stored independently of previousNotificationModeValue; nothing in this class copies one into
     * the other.
     */
    val notificationModeValue: Int?
        get() = preferences.getIntOrNull(NOTIFICATION_MODE)

    fun setNotificationModeValue(mode: Int) {
        preferences.edit {
            putInt(NOTIFICATION_MODE, mode)
        }
    }

    /**
     * Kept as its own key, so a caller switching modes has to write the outgoing mode here itself
     * before changing notificationModeValue.
     */
    val previousNotificationModeValue: Int?
        get() = preferences.getIntOrNull(PREVIOUS_NOTIFICATION_MODE)

    fun setPreviousNotificationModeValue(mode: Int) {
        preferences.edit {
            putInt(PREVIOUS_NOTIFICATION_MODE, mode)
        }
    }

    /**
     * The elvis turns the platform-nullable result into a non-null String. Because the default is
     * already empty, an absent key and a stored empty name read the same.
     */
    var iconPackName: String
        get() = preferences.getString(ICON_PACK_NAME, "") ?: ""
        set(value) = preferences.edit {
            putString(ICON_PACK_NAME, value)
        }

    var iconPackStyle: String
        get() = preferences.getString(ICON_PACK_STYLE, "") ?: ""
        set(value) = preferences.edit {
            putString(ICON_PACK_STYLE, value)
        }

    /**
     * Reads 1f when unset. The value is stored exactly as given, with no range check.
     */
    var iconPackScale: Float
        get() = preferences.getFloat(ICON_PACK_SCALE, 1f)
        set(value) = preferences.edit {
            putFloat(ICON_PACK_SCALE, value)
        }

    /**
     * Red, green and blue each default to 1f and are separate keys written in separate edits.
     * Changing a full color therefore takes three writes and fires three change notifications on
     * asFlow.
     */
    var iconThemeColorRed: Float
            get() = preferences.getFloat(ICON_THEME_COLOR_RED, 1f)
            set(value) = preferences.edit {
                putFloat(ICON_THEME_COLOR_RED, value)
            }

    var iconThemeColorGreen: Float
            get() = preferences.getFloat(ICON_THEME_COLOR_GREEN, 1f)
            set(value) = preferences.edit {
                putFloat(ICON_THEME_COLOR_GREEN, value)
            }

    var iconThemeColorBlue: Float
        get() = preferences.getFloat(ICON_THEME_COLOR_BLUE, 1f)
        set(value) = preferences.edit {
            putFloat(ICON_THEME_COLOR_BLUE, value)
        }

    var iconThemeFilter: Boolean
        get() = preferences.getBoolean(ICON_THEME_FILTER, false)
        set(value) = preferences.edit { putBoolean(ICON_THEME_FILTER, value) }

    /**
     * Free text in whatever format the writer supplied; an empty string means nothing was stored.
     */
    var installDateTime: String
        get() = preferences.getString(INSTALL_DATETIME, "") ?: ""
        set(value) = preferences.edit { putString(INSTALL_DATETIME, value) }

    /**
     * Reads empty until first written, as does androidLastLanguage below.
     */
    var androidLastVersion: String
        get() = preferences.getString(ANDROID_LAST_VERSION, "") ?: ""
        set(value) = preferences.edit { putString(ANDROID_LAST_VERSION, value) }

    var androidLastLanguage: String
        get() = preferences.getString(ANDROID_LAST_LANGUAGE, "") ?: ""
        set(value) = preferences.edit { putString(ANDROID_LAST_LANGUAGE, value) }

    /**
     * Reads 0 when never written, as appsLastVersion below does.
     */
    var appLastVersion: Int
        get() = preferences.getInt(APP_LAST_VERSION, 0)
        set(value) = preferences.edit { putInt(APP_LAST_VERSION, value) }

    var appsLastVersion: Int
        get() = preferences.getInt(APPS_LAST_VERSION, 0)
        set(value) = preferences.edit { putInt(APPS_LAST_VERSION, value) }

    /**
     * Derived on read: the stored flag counts only while whatsNewComplete is false. After setting
     * both to true this reads false, yet the stored flag stays true and shows again if
     * whatsNewComplete is later set back to false.
     */
    var whatsNewUpdate: Boolean
        get() = preferences.getBoolean(WHATS_NEW_UPDATE, false) && !whatsNewComplete
        set(value) = preferences.edit { putBoolean(WHATS_NEW_UPDATE, value) }

    var whatsNewComplete: Boolean
        get() = preferences.getBoolean(WHATS_NEW_COMPLETE, false)
        set(value) = preferences.edit { putBoolean(WHATS_NEW_COMPLETE, value) }

    var isRecentAppsCleared: Boolean
        get() = preferences.getBoolean(IS_RECENT_APPS_CLEARED, false)
        set(value) = preferences.edit { putBoolean(IS_RECENT_APPS_CLEARED, value) }

    var isResetFilters: Boolean
        get() = preferences.getBoolean(IS_RESET_FILTERS, false)
        set(value) = preferences.edit { putBoolean(IS_RESET_FILTERS, value) }

    var isAnUpgrade: Boolean
        get() = preferences.getBoolean(IS_AN_UPGRADE, false)
        set(value) = preferences.edit { putBoolean(IS_AN_UPGRADE, value) }

    /**
     * Defaults to 38, and homeScreenAppNumber defaults to 8. Neither setter clamps, so any Int
     * written is read back unchanged.
     */
    var homeScreenAppSize: Int
        get() = preferences.getInt(HOME_SCREEN_APP_SIZE, 38)
        set(value) = preferences.edit { putInt(HOME_SCREEN_APP_SIZE, value) }

    var homeScreenAppNumber: Int
        get() = preferences.getInt(HOME_SCREEN_APP_NUMBER, 8)
        set(value) = preferences.edit { putInt(HOME_SCREEN_APP_NUMBER, value) }

    /**
     * Each pushdown flag from here on is an independent key defaulting to false; no getter reads
     * another flag.
     */
    var pushDownApps: Boolean
        get() = preferences.getBoolean(PUSHDOWN_APPS, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_APPS, value) }

    var pushDownHomestyle: Boolean
        get() = preferences.getBoolean(PUSHDOWN_HOMESTYLE, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_HOMESTYLE, value) }

    var pushDownFolder: Boolean
        get() = preferences.getBoolean(PUSHDOWN_FOLDERS, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_FOLDERS, value) }

    var pushDownIcons: Boolean
        get() = preferences.getBoolean(PUSHDOWN_ICONS, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_ICONS, value) }

    var pushDownThemes: Boolean
        get() = preferences.getBoolean(PUSHDOWN_THEMES, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_THEMES, value) }

    var pushDownHidden: Boolean
        get() = preferences.getBoolean(PUSHDOWN_HIDDEN, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_HIDDEN, value) }

    /**
     * The property name, the constant name and the stored string all differ; only the stored
     * string has to stay fixed for saved values to survive.
     */
    var pushDownJalneZoSettings: Boolean
        get() = preferences.getBoolean(PUSHDOWN_DIGITAL_HEALTH_SETTINGS, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_DIGITAL_HEALTH_SETTINGS, value) }

    var pushDownHomescreenSettings: Boolean
        get() = preferences.getBoolean(PUSHDOWN_HOMESCREEN_SETTINGS, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_HOMESCREEN_SETTINGS, value) }

    var pushDownWidgetsSettings: Boolean
        get() = preferences.getBoolean(PUSHDOWN_WIDGET_SETTINGS, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_WIDGET_SETTINGS, value) }

    var pushDownNotificationFilter: Boolean
        get() = preferences.getBoolean(PUSHDOWN_NOTIFICATION_FILTER, false)
        set(value) = preferences.edit { putBoolean(PUSHDOWN_NOTIFICATION_FILTER, value) }

    /**
     * The pushdown shown flags default to false and are reset only by clear() or an explicit
     * write.
     */
    var pinPushdownShown: Boolean
        get() = preferences.getBoolean(PIN_PUSHDOWN_SHOWN, false)
        set(value) = preferences.edit { putBoolean(PIN_PUSHDOWN_SHOWN, value) }

    var folderPushdownShown: Boolean
        get() = preferences.getBoolean(FOLDER_PUSHDOWN_SHOWN, false)
        set(value) = preferences.edit { putBoolean(FOLDER_PUSHDOWN_SHOWN, value) }

    var manageAppsPushdownShown: Boolean
        get() = preferences.getBoolean(MANAGE_APPS_PUSHDOWN_SHOWN, false)
        set(value) = preferences.edit { putBoolean(MANAGE_APPS_PUSHDOWN_SHOWN, value) }

    var iconPushdownShown: Boolean
        get() = preferences.getBoolean(ICON_PUSHDOWN_SHOWN, false)
        set(value) = preferences.edit { putBoolean(ICON_PUSHDOWN_SHOWN, value) }

    var hidePushdownShown: Boolean
        get() = preferences.getBoolean(HIDE_PUSHDOWN_SHOWN, false)
        set(value) = preferences.edit { putBoolean(HIDE_PUSHDOWN_SHOWN, value) }

    var homeSetupPushdownShown: Boolean
        get() = preferences.getBoolean(HOME_SETUP_PUSHDOWN_SHOWN, false)
        set(value) = preferences.edit { putBoolean(HOME_SETUP_PUSHDOWN_SHOWN, value) }

    var themePushdownShown: Boolean
        get() = preferences.getBoolean(THEME_PUSHDOWN_SHOWN, false)
        set(value) = preferences.edit { putBoolean(THEME_PUSHDOWN_SHOWN, value) }

    var hideScreenAppList: Boolean
        get() = preferences.getBoolean(HIDE_SCREEN_APP_LIST, false)
        set(value) = preferences.edit { putBoolean(HIDE_SCREEN_APP_LIST, value) }

    var hideScreenNotification: Boolean
        get() = preferences.getBoolean(HIDE_SCREEN_NOTIFICATION, false)
        set(value) = preferences.edit { putBoolean(HIDE_SCREEN_NOTIFICATION, value) }

    /**
     * An Int rather than a Boolean, reading -1 when never written, so the unset state reads
     * differently from any value written as 0 or 1.
     */
    var hasProPack1: Int
        get() = preferences.getInt(IAP_HAS_PRO_PACK_1, -1)
        set(value) = preferences.edit { putInt(IAP_HAS_PRO_PACK_1, value) }

    var shouldHideStatusBars: Boolean
        get() = preferences.getBoolean(HIDE_STATUS_BAR, false)
        set(value) = preferences.edit { putBoolean(HIDE_STATUS_BAR, value) }

    var notificationCompatibilityMode: Boolean
        get() = preferences.getBoolean(NOTIFICATION_COMPATIBILITY_MODE_ENABLED, false)
        set(value) = preferences.edit { putBoolean(NOTIFICATION_COMPATIBILITY_MODE_ENABLED, value) }


    /**
     * Stored as a JSON array through putToJson, and an absent key falls back to an empty list. The
     * setter replaces the whole list, so adding an id means read, append, write: [3,7] plus 9 is
     * stored as [3,7,9].
     */
    @Deprecated("Use pinned property of AppInfo")
    var pinnedAppIds: List<Int>
        get() = preferences.getFromJsonString(PINNED_APP_IDS) ?: emptyList()
        set(value) =
            preferences.putToJson(PINNED_APP_IDS, value)

    /**
     * Same JSON storage as pinnedAppIds under its own key. JSON arrays keep their order, so the
     * list reads back in the order it was written.
     */
    @Deprecated("Will be replaced with AppInfo recents member")
    var recentAppIds: List<Int>
        get() = preferences.getFromJsonString(RECENT_APP_IDS) ?: emptyList()
        set(value) =
            preferences.putToJson(RECENT_APP_IDS, value)

    /**
     * Each call parses a fresh map from the stored JSON. Edits to the returned map are not saved
     * until it is passed to setRemovedAppFromHome.
     */
    fun getRemovedAppFromHome(): MutableMap<String, RemovedAppInfo> =
        preferences.getFromJsonString(REMOVED_APP_FROM_HOME) ?: mutableMapOf()

    /**
     * Overwrites the whole stored map. Gson serializes RemovedAppInfo by its field names, so
     * renaming those fields changes how maps saved earlier parse back.
     */
    fun setRemovedAppFromHome(value: Map<String, RemovedAppInfo>) =
        preferences.putToJson(REMOVED_APP_FROM_HOME, value)

    /**
     * Kept separately from recentAppIds; nothing in this class keeps the count and the list in
     * step.
     */
    var recentAppsCount: Int
        get() = preferences.getInt(RECENT_APPS_COUNT, 0)
        set(value) = preferences.edit { putInt(RECENT_APPS_COUNT, value) }

    /**
     * Raw text supplied by the caller, null when absent. Writing null removes the key, because
     * putString with null acts as remove.
     */
    var foldersString: String?
        get() = preferences.getString(FOLDERS, null)
        set(value) = preferences.edit { putString(FOLDERS, value) }

    var dotsDismissed: Boolean
        get() = preferences.getBoolean(DOTS_DISMISSED, false)
        set(value) = preferences.edit { putBoolean(DOTS_DISMISSED, value) }

    var hideDots: Boolean
        get() = preferences.getBoolean(HIDE_DOTS, false)
        set(value) = preferences.edit { putBoolean(HIDE_DOTS, value) }

    /**
     * Defaults to true, so shortcut icons are on until something explicitly writes false.
     */
    var shortcutIconsEnabled: Boolean
        get() = preferences.getBoolean(SHORTCUT_ICONS_ENABLED, true)
        set(value) = preferences.edit { putBoolean(SHORTCUT_ICONS_ENABLED, value) }

    /**
     * The default depends on the device flag given to initialize: true on phones and false on
     * tablets. Once a value is stored, it wins on both.
     */
    var launcherListFullWidth: Boolean
        get() = preferences.getBoolean(LAUNCHER_LIST_USE_FULL_WIDTH, !isTablet)
        set(value) = preferences.edit { putBoolean(LAUNCHER_LIST_USE_FULL_WIDTH, value) }

    var customIconBitmappingEnabled: Boolean
        get() = preferences.getBoolean(CUSTOM_ICON_BITMAPPING_ENABLED, false)
        set(value) = preferences.edit { putBoolean(CUSTOM_ICON_BITMAPPING_ENABLED, value) }

    /**
     * Each widget has an enabled key and an override key, read and written independently; no
     * getter here combines the two.
     */
    var timeWidgetEnabled: Boolean
        get() = preferences.getBoolean(TIME_WIDGET_ENABLED, false)
        set(value) = preferences.edit { putBoolean(TIME_WIDGET_ENABLED, value) }

    var timeWidgetOverrideEnabled: Boolean
        get() = preferences.getBoolean(TIME_WIDGET_OVERRIDE_ENABLED, false)
        set(value) = preferences.edit { putBoolean(TIME_WIDGET_OVERRIDE_ENABLED, value) }

    var dateWidgetEnabled: Boolean
        get() = preferences.getBoolean(DATE_WIDGET_ENABLED, false)
        set(value) = preferences.edit { putBoolean(DATE_WIDGET_ENABLED, value) }

    var dateWidgetOverrideEnabled: Boolean
        get() = preferences.getBoolean(DATE_WIDGET_OVERRIDE_ENABLED, false)
        set(value) = preferences.edit { putBoolean(DATE_WIDGET_OVERRIDE_ENABLED, value) }

    var batteryWidgetEnabled: Boolean
        get() = preferences.getBoolean(BATTERY_WIDGET_ENABLED, false)
        set(value) = preferences.edit { putBoolean(BATTERY_WIDGET_ENABLED, value) }

    var batteryWidgetOverrideEnabled: Boolean
        get() = preferences.getBoolean(BATTERY_WIDGET_OVERRIDE_ENABLED, false)
        set(value) = preferences.edit { putBoolean(BATTERY_WIDGET_OVERRIDE_ENABLED, value) }

    var screenUnlocksWidgetEnabled: Boolean
        get() = preferences.getBoolean(SCREEN_UNLOCKS_WIDGET_ENABLED, false)
        set(value) = preferences.edit { putBoolean(SCREEN_UNLOCKS_WIDGET_ENABLED, value) }

    var screenUnlocksWidgetOverrideEnabled: Boolean
        get() = preferences.getBoolean(SCREEN_UNLOCKS_OVERRIDE_WIDGET_ENABLED, false)
        set(value) = preferences.edit { putBoolean(SCREEN_UNLOCKS_OVERRIDE_WIDGET_ENABLED, value) }

    /**
     * Reads 0 when unset; the Int is stored as given.
     */
    var weatherTemperatureUnits: Int
        get() = preferences.getInt(WEATHER_WIDGET_UNITS, 0)
        set(value) = preferences.edit { putInt(WEATHER_WIDGET_UNITS, value) }

    /**
     * Null when unset, and assigning null removes the key.
     */
    var weatherLocation: String?
        get() = preferences.getString(WEATHER_WIDGET_LOCATION, null)
        set(value) = preferences.edit { putString(WEATHER_WIDGET_LOCATION, value) }

    var weatherWidgetEnabled: Boolean
        get() = preferences.getBoolean(WEATHER_WIDGET_ENABLED, false)
        set(value) = preferences.edit { putBoolean(WEATHER_WIDGET_ENABLED, value) }

    var weatherWidgetOverrideEnabled: Boolean
        get() = preferences.getBoolean(WEATHER_WIDGET_OVERRIDE_ENABLED, false)
        set(value) = preferences.edit { putBoolean(WEATHER_WIDGET_OVERRIDE_ENABLED, value) }

    /**
     * Packs a theme into a positional JsonArray: name, background, text, then the three gradient
     * ints if given, then imageUrl and imageOpacity if a url is given. The array length tells the
     * layouts apart: 3 is plain, 6 has a gradient, 5 has an image, and 8 has both. For example, no
     * gradient with an image at opacity 255 gives [name, background, text, url, 255]. imageOpacity
     * is dropped when imageUrl is null, and saving never adds the name to allCustomThemes.
     */
    @Deprecated("Will be removed when a data layer is implemented")
    fun saveCustomTheme(
        name: String, background: Int, text: Int,
        gradient: Triple<Int, Int, Int>? = null, imageUrl: String? = null,
        imageOpacity: Int = 255
    ) {
        val arr = JsonArray()
        arr.add(name)
        arr.add(background)
        arr.add(text)
        // Gradient slots come before the image slots, so with a gradient the url sits at index 6
        // instead of index 3.
        gradient?.let {
            arr.add(it.first)
            arr.add(it.second)
            arr.add(it.third)
        }
        // Opacity is written only together with a url, so when present it is always the last
        // element.
        imageUrl?.let {
            arr.add(it)
            arr.add(imageOpacity)
        }
        // The theme's own name is the key, so a later save under the same name replaces the array.
        // A name equal to one of the key strings above overwrites that setting with a string. The
        // array is read back with loadCustomThemes(name).
        preferences.edit { putString(name, Gson().toJson(arr)) }
    }

    /**
     * An absent key reads as "[]", which parses to an empty JsonArray. The contents are whatever
     * callers assign, and this class never adds or removes entries itself.
     */
    @Deprecated("Will be replaced with a real class")
    var allCustomThemes: JsonArray
        get() = Gson().fromJson(
            preferences.getString(ALL_CUSTOM_THEMES, "[]"),
            object : TypeToken<JsonArray>() {}.type
        )
        set(value) = preferences.edit { putString(ALL_CUSTOM_THEMES, Gson().toJson(value)) }

    /**
     * Reads the array that saveCustomTheme stored under name. An unknown name gives an empty array
     * through the "[]" default, so callers must check the size before indexing. With no argument
     * it reads the CUSTOM_THEME key.
     */
    @Deprecated("Will be replaced with a real class")
    fun loadCustomThemes(name: String = CUSTOM_THEME): JsonArray =
        Gson().fromJson(
            preferences.getString(name, "[]"),
            object : TypeToken<JsonArray>() {}.type
        )


    /**
     * Falls back to en when unset; the elvis only satisfies the platform-nullable return type.
     */
    var deviceLang: String
        get() = preferences.getString(DEVICE_LANGUAGE, "en") ?: "en"
        set(value) = preferences.edit { putString(DEVICE_LANGUAGE, value) }


    var generateHomescreenBitmap: Boolean
        get() = preferences.getBoolean(GENERATE_HOMESCREEN_BITMAP, false)
        set(value) = preferences.edit { putBoolean(GENERATE_HOMESCREEN_BITMAP, value) }


    var autoRotateScreenEnable: Boolean
        get() = preferences.getBoolean(AUTO_ROTATE_SCREEN_ENABLED, false)
        set(value) = preferences.edit { putBoolean(AUTO_ROTATE_SCREEN_ENABLED, value) }


    /**
     * Has no increment helper, so callers read the value, add one and write it back: a stored 2
     * becomes 3.
     */
    var setDefaultLauncherRequestCount: Int
        get() = preferences.getInt(NUM_SET_DEFAULT_LAUNCHER_REQUESTS, 0)
        set(value) = preferences.edit { putInt(NUM_SET_DEFAULT_LAUNCHER_REQUESTS, value) }


    /**
     * Falls back to the com.android.dialer package when unset, while phoneAppPackageActivity below
     * falls back to an empty string.
     */
    var phoneAppPackage: String
        get() = preferences.getString(PHONE_APP_PACKAGE, "com.android.dialer") ?: "com.android.dialer"
        set(value) = preferences.edit { putString(PHONE_APP_PACKAGE, value) }

    var phoneAppPackageActivity: String
        get() = preferences.getString(PHONE_APP_PACKAGE_ACTIVITY, "") ?: ""
        set(value) = preferences.edit { putString(PHONE_APP_PACKAGE_ACTIVITY, value) }


    /**
     * Advanced search, app search and hidden app search default to true, while folder A–Z ordering
     * defaults to false.
     */
    var enableAdvancedSearch: Boolean
        get() = preferences.getBoolean(ENABLE_ADVANCED_SEARCH, true)
        set(value) = preferences.edit { putBoolean(ENABLE_ADVANCED_SEARCH, value) }

    var folderAppAZEnabled: Boolean
        get() = preferences.getBoolean(SETTING_FOLDER_APP_AZ_ENABLED, false)
        set(value) = preferences.edit { putBoolean(SETTING_FOLDER_APP_AZ_ENABLED, value) }

    var appSearchSetting: Boolean
        get() = preferences.getBoolean(SETTING_APP_SEARCH_ENABLED, true)
        set(value) = preferences.edit { putBoolean(SETTING_APP_SEARCH_ENABLED, value) }

    var hiddenAppSearchEnabled: Boolean
        get() = preferences.getBoolean(SETTING_HIDDEN_APP_SEARCH_ENABLED, true)
        set(value) = preferences.edit { putBoolean(SETTING_HIDDEN_APP_SEARCH_ENABLED, value) }

    var getStarted: Boolean
        get() = preferences.getBoolean(GET_STARTED, false)
        set(value) = preferences.edit { putBoolean(GET_STARTED, value) }

    var introOnboardingStepOne: Boolean
        get() = preferences.getBoolean(INTRO_ONBOARDING_STEP_ONE, false)
        set(value) = preferences.edit { putBoolean(INTRO_ONBOARDING_STEP_ONE, value) }

    /**
     * Defaults to true, unlike the other onboarding flags, so it reads complete until something
     * writes false.
     */
    var onboardingGuideComplete: Boolean
        get() = preferences.getBoolean(ONBOARDING_GUIDE_COMPLETE, true)
        set(value) = preferences.edit { putBoolean(ONBOARDING_GUIDE_COMPLETE, value) }

    /**
     * Reads true if either the install flag or sayThanksComplete is stored as true: a stored
     * install false with complete true gives true. sayThanksUpdate below works the other way,
     * where completion forces false.
     */
    var sayThanksInstall: Boolean
        get() = preferences.getBoolean(SAY_THANKS_INSTALL, false) || sayThanksComplete
        set(value) = preferences.edit { putBoolean(SAY_THANKS_INSTALL, value) }

    /**
     * Reads true only when the update flag is stored true and sayThanksComplete is false.
     * Completion overrides it without changing the stored update flag.
     */
    var sayThanksUpdate: Boolean
        get() = preferences.getBoolean(SAY_THANKS_UPDATE, false) && !sayThanksComplete
        set(value) = preferences.edit { putBoolean(SAY_THANKS_UPDATE, value) }

    var sayThanksComplete: Boolean
        get() = preferences.getBoolean(SAY_THANKS_COMPLETE, false)
        set(value) = preferences.edit { putBoolean(SAY_THANKS_COMPLETE, value) }

    /**
     * The coach mark and tooltip flags from here on each default to false, are meant to be set
     * once shown, and are all reset by clear().
     */
    var coachMarkAddAppShowed: Boolean
        get() = preferences.getBoolean(COACHMARK_ADD_APP, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_ADD_APP, value) }

    var coachMarkRemoveAppShowed: Boolean
        get() = preferences.getBoolean(COACHMARK_REMOVE_APP, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_REMOVE_APP, value) }

    var coachMarkHoldShowed: Boolean
        get() = preferences.getBoolean(COACHMARK_HOLD, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_HOLD, value) }

    /**
     * Its stored string ends in an underscore, and the value lives under that exact string.
     */
    var coachMarkDragHomeShowed: Boolean
        get() = preferences.getBoolean(COACHMARK_DRAG_HOME, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_DRAG_HOME, value) }

    var coachMarkRecentAppShowed: Boolean
        get() = preferences.getBoolean(COACHMARK_RECENT_APP, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_RECENT_APP, value) }

    var coachMarkTooltipHidden: Boolean
        get() = preferences.getBoolean(COACHMARK_TOOLTIP_HIDDEN, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_TOOLTIP_HIDDEN, value) }

    var coachMarkTooltipPinnedShown: Boolean
        get() = preferences.getBoolean(COACHMARK_TOOLTIP_PINNED_SHOWN, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_TOOLTIP_PINNED_SHOWN, value) }

    var coachMarkTooltipFolderShown: Boolean
        get() = preferences.getBoolean(COACHMARK_TOOLTIP_FOLDER_SHOWN, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_TOOLTIP_FOLDER_SHOWN, value) }

    var coachMarkTooltipWallpaperShown: Boolean
        get() = preferences.getBoolean(COACHMARK_TOOLTIP_WALLPAPER_SHOWN, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_TOOLTIP_WALLPAPER_SHOWN, value) }

    var coachMarkTooltipTextColorrShown: Boolean
        get() = preferences.getBoolean(COACHMARK_TOOLTIP_TEXT_COLOR_SHOWN, false)
        set(value) = preferences.edit { putBoolean(COACHMARK_TOOLTIP_TEXT_COLOR_SHOWN, value) }

    var bootChangedDeviceWallpaper: Boolean
        get() = preferences.getBoolean(BOOT_CHANGED_DEVICE_WALLPAPER, false)
        set(value) = preferences.edit { putBoolean(BOOT_CHANGED_DEVICE_WALLPAPER, value) }

    var showThemeChangeToast: Boolean
        get() = preferences.getBoolean(SHOW_THEME_CHANGE_TOAST, false)
        set(value) = preferences.edit { putBoolean(SHOW_THEME_CHANGE_TOAST, value) }

    /**
     * Both purchase flags default to false and are separate keys, stored under different prefixes.
     */
    var hasSyncedPurchases: Boolean
        get() = preferences.getBoolean(HAS_SYNCED_PURCHASES, false)
        set(value) = preferences.edit { putBoolean(HAS_SYNCED_PURCHASES, value) }

    var hasBillingConnected: Boolean
        get() = preferences.getBoolean(HAS_BILLING_CONNECTED, false)
        set(value) = preferences.edit { putBoolean(HAS_BILLING_CONNECTED, value) }

    /**
     * The add-apps pushdown flags each default to false and are read independently of the other
     * pushdown flags above.
     */
    var addAppsFirstPushDownShowed: Boolean
        get() = preferences.getBoolean(ADD_APPS_FIRST_TIME_PUSHDOWN, false)
        set(value) = preferences.edit { putBoolean(ADD_APPS_FIRST_TIME_PUSHDOWN, value) }

    var addAppsPushDownShowedAZ: Boolean
        get() = preferences.getBoolean(ADD_APPS_PUSHDOWN_AZ, false)
        set(value) = preferences.edit { putBoolean(ADD_APPS_PUSHDOWN_AZ, value) }

    var addAppsPushDownShowedSize: Boolean
        get() = preferences.getBoolean(ADD_APPS_PUSHDOWN_SIZE, false)
        set(value) = preferences.edit { putBoolean(ADD_APPS_PUSHDOWN_SIZE, value) }

    var addAppsPushDownShowedRecents: Boolean
        get() = preferences.getBoolean(ADD_APPS_PUSHDOWN_RECENTS, false)
        set(value) = preferences.edit { putBoolean(ADD_APPS_PUSHDOWN_RECENTS, value) }

    var addAppsPushDownShowedInstallDate: Boolean
        get() = preferences.getBoolean(ADD_APPS_PUSHDOWN_INSTALL_DATE, false)
        set(value) = preferences.edit { putBoolean(ADD_APPS_PUSHDOWN_INSTALL_DATE, value) }

    var notificationModeSelectionShowed: Boolean
        get() = preferences.getBoolean(FILTER_NOTIFICATION_MODE_SHOWED, false)
        set(value) = preferences.edit { putBoolean(FILTER_NOTIFICATION_MODE_SHOWED, value) }

    var notificationFirstTopModalShowed: Boolean
        get() = preferences.getBoolean(FILTER_NOTIFICATION_FIRST_MODAL, false)
        set(value) = preferences.edit { putBoolean(FILTER_NOTIFICATION_FIRST_MODAL, value) }

    var notificationFirstEmptyShowed: Boolean
        get() = preferences.getBoolean(FILTER_NOTIFICATION_FIRST_EMPTY, false)
        set(value) = preferences.edit { putBoolean(FILTER_NOTIFICATION_FIRST_EMPTY, value) }

    /**
     * The notification filter flags from here on default to false and are set one at a time by
     * callers; no getter derives from another.
     */
    var notificationFirstEditionPushDownShowed: Boolean
        get() = preferences.getBoolean(FILTER_NOTIFICATION_FIRST_EDITION_PUSHDOWN, false)
        set(value) =
            preferences.edit { putBoolean(FILTER_NOTIFICATION_FIRST_EDITION_PUSHDOWN, value) }

    var notificationNotPerfectShowed: Boolean
        get() = preferences.getBoolean(FILTER_NOTIFICATION_NO_PERFECT, false)
        set(value) = preferences.edit { putBoolean(FILTER_NOTIFICATION_NO_PERFECT, value) }

    /**
     * Stored under its own key, separate from notificationOnboardingShowed, so setting one does
     * not change the other.
     */
    @Deprecated("This is a duplicate of notificationOnboardingShowed")
    var notificationFakeSettingsShowed: Boolean
        get() = preferences.getBoolean(FILTER_NOTIFICATION_FAKE_SETTINGS, false)
        set(value) =
            preferences.edit { putBoolean(FILTER_NOTIFICATION_FAKE_SETTINGS, value) }

    var notificationOnboardingShowed: Boolean
        get() = preferences.getBoolean(FILTER_NOTIFICATION_ONBOARDING, false)
        set(value) =
            preferences.edit { putBoolean(FILTER_NOTIFICATION_ONBOARDING, value) }

    /**
     * Set by callers only; no other flag in this class reads or clears it except clear().
     */
    var notificationSetupComplete: Boolean
        get() = preferences.getBoolean(FILTER_NOTIFICATION_SETUP_COMPLETE, false)
        set(value) =
            preferences.edit { putBoolean(FILTER_NOTIFICATION_SETUP_COMPLETE, value) }

    var allAppsFirstModalShowed: Boolean
        get() = preferences.getBoolean(ALL_APPS_FIRST_MODAL, false)
        set(value) = preferences.edit { putBoolean(ALL_APPS_FIRST_MODAL, value) }

    /**
     * Persisted as the enum's Int value rather than its name, defaulting to LEFT's value, and
     * fromValue maps the stored Int back. The Int values of Alignment must therefore stay the same
     * while data is stored.
     */
    var homescreenItemAlignment: Alignment
        get() = Alignment.fromValue(
            preferences.getInt(
                HOMESCREEN_ITEM_ALIGNMENT,
                Alignment.LEFT.value
            )
        )
        set(value) = preferences.edit { putInt(HOMESCREEN_ITEM_ALIGNMENT, value.value) }

    var launcherSelectionShowed: Boolean
        get() = preferences.getBoolean(LAUNCHER_SELECTION_SHOWED, false)
        set(value) = preferences.edit { putBoolean(LAUNCHER_SELECTION_SHOWED, value) }

    var allowUnlocksCounting: Boolean
        get() = preferences.getBoolean(ALLOW_UNLOCKS_COUNTING, false)
        set(value) = preferences.edit { putBoolean(ALLOW_UNLOCKS_COUNTING, value) }

    var allowHiddenAppNotifications: Boolean
        get() = preferences.getBoolean(ALLOW_HIDDEN_APP_NOTIFICATIONS, false)
        set(value) = preferences.edit { putBoolean(ALLOW_HIDDEN_APP_NOTIFICATIONS, value) }

    /**
     * Sound and vibration for unfiltered notifications default to true, while the haptics override
     * below defaults to false.
     */
    var unfilteredNotificationSoundEnabled: Boolean
        get() = preferences.getBoolean(UNFILTERED_NOTIFICATION_SOUND_ENABLED, true)
        set(value) = preferences.edit { putBoolean(UNFILTERED_NOTIFICATION_SOUND_ENABLED, value) }

    var unfilteredNotificationVibrationEnabled: Boolean
        get() = preferences.getBoolean(UNFILTERED_NOTIFICATION_VIBRATION_ENABLED, true)
        set(value) =
            preferences.edit { putBoolean(UNFILTERED_NOTIFICATION_VIBRATION_ENABLED, value) }

    var unfilteredNotificationOverrideHapticsEnabled: Boolean
        get() = preferences.getBoolean(UNFILTERED_NOTIFICATION_OVERRIDE_HAPTICS_ENABLED, false)
        set(value) =
            preferences.edit { putBoolean(UNFILTERED_NOTIFICATION_OVERRIDE_HAPTICS_ENABLED, value) }

    var privacyPolicyAnalyticsAllowed: Boolean
        get() = preferences.getBoolean(ANALYTICS_NOT_ALLOWED, true)
        set(value) = preferences.edit { putBoolean(ANALYTICS_NOT_ALLOWED, value) }

    /**
     * Null when unset, and assigning null removes the key.
     */
    var themeKeyString: String?
        get() = preferences.getString(THEME_KEY, null)
        set(key) = preferences.edit { putString(THEME_KEY, key) }

    /**
     * Defaults to true, so the banner shows until something writes false.
     */
    var showHomeAppDefaultBanner: Boolean
        get() = preferences.getBoolean(SHOW_HOME_APP_DEFAULT_BANNER, true)
        set(value) = preferences.edit { putBoolean(SHOW_HOME_APP_DEFAULT_BANNER, value) }

    var isIncognitoMode: Boolean
        get() = preferences.getBoolean(IS_INCOGNITO_MODE, false)
        set(value) = preferences.edit { putBoolean(IS_INCOGNITO_MODE, value) }

    /**
     * Each gesture stores an Int code. Long press, double tap and swipe down default to 0, while
     * swipe up defaults to 3.
     */
    var longPressGestureBehavior: Int
        get() = preferences.getInt(LONG_PRESS_GESTURE_BEHAVIOR, 0)
        set(value) = preferences.edit { putInt(LONG_PRESS_GESTURE_BEHAVIOR, value) }

    var doubleTapGestureBehavior: Int
        get() = preferences.getInt(DOUBLE_TAP_GESTURE_BEHAVIOR, 0)
        set(value) = preferences.edit { putInt(DOUBLE_TAP_GESTURE_BEHAVIOR, value) }

    var swipeDownGestureBehavior: Int
        get() = preferences.getInt(SWIPE_DOWN_GESTURE_BEHAVIOR, 0)
        set(value) = preferences.edit { putInt(SWIPE_DOWN_GESTURE_BEHAVIOR, value) }

    var swipeUpGestureBehavior: Int
        get() = preferences.getInt(SWIPE_UP_GESTURE_BEHAVIOR, 3)
        set(value) = preferences.edit { putInt(SWIPE_UP_GESTURE_BEHAVIOR, value) }

    /**
     * Reads empty when unset; the stored string is not checked against installed packages here.
     */
    var swipePackage: String
        get() = preferences.getString(SWIPE_PACKAGE, "") ?: ""
        set(value) = preferences.edit { putString(SWIPE_PACKAGE, value) }

    /**
     * All three font indexes default to 0 and are not bounds-checked here, so readers must cope
     * with an index beyond their list.
     */
    var homeScreenFontSelectionIndex: Int
        get() = preferences.getInt(HOME_SCREEN_FONT_SELECTION_INDEX, 0)
        set(value) = preferences.edit { putInt(HOME_SCREEN_FONT_SELECTION_INDEX, value) }

    var appsListFontSelectionIndex: Int
        get() = preferences.getInt(APPS_LIST_FONT_SELECTION_INDEX, 0)
        set(value) = preferences.edit { putInt(APPS_LIST_FONT_SELECTION_INDEX, value) }

    var notificationsFontSelectionIndex: Int
        get() = preferences.getInt(NOTIFICATIONS_FONT_SELECTION_INDEX, 0)
        set(value) = preferences.edit { putInt(NOTIFICATIONS_FONT_SELECTION_INDEX, value) }

    /**
     * Defaults to true, as notifyApps at the end does, while most flags in this class default to
     * false.
     */
    var allowUnknownAppFiltering: Boolean
        get() = preferences.getBoolean(ALLOW_UNKNOWN_APP_FILTERING, true)
        set(value) = preferences.edit { putBoolean(ALLOW_UNKNOWN_APP_FILTERING, value) }

    var showHomeScreenAnimationEnabled: Boolean
        get() = preferences.getBoolean(SHOW_HOME_SCREEN_ANIMATION_ENABLED, false)
        set(value) = preferences.edit { putBoolean(SHOW_HOME_SCREEN_ANIMATION_ENABLED, value) }

    var notificationListenerEnabled: Boolean
        get() = preferences.getBoolean(NOTIFICATION_LISTENER_ENABLED, false)
        set(value) = preferences.edit { putBoolean(NOTIFICATION_LISTENER_ENABLED, value) }

    var notifyApps: Boolean
        get() = preferences.getBoolean(NOTIFY_APPS, true)
        set(value) = preferences.edit { putBoolean(NOTIFY_APPS, value) }
}


private const val RAW_JSON_DEPRECATION = "Will be replaced with a real class"
