/*
 * Keeps the launcher's settings and one-time UI flags in a single Android SharedPreferences store,
 * and exposes each stored key as a typed property or as a getter and setter pair. All state lives
 * in the companion, so initialize or setSharedPreferences must run before any property is touched,
 * and every AppPreferences instance reads and writes the same store. Setters write through apply,
 * except setNotificationCategoryOverridesDefaults, which commits synchronously. Some setters clamp
 * their input: setting homeScreenIconResize to 2.5 stores 2.0, and setting folderAppScalingFactor
 * to 0.3 stores 0.5. A few getters combine two keys: sayThanksInstall also reads true once
 * sayThanksComplete is set, while sayThanksUpdate and whatsNewUpdate read false once their
 * complete flag is set. Structured values such as the category override maps, the theme arrays and
 * the app id lists are stored as JSON text through Gson and decoded again on every read.
 */
package app.prefs

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.zaldanor.launcher.prefs.extensions.asFlow
import com.zaldanor.launcher.prefs.getIntOrNull
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.settings.HorizontalAlignment

/**
 * Instances carry no fields of their own; every property goes to the companion's shared store, so
 * separate instances always agree on every value and creating more of them costs nothing beyond
 * the object.
 */
class AppPreferences {

  /**
   * Holds the one SharedPreferences reference, the tablet flag, a Gson instance and every key
   * string, shared by all instances for the life of the process.
   */
  companion object {
    /**
     * Because this is lateinit, any property read or write before initialize or
     * setSharedPreferences throws UninitializedPropertyAccessException; the !! at each use site
     * does not change that behaviour.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Whether the device is a tablet; set in [initialize].
     */
    private var isTablet: Boolean by Delegates.notNull()

    /**
     * Shared Gson used for the category override maps and the pinned and recent id lists; the
     * theme methods create their own Gson instead. Gson instances keep no per-call state, so one
     * instance can serve calls from any thread.
     */
    private val gson = Gson()

    /**
     * Loads the default shared preferences once and stores the tablet flag.
     */
    fun initialize(application: Application, isTablet: Boolean) {
      // The guard keeps whatever store is already present: if setSharedPreferences ran first, for
      // example to pass in a test double, initialize leaves it in place instead of loading the
      // default file.
      if (!::preferences.isInitialized) {
        // Loads the app's default preferences file, the same file androidx.preference screens use,
        // so a preference screen key that matches one of the strings below reads and writes the
        // same value.
        setSharedPreferences(PreferenceManager.getDefaultSharedPreferences(application))
      }
      // Runs on every call, unlike the store assignment above, so a later initialize can change
      // the tablet default. autoRotateScreenEnable and launcherListUseFullWidth evaluate isTablet
      // as their fallback argument even when a value is stored, so reading either one before this
      // line has run throws IllegalStateException from the notNull delegate.
      this.isTablet = isTablet
    }

    /**
     * Replaces the store unconditionally. Because the lateinit is then set, a later initialize
     * call will not replace it.
     */
    fun setSharedPreferences(sharedPreferences: SharedPreferences) {
      // No tablet flag is set here, so the two tablet-dependent getters still need initialize
      // before they are read.
      preferences = sharedPreferences
    }

    /**
     * The string in each constant is the key on disk. Changing a string makes existing installs
     * lose that setting, because the getter then falls back to its default. Renaming the constant
     * itself changes nothing that is stored.
     */
    private const val APP_LAST_VERSION = "_prefs.APP_LAST_VERSION"
    private const val APPS_LAST_VERSION = "_prefs.APPS_LAST_VERSION"
    private const val INSTALL_DATETIME = "prefs.INSTALL_DATETIME"
    /**
     * NOTIFY_APPS falls back to true, so with nothing stored the notice is on until false is
     * written.
     */
    private const val NOTIFY_APPS = "_prefs.NOTIFY_APPS"
    private const val DOTS_DISMISSED = "prefs.DOTS_DISMISSED"
    private const val COACHMARK_ADD_APP = "prefs.COACHMARK_ADD_APP"
    private const val COACHMARK_RECENT_APP = "prefs.COACHMARK_RECENT_APP"
    private const val COACHMARK_TOOLTIP_FOLDER_SHOWN = "prefs.COACHMARK_TOOLTIP_FOLDER_SHOWN"
    private const val COACHMARK_TOOLTIP_PINNED_SHOWN = "prefs.COACHMARK_TOOLTIP_PINNED_SHOWN"
    private const val COACHMARK_TOOLTIP_TEXT_COLOR_SHOWN = "prefs.COACHMARK_TOOLTIP_TEXT_COLOR_SHOWN"
    private const val COACHMARK_TOOLTIP_WALLPAPER_SHOWN = "prefs.COACHMARK_TOOLTIP_WALLPAPER_SHOWN"
    private const val INTRO_ONBOARDING_STEP_ONE = "prefs.INTRO_ONBOARDING_STEP_ONE"
    /**
     * FOLDERS holds a nullable string whose format is set by the callers of folders. Storing null
     * through putString removes the key, and the getter then returns null again.
     */
    private const val FOLDERS = "prefs.FOLDERS"
    private const val HIDE_DOTS = "prefs.HIDE_DOTS"
    private const val HOME_SCREEN_FONT_SELECTION_INDEX = "prefs.FONT_SELECTION_INDEX"
    private const val APPS_LIST_FONT_SELECTION_INDEX = "prefs.APPS_LIST_FONT_SELECTION_INDEX"
    private const val HIDE_SCREEN_NOTIFICATION = "_prefs.HIDE_SCREEN_NOTIFICATION"
    private const val HIDE_SCREEN_APP_LIST = "prefs.HIDE_SCREEN_APP_LIST"
    private const val ALLOW_UNKNOWN_APP_FILTERING = "prefs.ALLOW_UNKNOWN_APP_FILTERING"
    private const val ALLOW_HIDDEN_APP_NOTIFICATIONS = "prefs.ALLOW_HIDDEN_APP_NOTIFICATIONS"
    private const val FONT_SELECTION_INDEX = "prefs.FONT_SELECTION_INDEX"
    private const val ALWAYS_SHOW_KEYBOARD = "prefs.ALWAYS_SHOW_KEYBOARD"
    private const val ALLOW_UNLOCKS_COUNTING = "prefs.ALLOW_UNLOCKS_COUNTING"
    private const val ALLOW_GESTURES_ON_HOMESCREEN = "prefs.ALLOW_GESTURES_ON_HOMESCREEN"
    private const val ALLOW_GESTURES_ON_APP_LIST = "prefs.ALLOW_GESTURES_ON_APP_LIST"
    private const val ALLOW_GESTURES_ON_NOTIFICATIONS = "prefs.ALLOW_GESTURES_ON_NOTIFICATIONS"
    /**
     * RECENT_APPS_COUNT falls back to 0, and IS_RECENT_APPS_CLEARED falls back to false.
     */
    private const val RECENT_APPS_COUNT = "prefs.RECENT_APPS_COUNT"
    private const val IS_RECENT_APPS_CLEARED = "prefs.IS_RECENT_APPS_CLEARED"
    /**
     * sayThanksInstall ORs this key with SAY_THANKS_COMPLETE. With install stored false and
     * complete stored true, sayThanksInstall still reads true. Writing false to sayThanksInstall
     * therefore does not make it read false while complete is true.
     */
    private const val SAY_THANKS_INSTALL = "prefs.SAY_THANKS_INSTALL"
    /**
     * sayThanksUpdate ANDs this key with the negation of SAY_THANKS_COMPLETE. With update stored
     * true and complete true it reads false, and it reads true only when update is true and
     * complete is false. The setter always stores the raw value.
     */
    private const val SAY_THANKS_UPDATE = "prefs.SAY_THANKS_UPDATE"
    private const val SAY_THANKS_COMPLETE = "prefs.SAY_THANKS_COMPLETE"
    /**
     * Gesture behaviours are plain ints with no range check. Swipe up falls back to 3, while swipe
     * down, double tap, triple tap and long press fall back to 0.
     */
    private const val SWIPE_DOWN_GESTURE_BEHAVIOR = "prefs.SWIPE_DOWN_GESTURE_BEHAVIOR"
    private const val SWIPE_UP_GESTURE_BEHAVIOR = "prefs.SWIPE_UP_GESTURE_BEHAVIOR"
    private const val DOUBLE_TAP_GESTURE_BEHAVIOR = "prefs.DOUBLE_TAP_GESTURE_BEHAVIOR"
    private const val TRIPLE_TAP_GESTURE_BEHAVIOR = "prefs.TRIPLE_TAP_GESTURE_BEHAVIOR"
    private const val LONG_PRESS_GESTURE_BEHAVIOR = "prefs.LONG_PRESS_GESTURE_BEHAVIOR"
    /**
     * The phone package falls back to a fixed dialer package name, and the activity key falls back
     * to an empty string. Both getters use !! on getString, which is non-null here because a
     * non-null default is passed.
     */
    private const val PHONE_APP_PACKAGE = "prefs.PHONE_APP_PACKAGE"
    private const val PHONE_APP_PACKAGE_ACTIVITY = "prefs.PHONE_APP_PACKAGE_ACTIVITY"
    /**
     * HOME_SCREEN_APP_SIZE and APP_LIST_APP_SIZE both fall back to 38. HOME_SCREEN_APP_NUMBER
     * falls back to 8 and has only a getter in this class.
     */
    private const val HOME_SCREEN_APP_SIZE = "_prefs.HOME_SCREEN_APP_SIZE"
    private const val HOME_SCREEN_APP_NUMBER = "_prefs.HOME_SCREEN_APP_NUMBER"
    private const val APP_LIST_APP_SIZE = "_prefs.APP_LIST_APP_SIZE"
    /**
     * HOME_SCREEN_ICON_RESIZE and APP_LIST_ICON_RESIZE are clamped to 1..2 on write only. With
     * nothing stored they read 1. A write of 0.4 stores 1.0, and a write of 3 stores 2.0.
     */
    private const val HOME_SCREEN_ICON_RESIZE = "prefs.HOME_SCREEN_ICON_RESIZE"
    /**
     * Vertical spacing falls back to 4, as does HOME_SCREEN_ITEM_PADDING.
     */
    private const val HOME_SCREEN_VERTICAL_SPACING = "prefs.HOME_SCREEN_VERTICAL_SPACING"
    private const val APP_LIST_ICON_RESIZE = "_prefs.APP_LIST_ICON_RESIZE"
    private const val HOME_SCREEN_ITEM_PADDING = "prefs.HOME_SCREEN_ITEM_PADDING"
    /**
     * The alignment is stored as the int from HorizontalAlignment.value and read back through
     * HorizontalAlignment.fromIndex. When nothing is stored, it falls back to LEFT's int.
     */
    private const val HOME_SCREEN_ITEM_ALIGNMENT = "prefs.HOME_SCREEN_ITEM_ALIGNMENT"
    /**
     * App text labels fall back to on and app icons to off. Shortcut icons fall back to on.
     */
    private const val HOMESCREEN_APP_TEXT_ENABLED = "prefs.HOMESCREEN_APP_TEXT_ENABLED"
    private const val HOMESCREEN_APP_ICONS_ENABLED = "prefs.HOMESCREEN_APP_ICONS_ENABLED"
    private const val SHORTCUT_ICONS_ENABLED = "prefs.SHORTCUT_ICONS_ENABLED"
    private const val HIDE_STATUS_BAR = "prefs.HIDE_STATUS_BAR"
    private const val SHOW_HOME_SCREEN_ANIMATION_ENABLED = "prefs.SHOW_HOME_SCREEN_ANIMATION_ENABLED"
    private const val SHOW_FOLDER_APPS_IN_RECENTS = "prefs.SHOW_FOLDER_APPS_IN_RECENTS"
    private const val LEGACY_HOMESCREEN_FOLDER_APP_LAYOUT_ENABLED = "prefs.LEGACY_HOMESCREEN_FOLDER_APP_LAYOUT_ENABLED"
    /**
     * Each widget keeps an enabled key and an override key. All of them default to false, and the
     * getters never combine the two.
     */
    private const val SCREEN_UNLOCKS_WIDGET_ENABLED = "prefs.SCREEN_UNLOCKS_WIDGET_ENABLED"
    private const val SCREEN_UNLOCKS_WIDGET_OVERRIDE_ENABLED = "prefs.SCREEN_UNLOCKS_WIDGET_OVERRIDE_ENABLED"
    /**
     * The default-home banner falls back to true, so it shows until false is stored.
     */
    private const val SHOW_HOME_APP_DEFAULT_BANNER = "_prefs.SHOW_HOME_APP_DEFAULT_BANNER"
    /**
     * Hidden-app search, app list icons and app search fall back to true. Hiding home screen apps
     * from gesture search, folder A-Z sorting and auto launch fall back to false.
     */
    private const val SETTING_HIDDEN_APP_SEARCH_ENABLED = "prefs.SETTING_HIDDEN_APP_SEARCH_ENABLED"
    private const val SETTING_APP_LIST_ICONS_ENABLED = "prefs.SETTING_APP_LIST_ICONS_ENABLED"
    private const val SETTING_HIDE_HOME_SCREEN_APPS_FROM_GESTURE_SEARCH = "prefs.SETTING_HIDE_HOME_SCREEN_APPS_FROM_GESTURE_SEARCH"
    private const val SETTING_FOLDER_APP_AZ_ENABLED = "prefs.SETTING_FOLDER_APP_AZ_ENABLED"
    private const val SETTING_APP_SEARCH_ENABLED = "prefs.SETTING_APP_SEARCH_ENABLED"
    private const val SETTING_AUTO_APP_LAUNCH_ENABLED = "prefs.SETTING_AUTO_APP_LAUNCH_ENABLED"
    private const val HAS_BILLING_CONNECTED = "_prefs.HAS_BILLING_CONNECTED"
    /**
     * This key holds an int, not a boolean, and reads -1 when nothing has been stored.
     */
    private const val IAP_HAS_PRO_PACK_1 = "_prefs.IAP_HAS_PRO_PACK_1"
    private const val ANALYTICS_NOT_ALLOWED = "prefs.ANALYTICS_NOT_ALLOWED"
    private const val CRASHLYTICS_ALLOWED = "prefs.CRASHLYTICS_ALLOWED"
    /**
     * Auto-rotate falls back to isTablet, so with nothing stored it reads true on tablets and
     * false on phones.
     */
    private const val AUTO_ROTATE_SCREEN_ENABLE = "prefs.AUTO_ROTATE_SCREEN_ENABLE"
    private const val FORCE_APP_ICONS_ON_NOTIFICATIONS_SCREEN = "prefs.FORCE_APP_ICONS_ON_NOTIFICATIONS_SCREEN"
    private const val BATTERY_WIDGET_ENABLED = "prefs.BATTERY_WIDGET_ENABLED"
    private const val BATTERY_WIDGET_OVERRIDE_ENABLED = "prefs.BATTERY_WIDGET_OVERRIDE_ENABLED"
    private const val DATE_WIDGET_ENABLED = "prefs.DATE_WIDGET_ENABLED"
    /**
     * The date format index falls back to 0. The custom format string is nullable, and writing
     * null through putString removes it. The has-set flag is kept in a separate key and is not
     * derived from whether a custom format is present.
     */
    private const val DATE_WIDGET_FORMAT_SELECTION_INDEX = "prefs.DATE_WIDGET_FORMAT_SELECTION_INDEX"
    private const val DATE_WIDGET_CUSTOM_DATE_FORMAT = "prefs.DATE_WIDGET_CUSTOM_DATE_FORMAT"
    private const val DATE_WIDGET_HAS_SET_CUSTOM_DATE_FORMAT = "prefs.DATE_WIDGET_HAS_SET_CUSTOM_DATE_FORMAT"
    private const val DATE_WIDGET_OVERRIDE_ENABLED = "prefs.DATE_WIDGET_OVERRIDE_ENABLED"
    private const val TIME_WIDGET_ENABLED = "prefs.TIME_WIDGET_ENABLED"
    private const val TIME_WIDGET_OVERRIDE_ENABLED = "prefs.TIME_WIDGET_OVERRIDE_ENABLED"
    private const val WEATHER_WIDGET_ENABLED = "prefs.WEATHER_WIDGET_ENABLED"
    private const val WEATHER_WIDGET_OVERRIDE_ENABLED = "prefs.WEATHER_WIDGET_OVERRIDE_ENABLED"
    /**
     * The weather location is a nullable string, and the units fall back to 0.
     */
    private const val WEATHER_WIDGET_LOCATION = "prefs.WEATHER_WIDGET_LOCATION"
    private const val WEATHER_WIDGET_UNITS = "prefs.WEATHER_WIDGET_UNITS"
    /**
     * Full-width list falls back to !isTablet, which is the opposite of the auto-rotate default:
     * true on phones, false on tablets.
     */
    private const val LAUNCHER_LIST_USE_FULL_WIDTH = "prefs.LAUNCHER_LIST_USE_FULL_WIDTH"
    private const val DARK_SEARCH_FIELD_ENABLED = "prefs.DARK_SEARCH_FIELD_ENABLED"
    /**
     * The onboarding guide reads as complete (true) when nothing is stored.
     */
    private const val ONBOARDING_GUIDE_COMPLETE = "prefs.ONBOARDING_GUIDE_COMPLETE"
    /**
     * Both category override keys hold JSON object text. The overrides are written by Gson from a
     * map. The defaults are the raw string passed to setNotificationCategoryOverridesDefaults.
     */
    private const val NOTIFICATION_CATEGORY_OVERRIDES = "prefs.NOTIFICATION_CATEGORY_OVERRIDES"
    private const val NOTIFICATION_CATEGORY_OVERRIDES_DEFAULTS = "prefs.NOTIFICATION_CATEGORY_OVERRIDES_DEFAULTS"
    private const val NOTIFICATION_LISTENER_ENABLED = "prefs.NOTIFICATION_LISTENER_ENABLED"
    private const val FILTER_NOTIFICATION_SETUP_COMPLETE = "prefs.FILTER_NOTIFICATION_SETUP_COMPLETE"
    private const val FILTER_NOTIFICATION_ONBOARDING = "prefs.FILTER_NOTIFICATION_ONBOARDING"
    private const val FILTER_NOTIFICATION_FIRST_EDITION_PUSHDOWN = "prefs.FILTER_NOTIFICATION_FIRST_EDITION_PUSHDOWN"
    private const val FILTER_NOTIFICATION_FIRST_MODAL = "prefs.FILTER_NOTIFICATION_FIRST_MODAL"
    private const val FILTER_NOTIFICATION_FIRST_EMPTY = "prefs.FILTER_NOTIFICATION_FIRST_EMPTY"
    private const val FILTER_NOTIFICATION_NO_PERFECT = "prefs.FILTER_NOTIFICATION_NO_PERFECT"
    private const val FILTER_NOTIFICATION_FAKE_SETTINGS = "prefs.FILTER_NOTIFICATION_FAKE_SETTINGS"
    private const val FILTER_NOTIFICATION_MODE_SHOWED = "prefs.FILTER_NOTIFICATION_MODE_SHOWED"
    private const val UNFILTERED_NOTIFICATION_OVERRIDE_HAPTICS_ENABLED = "prefs.UNFILTERED_NOTIFICATION_OVERRIDE_HAPTICS_ENABLED"
    private const val UNFILTERED_NOTIFICATION_SOUND_ENABLED = "prefs.UNFILTERED_NOTIFICATION_SOUND_ENABLED"
    private const val UNFILTERED_NOTIFICATION_VIBRATION_ENABLED = "prefs.UNFILTERED_NOTIFICATION_VIBRATION_ENABLED"
    /**
     * These three mode keys are read through getIntOrNull, so the getters can tell a key that was
     * never written apart from a stored 0.
     */
    private const val APPS_FILTER_MODE = "_prefs.APPS_FILTER_MODE"
    private const val PREVIOUS_NOTIFICATION_MODE = "_prefs.PREVIOUS_NOTIFICATION_MODE"
    private const val NOTIFICATION_MODE = "_prefs.NOTIFICATION_MODE"
    private const val SWIPE_PACKAGE = "prefs.SWIPE_PACKAGE"
    private const val ADD_APPS_FIRST_TIME_PUSHDOWN = "prefs.ADD_APPS_FIRST_TIME_PUSHDOWN"
    private const val ADD_APPS_PUSHDOWN_INSTALL_DATE = "prefs.ADD_APPS_PUSHDOWN_INSTALL_DATE"
    private const val ADD_APPS_PUSHDOWN_RECENTS = "prefs.ADD_APPS_PUSHDOWN_RECENTS"
    private const val ADD_APPS_PUSHDOWN_AZ = "prefs.ADD_APPS_PUSHDOWN_AZ"
    private const val ADD_APPS_PUSHDOWN_SIZE = "prefs.ADD_APPS_PUSHDOWN_SIZE"
    private const val PUSHDOWN_FOLDERS = "_prefs.PUSHDOWN_FOLDERS"
    private const val PUSHDOWN_HIDDEN = "_prefs.PUSHDOWN_HIDDEN"
    private const val PUSHDOWN_NOTIFICATION_FILTER = "_prefs.PUSHDOWN_NOTIFICATION_FILTER"
    private const val PUSHDOWN_THEMES = "_prefs.PUSHDOWN_THEMES"
    private const val PUSHDOWN_WIDGET_SETTINGS = "_prefs.PUSHDOWN_WIDGET_SETTINGS"
    private const val GENERATE_HOMESCREEN_BITMAP = "_prefs.GENERATE_HOMESCREEN_BITMAP"
    private const val PUSHDOWN_HOMESTYLE = "_prefs.PUSHDOWN_HOMESTYLE"
    private const val PUSHDOWN_HOMESCREEN_SETTINGS = "_prefs.PUSHDOWN_HOMESCREEN_SETTINGS"
    private const val PUSHDOWN_ICONS = "_prefs.PUSHDOWN_ICONS"
    private const val ICON_PACK_LOADING = "_prefs.ICON_PACK_LOADING"
    /**
     * The icon pack preview scale and both offsets fall back to -1 rather than 0.
     */
    private const val ICON_PACK_PREVIEW_SCALE = "_prefs.ICON_PACK_PREVIEW_SCALE"
    private const val ICON_PACK_PREVIEW_OFFSET_X = "_prefs.ICON_PACK_PREVIEW_OFFSET_X"
    private const val ICON_PACK_PREVIEW_OFFSET_Y = "_prefs.ICON_PACK_PREVIEW_OFFSET_Y"
    private const val PUSHDOWN_DIGITAL_HEALTH_SETTINGS = "_prefs.PUSHDOWN_DIGITAL_HEALTH_SETTINGS"
    private const val ANDROID_LAST_LANGUAGE = "_prefs.ANDROID_LAST_LANGUAGE"
    private const val ANDROID_LAST_VERSION = "_prefs.ANDROID_LAST_VERSION"
    private const val DEVICE_LANGUAGE = "prefs.DEVICE_LANGUAGE"
    /**
     * Holds JSON array text. A missing key reads as an empty array.
     */
    private const val ALL_CUSTOM_THEMES = "_prefs.ALL_CUSTOM_THEMES"
    /**
     * THEME_KEY is nullable: null means nothing is stored, and writing null removes the key.
     */
    private const val THEME_KEY = "prefs.THEME_KEY"
    /**
     * PINNED_APP_IDS and RECENT_APP_IDS hold JSON arrays that Gson builds from the id lists,
     * replaced whole on each set.
     */
    private const val PINNED_APP_IDS = "prefs.PINNED_APP_IDS"
    private const val RECENT_APP_IDS = "prefs.RECENT_APP_IDS"
    /**
     * IS_AN_UPGRADE is only read in this class. GET_STARTED is read through getStarted and written
     * by setSetupFinished.
     */
    private const val IS_AN_UPGRADE = "prefs.IS_AN_UPGRADE"
    private const val IS_RESET_FILTERS = "prefs.IS_RESET_FILTERS"
    private const val IS_INCOGNITO_MODE = "prefs.IS_INCOGNITO_MODE"
    private const val GET_STARTED = "prefs.GET_STARTED"
    private const val ALL_APPS_FIRST_MODAL = "prefs.ALL_APPS_FIRST_MODAL"
    private const val HAS_SYNCED_PURCHASES = "prefs.HAS_SYNCED_PURCHASES"
    private const val GUIDED_TOUR_ELIGIBLE = "prefs.GUIDED_TOUR_ELIGIBLE"
    private const val GUIDED_TOUR_FINISHED = "prefs.GUIDED_TOUR_FINISHED"
    private const val GUIDED_TOUR_STEP_INDEX = "prefs.GUIDED_TOUR_STEP_INDEX"
    private const val FLOW_A_ONBOARDING_STATUS = "prefs.FLOW_A_ONBOARDING_STATUS"
    private const val FLOW_A_ONBOARDING_STEP_INDEX = "prefs.FLOW_A_ONBOARDING_STEP_INDEX"
    private const val NUM_SET_DEFAULT_LAUNCHER_REQUESTS = "prefs.NUM_SET_DEFAULT_LAUNCHER_REQUESTS"
    private const val ENABLE_ADVANCED_SEARCH = "prefs.ENABLE_ADVANCED_SEARCH"
    private const val DEBUG_FORCE_LOW_RAM_SNACKBAR = "prefs.DEBUG_FORCE_LOW_RAM_SNACKBAR"
    private const val NOTIFICATIONS_FONT_SELECTION_INDEX = "prefs.NOTIFICATIONS_FONT_SELECTION_INDEX"
    private const val ICON_PACK_RECURSIVE_SEARCH = "_prefs.ICON_PACK_RECURSIVE_SEARCH"
    private const val ICON_PACK_SCALE = "_prefs.ICON_PACK_SCALE"
    /**
     * Read by isHomeTipDismissed and written by setHomeTipHidden, so those two methods act as one
     * get and set pair.
     */
    private const val COACHMARK_TOOLTIP_HIDDEN = "prefs.COACHMARK_TOOLTIP_HIDDEN"
    /**
     * SHOULD_RESTART, IS_RESTORING and NOTIFICATIONS_SNOOZED are only read in this class, each
     * falling back to false.
     */
    private const val SHOULD_RESTART = "prefs.SHOULD_RESTART"
    private const val HOME_SHOWN = "prefs.HOME_SHOWN"
    private const val APPS_SYNC_STATE = "prefs.APPS_SYNC_STATE"
    private const val IS_RESTORING = "prefs.IS_RESTORING"
    private const val NOTIFICATIONS_SNOOZED = "prefs.NOTIFICATIONS_SNOOZED"
    /**
     * APP_LAUNCH_COUNT and APPS_SYNC_STATE are ints that fall back to 0, each with a plain read
     * method and a plain write method.
     */
    private const val APP_LAUNCH_COUNT = "prefs.APP_LAUNCH_COUNT"
    private const val ICON_PACK_STYLE = "_prefs.ICON_PACK_STYLE"
    /**
     * ICON_PACK_PREVIOUS_STYLE falls back to the current ICON_PACK_STYLE value. If only the
     * current style "x" is stored, the previous style also reads "x".
     */
    private const val ICON_PACK_PREVIOUS_STYLE = "_prefs.ICON_PACK_PREVIOUS_STYLE"
    private const val ICON_PACK_NAME = "_prefs.ICON_PACK_NAME"
    /**
     * The three colour channel keys each fall back to 1 and are stored without clamping.
     */
    private const val ICON_THEME_COLOR_BLUE = "_prefs.ICON_THEME_COLOR_BLUE"
    private const val ICON_THEME_COLOR_GREEN = "_prefs.ICON_THEME_COLOR_GREEN"
    private const val ICON_THEME_COLOR_RED = "_prefs.ICON_THEME_COLOR_RED"
    private const val ICON_THEME_FILTER = "_prefs.ICON_THEME_FILTER"
    private const val WALLPAPER_PARALLAX_ENABLED = "prefs.WALLPAPER_PARALLAX_ENABLED"
    /**
     * whatsNewUpdate ANDs WHATS_NEW_UPDATE with the negation of WHATS_NEW_COMPLETE. Update stored
     * true with complete false reads true; once complete is true it reads false, whatever the
     * update key holds.
     */
    private const val WHATS_NEW_COMPLETE = "prefs.WHATS_NEW_COMPLETE"
    private const val WHATS_NEW_UPDATE = "prefs.WHATS_NEW_UPDATE"
    private const val FOLDER_ANIMATIONS_ENABLED = "prefs.FOLDER_ANIMATIONS_ENABLED"
    /**
     * The folderAppScalingFactor setter clamps this value to 0.5..1, so writing 1.4 stores 1.0.
     * With nothing stored it reads 0.7.
     */
    private const val FOLDER_APP_SCALING_FACTOR = "prefs.FOLDER_APP_SCALING_FACTOR"
  }

  /**
   * Emits these preferences each time the underlying shared preferences flow emits.
   */
  val preferencesFlow: Flow<AppPreferences>
    get() = preferences!!.asFlow()
      .map { this }


  /**
   * The version of the app that was last running.
   */
  var appLastVersion: Int
    get() = preferences!!.getInt(Companion.APP_LAST_VERSION, 0)
    set(value) = preferences!!.edit().putInt(Companion.APP_LAST_VERSION, value).apply()

  /**
   * The last stored apps version.
   */
  var appsLastVersion: Int
    get() = preferences!!.getInt(Companion.APPS_LAST_VERSION, 0)
    set(value) = preferences!!.edit().putInt(Companion.APPS_LAST_VERSION, value).apply()

  /**
   * Date time of this installation of the app.
   */
  var installDatetime: String
    get() = preferences!!.getString(Companion.INSTALL_DATETIME, "")!!
    set(value) = preferences!!.edit().putString(Companion.INSTALL_DATETIME, value).apply()

  /**
   * If true, notifies user of notification access requirement.
   */
  var notifyApps: Boolean
    get() = preferences!!.getBoolean(Companion.NOTIFY_APPS, true)
    set(value) = preferences!!.edit().putBoolean(Companion.NOTIFY_APPS, value).apply()

  /**
   * Determines if the user has dismissed the home screen dots or not.
   */
  var dotsDismissed: Boolean
    get() = preferences!!.getBoolean(Companion.DOTS_DISMISSED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.DOTS_DISMISSED, value).apply()

  /**
   * Determines if the "Add Apps" coachmark was shown or not.
   */
  var coachmarkAddApp: Boolean
    get() = preferences!!.getBoolean(Companion.COACHMARK_ADD_APP, false)
    set(value) = preferences!!.edit().putBoolean(Companion.COACHMARK_ADD_APP, value).apply()

  /**
   * Determines if the "Recent Apps" coachmark was shown or not.
   */
  var coachmarkRecentApp: Boolean
    get() = preferences!!.getBoolean(Companion.COACHMARK_RECENT_APP, false)
    set(value) = preferences!!.edit().putBoolean(Companion.COACHMARK_RECENT_APP, value).apply()

  /**
   * Determines if the folder tooltip was shown or not.
   */
  var coachmarkTooltipFolderShown: Boolean
    get() = preferences!!.getBoolean(Companion.COACHMARK_TOOLTIP_FOLDER_SHOWN, false)
    set(value) = preferences!!.edit().putBoolean(Companion.COACHMARK_TOOLTIP_FOLDER_SHOWN, value).apply()

  /**
   * Determines if the pinned tooltip was shown or not.
   */
  var coachmarkTooltipPinnedShown: Boolean
    get() = preferences!!.getBoolean(Companion.COACHMARK_TOOLTIP_PINNED_SHOWN, false)
    set(value) = preferences!!.edit().putBoolean(Companion.COACHMARK_TOOLTIP_PINNED_SHOWN, value).apply()

  /**
   * Determines if the text color tooltip was shown or not.
   */
  var coachmarkTooltipTextColorShown: Boolean
    get() = preferences!!.getBoolean(Companion.COACHMARK_TOOLTIP_TEXT_COLOR_SHOWN, false)
    set(value) = preferences!!.edit().putBoolean(Companion.COACHMARK_TOOLTIP_TEXT_COLOR_SHOWN, value).apply()

  /**
   * Determines if the wallpaper tooltip was shown or not.
   */
  var coachmarkTooltipWallpaperShown: Boolean
    get() = preferences!!.getBoolean(Companion.COACHMARK_TOOLTIP_WALLPAPER_SHOWN, false)
    set(value) = preferences!!.edit().putBoolean(Companion.COACHMARK_TOOLTIP_WALLPAPER_SHOWN, value).apply()

  /**
   * Determines if step one of the intro has been viewed or not.
   */
  var introOnboardingStepOne: Boolean
    get() = preferences!!.getBoolean(Companion.INTRO_ONBOARDING_STEP_ONE, false)
    set(value) = preferences!!.edit().putBoolean(Companion.INTRO_ONBOARDING_STEP_ONE, value).apply()

  /**
   * Stored folders.
   */
  var folders: String?
    get() = preferences!!.getString(Companion.FOLDERS, null)
    set(value) = preferences!!.edit().putString(Companion.FOLDERS, value).apply()

  /**
   * Determines if the homescreen dot indicator should be hidden or not.
   */
  var hideDots: Boolean
    get() = preferences!!.getBoolean(Companion.HIDE_DOTS, false)
    set(value) = preferences!!.edit().putBoolean(Companion.HIDE_DOTS, value).apply()

  /**
   * Determines the font selection for the home screen.
   */
  var homeScreenFontSelectionIndex: Int
    get() = preferences!!.getInt(Companion.HOME_SCREEN_FONT_SELECTION_INDEX, 0)
    set(value) = preferences!!.edit().putInt(Companion.HOME_SCREEN_FONT_SELECTION_INDEX, value).apply()

  /**
   * Determines the font selection for the app list.
   */
  var appsListFontSelectionIndex: Int
    get() = preferences!!.getInt(Companion.APPS_LIST_FONT_SELECTION_INDEX, 1)
    set(value) = preferences!!.edit().putInt(Companion.APPS_LIST_FONT_SELECTION_INDEX, value).apply()

  /**
   * Should the notification screen be hidden?
   */
  var hideScreenNotification: Boolean
    get() = preferences!!.getBoolean(Companion.HIDE_SCREEN_NOTIFICATION, false)
    set(value) = preferences!!.edit().putBoolean(Companion.HIDE_SCREEN_NOTIFICATION, value).apply()

  /**
   * Should the app list screen be hidden?
   */
  var hideScreenAppList: Boolean
    get() = preferences!!.getBoolean(Companion.HIDE_SCREEN_APP_LIST, false)
    set(value) = preferences!!.edit().putBoolean(Companion.HIDE_SCREEN_APP_LIST, value).apply()

  /**
   * Determines if unknown app filtering is enabled or not.
   */
  var allowUnknownAppFiltering: Boolean
    get() = preferences!!.getBoolean(Companion.ALLOW_UNKNOWN_APP_FILTERING, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ALLOW_UNKNOWN_APP_FILTERING, value).apply()

  /**
   * Determines if hidden app notifications are enabled or not.
   */
  var allowHiddenAppNotifications: Boolean
    get() = preferences!!.getBoolean(Companion.ALLOW_HIDDEN_APP_NOTIFICATIONS, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ALLOW_HIDDEN_APP_NOTIFICATIONS, value).apply()

  /**
   * Determines font selection.
   */
  var fontSelectionIndex: Int
    get() = preferences!!.getInt(Companion.FONT_SELECTION_INDEX, 1)
    set(value) = preferences!!.edit().putInt(Companion.FONT_SELECTION_INDEX, value).apply()

  /**
   * Determines if the keyboard should always show
   */
  var alwaysShowKeyboard: Boolean
    get() = preferences!!.getBoolean(Companion.ALWAYS_SHOW_KEYBOARD, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ALWAYS_SHOW_KEYBOARD, value).apply()

  /**
   * Determines if we count unlocks
   */
  var allowUnlocksCounting: Boolean
    get() = preferences!!.getBoolean(Companion.ALLOW_UNLOCKS_COUNTING, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ALLOW_UNLOCKS_COUNTING, value).apply()

  /**
   * Determines if gestures are allowed on the home screen
   */
  var allowGesturesOnHomescreen: Boolean
    get() = preferences!!.getBoolean(Companion.ALLOW_GESTURES_ON_HOMESCREEN, true)
    set(value) = preferences!!.edit().putBoolean(Companion.ALLOW_GESTURES_ON_HOMESCREEN, value).apply()

  /**
   * Determines if gestures are allowed on the app list
   */
  var allowGesturesOnAppList: Boolean
    get() = preferences!!.getBoolean(Companion.ALLOW_GESTURES_ON_APP_LIST, true)
    set(value) = preferences!!.edit().putBoolean(Companion.ALLOW_GESTURES_ON_APP_LIST, value).apply()

  /**
   * Determines if gestures are allowed on the notifications screen
   */
  var allowGesturesOnNotifications: Boolean
    get() = preferences!!.getBoolean(Companion.ALLOW_GESTURES_ON_NOTIFICATIONS, true)
    set(value) = preferences!!.edit().putBoolean(Companion.ALLOW_GESTURES_ON_NOTIFICATIONS, value).apply()

  /**
   * Number of recent apps.
   */
  var recentAppsCount: Int
    get() = preferences!!.getInt(Companion.RECENT_APPS_COUNT, 0)
    set(value) = preferences!!.edit().putInt(Companion.RECENT_APPS_COUNT, value).apply()

  /**
   * Determines if we have cleared the recents
   */
  var isRecentAppsCleared: Boolean
    get() = preferences!!.getBoolean(Companion.IS_RECENT_APPS_CLEARED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.IS_RECENT_APPS_CLEARED, value).apply()

  /**
   * True if set after install or once thanks are complete.
   */
  var sayThanksInstall: Boolean
    get() = preferences!!.getBoolean(Companion.SAY_THANKS_INSTALL, false) || sayThanksComplete
    set(value) = preferences!!.edit().putBoolean(Companion.SAY_THANKS_INSTALL, value).apply()

  /**
   * True if set after an update and thanks are not complete yet.
   */
  var sayThanksUpdate: Boolean
    get() = preferences!!.getBoolean(Companion.SAY_THANKS_UPDATE, false) && !sayThanksComplete
    set(value) = preferences!!.edit().putBoolean(Companion.SAY_THANKS_UPDATE, value).apply()

  /**
   * Determines if saying thanks is complete.
   */
  var sayThanksComplete: Boolean
    get() = preferences!!.getBoolean(Companion.SAY_THANKS_COMPLETE, false)
    set(value) = preferences!!.edit().putBoolean(Companion.SAY_THANKS_COMPLETE, value).apply()

  /**
   * Behavior of the swipe down gesture.
   */
  var swipeDownGestureBehavior: Int
    get() = preferences!!.getInt(Companion.SWIPE_DOWN_GESTURE_BEHAVIOR, 0)
    set(value) = preferences!!.edit().putInt(Companion.SWIPE_DOWN_GESTURE_BEHAVIOR, value).apply()

  /**
   * Behavior of the swipe up gesture.
   */
  var swipeUpGestureBehavior: Int
    get() = preferences!!.getInt(Companion.SWIPE_UP_GESTURE_BEHAVIOR, 3)
    set(value) = preferences!!.edit().putInt(Companion.SWIPE_UP_GESTURE_BEHAVIOR, value).apply()

  /**
   * Behavior of the double-tap gesture.
   */
  var doubleTapGestureBehavior: Int
    get() = preferences!!.getInt(Companion.DOUBLE_TAP_GESTURE_BEHAVIOR, 0)
    set(value) = preferences!!.edit().putInt(Companion.DOUBLE_TAP_GESTURE_BEHAVIOR, value).apply()

  /**
   * Behavior of the triple-tap gesture.
   */
  var tripleTapGestureBehavior: Int
    get() = preferences!!.getInt(Companion.TRIPLE_TAP_GESTURE_BEHAVIOR, 0)
    set(value) = preferences!!.edit().putInt(Companion.TRIPLE_TAP_GESTURE_BEHAVIOR, value).apply()

  /**
   * Behavior of the long-press gesture.
   */
  var longPressGestureBehavior: Int
    get() = preferences!!.getInt(Companion.LONG_PRESS_GESTURE_BEHAVIOR, 0)
    set(value) = preferences!!.edit().putInt(Companion.LONG_PRESS_GESTURE_BEHAVIOR, value).apply()

  /**
   * The package name for the phone app.
   */
  var phoneAppPackage: String
    get() = preferences!!.getString(Companion.PHONE_APP_PACKAGE, "com.android.dialer")!!
    set(value) = preferences!!.edit().putString(Companion.PHONE_APP_PACKAGE, value).apply()

  /**
   * The activity name for the phone app.
   */
  var phoneAppPackageActivity: String
    get() = preferences!!.getString(Companion.PHONE_APP_PACKAGE_ACTIVITY, "")!!
    set(value) = preferences!!.edit().putString(Companion.PHONE_APP_PACKAGE_ACTIVITY, value).apply()

  /**
   * The size of the home screen app text.
   */
  var homeScreenAppSize: Int
    get() = preferences!!.getInt(Companion.HOME_SCREEN_APP_SIZE, 38)
    set(value) = preferences!!.edit().putInt(Companion.HOME_SCREEN_APP_SIZE, value).apply()

  /**
   * The number of apps on the home screen.
   */
  val homeScreenAppNumber: Int
    get() = preferences!!.getInt(Companion.HOME_SCREEN_APP_NUMBER, 8)

  /**
   * The size of app list text.
   */
  var appListAppSize: Int
    get() = preferences!!.getInt(Companion.APP_LIST_APP_SIZE, 38)
    set(value) = preferences!!.edit().putInt(Companion.APP_LIST_APP_SIZE, value).apply()

  /**
   * The scale of home screen icons, kept between 1 and 2.
   */
  var homeScreenIconResize: Float
    get() = preferences!!.getFloat(Companion.HOME_SCREEN_ICON_RESIZE, 1f)
    set(value) = preferences!!
      .edit()
      .putFloat(Companion.HOME_SCREEN_ICON_RESIZE, value.coerceIn(1f, 2f))
      .apply()

  /** The spacing between home screen rows, in dp (0 to 36). */
  fun verticalSpacing(): Int = preferences!!.getInt(Companion.HOME_SCREEN_VERTICAL_SPACING, 4)

  /**
   * Stores spacingDp as given, through apply. No clamping happens here, so callers must keep the
   * value within the 0 to 36 range stated for verticalSpacing. The expression returns Unit because
   * apply returns nothing.
   */
  fun saveVerticalSpacing(spacingDp: Int) =
    preferences!!.edit().putInt(Companion.HOME_SCREEN_VERTICAL_SPACING, spacingDp).apply()

  /**
   * The scale of app list icons, kept between 1 and 2.
   */
  var appListIconResize: Float
    get() = preferences!!.getFloat(Companion.APP_LIST_ICON_RESIZE, 1f)
    set(value) = preferences!!
      .edit()
      .putFloat(Companion.APP_LIST_ICON_RESIZE, value.coerceIn(1f, 2f))
      .apply()

  /**
   * Determines how much padding to give home screen items.
   */
  var homeScreenItemPadding: Int
    get() = preferences!!.getInt(Companion.HOME_SCREEN_ITEM_PADDING, 4)
    set(value) = preferences!!.edit().putInt(Companion.HOME_SCREEN_ITEM_PADDING, value).apply()

  /**
   * Determine the alignment we should use for items placed on the home screen.
   */
  var homeScreenItemAlignment: HorizontalAlignment
    get() = HorizontalAlignment.fromIndex(preferences!!.getInt(Companion.HOME_SCREEN_ITEM_ALIGNMENT, HorizontalAlignment.LEFT.value))
    set(value) = preferences!!.edit().putInt(Companion.HOME_SCREEN_ITEM_ALIGNMENT, value.value).apply()

  /**
   * Determines if text labels should show for each app on the home screen.
   */
  var homescreenAppTextEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.HOMESCREEN_APP_TEXT_ENABLED, true)
    set(value) = preferences!!.edit().putBoolean(Companion.HOMESCREEN_APP_TEXT_ENABLED, value).apply()

  /**
   * Determines if icons should show for each app on the home screen.
   */
  var homescreenAppIconsEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.HOMESCREEN_APP_ICONS_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.HOMESCREEN_APP_ICONS_ENABLED, value).apply()

  /**
   * Determines if shortcut icons are shown.
   */
  var shortcutIconsEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.SHORTCUT_ICONS_ENABLED, true)
    set(value) = preferences!!.edit().putBoolean(Companion.SHORTCUT_ICONS_ENABLED, value).apply()

  /**
   * Determines if the status bar remains hidden or not.
   */
  var hideStatusBar: Boolean
    get() = preferences!!.getBoolean(Companion.HIDE_STATUS_BAR, false)
    set(value) = preferences!!.edit().putBoolean(Companion.HIDE_STATUS_BAR, value).apply()

  /**
   * Determines if the home screen animation is shown or not.
   */
  var showHomeScreenAnimationEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.SHOW_HOME_SCREEN_ANIMATION_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.SHOW_HOME_SCREEN_ANIMATION_ENABLED, value).apply()

  /**
   * Determines if recents should include the apps in a folder.
   */
  var showFolderAppsInRecents: Boolean
    get() = preferences!!.getBoolean(Companion.SHOW_FOLDER_APPS_IN_RECENTS, true)
    set(value) = preferences!!.edit().putBoolean(Companion.SHOW_FOLDER_APPS_IN_RECENTS, value).apply()

  /**
   * Determines if the legacy home screen folder app layout is used.
   */
  var legacyHomescreenFolderAppLayoutEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.LEGACY_HOMESCREEN_FOLDER_APP_LAYOUT_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.LEGACY_HOMESCREEN_FOLDER_APP_LAYOUT_ENABLED, value).apply()

  /**
   * Determines if the screen unlocks widget is turned on.
   */
  var screenUnlocksWidgetEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.SCREEN_UNLOCKS_WIDGET_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.SCREEN_UNLOCKS_WIDGET_ENABLED, value).apply()

  /**
   * Determines if the screen unlocks widget override is on or not
   */
  var screenUnlocksWidgetOverrideEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.SCREEN_UNLOCKS_WIDGET_OVERRIDE_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.SCREEN_UNLOCKS_WIDGET_OVERRIDE_ENABLED, value).apply()

  /**
   * Determines if the default home app banner is shown.
   */
  var showHomeAppDefaultBanner: Boolean
    get() = preferences!!.getBoolean(Companion.SHOW_HOME_APP_DEFAULT_BANNER, true)
    set(value) = preferences!!.edit().putBoolean(Companion.SHOW_HOME_APP_DEFAULT_BANNER, value).apply()

  /**
   * Determines if hidden apps are included in search.
   */
  var settingHiddenAppSearchEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.SETTING_HIDDEN_APP_SEARCH_ENABLED, true)
    set(value) = preferences!!.edit().putBoolean(Companion.SETTING_HIDDEN_APP_SEARCH_ENABLED, value).apply()

  /**
   * Determines if the app list shows icons.
   */
  var settingAppListIconsEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.SETTING_APP_LIST_ICONS_ENABLED, true)
    set(value) = preferences!!.edit().putBoolean(Companion.SETTING_APP_LIST_ICONS_ENABLED, value).apply()

  /**
   * Determines if home screen apps are hidden from gesture search.
   */
  var settingHideHomeScreenAppsFromGestureSearch: Boolean
    get() = preferences!!.getBoolean(Companion.SETTING_HIDE_HOME_SCREEN_APPS_FROM_GESTURE_SEARCH, false)
    set(value) = preferences!!
      .edit()
      .putBoolean(Companion.SETTING_HIDE_HOME_SCREEN_APPS_FROM_GESTURE_SEARCH, value)
      .apply()

  /**
   * Determines if folder apps are sorted A-Z.
   */
  var settingFolderAppAzEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.SETTING_FOLDER_APP_AZ_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.SETTING_FOLDER_APP_AZ_ENABLED, value).apply()

  /**
   * Determines if billing has connected.
   */
  var hasBillingConnected: Boolean
    get() = preferences!!.getBoolean(Companion.HAS_BILLING_CONNECTED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.HAS_BILLING_CONNECTED, value).apply()

  /**
   * Pro pack purchase state, -1 when unknown.
   */
  var iapHasProPack1: Int
    get() = preferences!!.getInt(Companion.IAP_HAS_PRO_PACK_1, -1)
    set(value) = preferences!!.edit().putInt(Companion.IAP_HAS_PRO_PACK_1, value).apply()

  /**
   * Determines if analytics are allowed. The key keeps its old name; since preferences version 10
   * it holds the allowed value (AnalyticsConsentMigration inverted the older "not allowed" value).
   */
  var analyticsAllowed: Boolean
    get() = preferences!!.getBoolean(Companion.ANALYTICS_NOT_ALLOWED, true)
    set(value) = preferences!!.edit().putBoolean(Companion.ANALYTICS_NOT_ALLOWED, value).apply()

  /**
   * Determines if crash reporting is allowed.
   */
  var crashlyticsAllowed: Boolean
    get() = preferences!!.getBoolean(Companion.CRASHLYTICS_ALLOWED, true)
    set(value) = preferences!!.edit().putBoolean(Companion.CRASHLYTICS_ALLOWED, value).apply()

  /**
   * Determines if the screen auto-rotates; defaults to on for tablets.
   */
  var autoRotateScreenEnable: Boolean
    get() = preferences!!.getBoolean(Companion.AUTO_ROTATE_SCREEN_ENABLE, isTablet)
    set(value) = preferences!!.edit { putBoolean(Companion.AUTO_ROTATE_SCREEN_ENABLE, value) }

  /**
   * Determines if app search is enabled.
   */
  var settingAppSearchEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.SETTING_APP_SEARCH_ENABLED, true)
    set(value) = preferences!!.edit().putBoolean(Companion.SETTING_APP_SEARCH_ENABLED, value).apply()

  /**
   * Determines if automatic app launch is enabled.
   */
  var settingAutoAppLaunchEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.SETTING_AUTO_APP_LAUNCH_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.SETTING_AUTO_APP_LAUNCH_ENABLED, value).apply()

  /**
   * Determines if app icons are forced on the notifications screen.
   */
  var forceAppIconsOnNotificationsScreen: Boolean
    get() = preferences!!.getBoolean(Companion.FORCE_APP_ICONS_ON_NOTIFICATIONS_SCREEN, true)
    set(value) = preferences!!.edit().putBoolean(Companion.FORCE_APP_ICONS_ON_NOTIFICATIONS_SCREEN, value).apply()

  /**
   * Determines if battery widget is turned on
   */
  var batteryWidgetEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.BATTERY_WIDGET_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.BATTERY_WIDGET_ENABLED, value).apply()

  /**
   * Determines if the battery widget override is on or not.
   */
  var batteryWidgetOverrideEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.BATTERY_WIDGET_OVERRIDE_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.BATTERY_WIDGET_OVERRIDE_ENABLED, value).apply()

  /**
   * Determines if date widget is turned on
   */
  var dateWidgetEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.DATE_WIDGET_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.DATE_WIDGET_ENABLED, value).apply()

  /**
   * Determines the selected date format.
   */
  var dateWidgetFormatSelectionIndex: Int
    get() = preferences!!.getInt(Companion.DATE_WIDGET_FORMAT_SELECTION_INDEX, 0)
    set(value) = preferences!!.edit { putInt(Companion.DATE_WIDGET_FORMAT_SELECTION_INDEX, value) }

  /**
   * The custom date format.
   */
  var dateWidgetCustomDateFormat: String?
    get() = preferences!!.getString(Companion.DATE_WIDGET_CUSTOM_DATE_FORMAT, null)
    set(value) = preferences!!.edit { putString(Companion.DATE_WIDGET_CUSTOM_DATE_FORMAT, value) }

  /**
   * Keeps track of whether a user has manually set a custom date format or not.
   */
  var dateWidgetHasSetCustomDateFormat: Boolean
    get() = preferences!!.getBoolean(Companion.DATE_WIDGET_HAS_SET_CUSTOM_DATE_FORMAT, false)
    set(value) = preferences!!.edit { putBoolean(Companion.DATE_WIDGET_HAS_SET_CUSTOM_DATE_FORMAT, value) }

  /**
   * Determines if the date widget override is on or not
   */
  var dateWidgetOverrideEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.DATE_WIDGET_OVERRIDE_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.DATE_WIDGET_OVERRIDE_ENABLED, value).apply()

  /**
   * Determines if time widget is turned on
   */
  var timeWidgetEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.TIME_WIDGET_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.TIME_WIDGET_ENABLED, value).apply()

  /**
   * Determines if the time widget override is on or not
   */
  var timeWidgetOverrideEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.TIME_WIDGET_OVERRIDE_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.TIME_WIDGET_OVERRIDE_ENABLED, value).apply()

  /**
   * Determines if weather widget is turned on
   */
  var weatherWidgetEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.WEATHER_WIDGET_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.WEATHER_WIDGET_ENABLED, value).apply()

  /**
   * Determines if the weather widget override is on or not
   */
  var weatherWidgetOverrideEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.WEATHER_WIDGET_OVERRIDE_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.WEATHER_WIDGET_OVERRIDE_ENABLED, value).apply()

  /**
   * Determines location for weather widget
   */
  var weatherWidgetLocation: String?
    get() = preferences!!.getString(Companion.WEATHER_WIDGET_LOCATION, null)
    set(value) = preferences!!.edit().putString(Companion.WEATHER_WIDGET_LOCATION, value).apply()

  /**
   * Determines units for weather widget
   */
  var weatherWidgetUnits: Int
    get() = preferences!!
      .getInt(Companion.WEATHER_WIDGET_UNITS, 0)
    set(value) = preferences!!
      .edit()
      .putInt(Companion.WEATHER_WIDGET_UNITS, value)
      .apply()

  /**
   * Determines if the launcher list uses full width; defaults to on for phones.
   */
  var launcherListUseFullWidth: Boolean
    get() = preferences!!.getBoolean(Companion.LAUNCHER_LIST_USE_FULL_WIDTH, !isTablet)
    set(value) = preferences!!.edit().putBoolean(Companion.LAUNCHER_LIST_USE_FULL_WIDTH, value).apply()

  /**
   * Determines if the dark search field is turned on
   */
  var darkSearchFieldEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.DARK_SEARCH_FIELD_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.DARK_SEARCH_FIELD_ENABLED, value).apply()

  /**
   * Determines if the onboarding guide is complete or not
   */
  var onboardingGuideComplete: Boolean
    get() = preferences!!.getBoolean(Companion.ONBOARDING_GUIDE_COMPLETE, true)
    set(value) = preferences!!.edit().putBoolean(Companion.ONBOARDING_GUIDE_COMPLETE, value).apply()

  /**
   * Default value being used for category overrides
   */
  val notificationCategoryOverridesDefaults: Map<*, *>
    get() {
      // getString returns null when the key has never been written.
      val value = preferences!!.getString(Companion.NOTIFICATION_CATEGORY_OVERRIDES_DEFAULTS, null)
      // The anonymous TypeToken subclass keeps Map<*, *> available at runtime, so Gson builds a
      // map. Gson decodes untyped JSON numbers as Double, so a stored 2 comes back as 2.0 and
      // callers must compare numbers with that in mind.
      val type = object : TypeToken<Map<*, *>>() {}.type
      // Gson.fromJson returns null for null or empty input, which the elvis turns into an empty
      // map. Text that is not valid JSON throws JsonSyntaxException instead of falling back to the
      // empty map.
      return Companion.gson.fromJson<Map<*, *>>(value, type) ?: emptyMap<Any?, Any?>()
    }

  /**
   * Stores the default category overrides and commits them right away.
   */
  fun setNotificationCategoryOverridesDefaults(defaults: String) {
    // commit = true makes the write synchronous: the call blocks until the value is on disk,
    // unlike the apply used by the other setters. The string is stored without validation, so bad
    // JSON only shows up when the getter parses it.
    preferences!!.edit(commit = true) { putString(Companion.NOTIFICATION_CATEGORY_OVERRIDES_DEFAULTS, defaults) }
    notificationCategoryOverridesDefaults.isEmpty()
  }

  /**
   * Determines what the overridden values are
   */
  var notificationCategoryOverrides: Map<*, *>
    get() {
      // A missing key gives null here and an empty map after the elvis below, the same as the
      // defaults map.
      val value = preferences!!.getString(Companion.NOTIFICATION_CATEGORY_OVERRIDES, null)
      val type = object : TypeToken<Map<*, *>>() {}.type
      // Decoded the same way as the defaults: numbers come back as Double, and malformed text
      // throws. The setter above serialises the whole map with the shared Gson, replacing the
      // previous value.
      return Companion.gson.fromJson<Map<*, *>>(value, type) ?: emptyMap<Any?, Any?>()
    }
    set(value) = preferences!!.edit { putString(Companion.NOTIFICATION_CATEGORY_OVERRIDES, Companion.gson.toJson(value)) }

  /**
   * Gets whether listener is turned on or not.
   */
  var notificationListenerEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.NOTIFICATION_LISTENER_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.NOTIFICATION_LISTENER_ENABLED, value).apply()

  /**
   * Gets whether notification filter setup is complete or not.
   */
  var filterNotificationSetupComplete: Boolean
    get() = preferences!!.getBoolean(Companion.FILTER_NOTIFICATION_SETUP_COMPLETE, false)
    set(value) = preferences!!.edit().putBoolean(Companion.FILTER_NOTIFICATION_SETUP_COMPLETE, value).apply()

  /**
   * Keeps track of the onboarding for notification filter
   */
  var filterNotificationOnboarding: Boolean
    get() = preferences!!.getBoolean(Companion.FILTER_NOTIFICATION_ONBOARDING, false)
    set(value) = preferences!!.edit().putBoolean(Companion.FILTER_NOTIFICATION_ONBOARDING, value).apply()

  /**
   * This flag and the filter flags below fall back to false and write through apply. Each reads as
   * not done until its setter stores true, and the new value is visible in memory at once even
   * before it reaches disk.
   */
  var filterNotificationFirstEditionPushdown: Boolean
    get() = preferences!!.getBoolean(Companion.FILTER_NOTIFICATION_FIRST_EDITION_PUSHDOWN, false)
    set(value) = preferences!!.edit().putBoolean(Companion.FILTER_NOTIFICATION_FIRST_EDITION_PUSHDOWN, value).apply()

  var filterNotificationFirstModal: Boolean
    get() = preferences!!.getBoolean(Companion.FILTER_NOTIFICATION_FIRST_MODAL, false)
    set(value) = preferences!!.edit().putBoolean(Companion.FILTER_NOTIFICATION_FIRST_MODAL, value).apply()

  /**
   * Like the other filter flags, this stays true across restarts once stored, until a caller
   * writes false.
   */
  var filterNotificationFirstEmpty: Boolean
    get() = preferences!!.getBoolean(Companion.FILTER_NOTIFICATION_FIRST_EMPTY, false)
    set(value) = preferences!!.edit().putBoolean(Companion.FILTER_NOTIFICATION_FIRST_EMPTY, value).apply()

  var filterNotificationNoPerfect: Boolean
    get() = preferences!!.getBoolean(Companion.FILTER_NOTIFICATION_NO_PERFECT, false)
    set(value) = preferences!!.edit().putBoolean(Companion.FILTER_NOTIFICATION_NO_PERFECT, value).apply()

  var filterNotificationFakeSettings: Boolean
    get() = preferences!!.getBoolean(Companion.FILTER_NOTIFICATION_FAKE_SETTINGS, false)
    set(value) = preferences!!.edit().putBoolean(Companion.FILTER_NOTIFICATION_FAKE_SETTINGS, value).apply()

  /**
   * Only a setter exists for this key; the class offers no getter that reads it back.
   */
  fun setFilterNotificationModeShowed(value: Boolean) {
    preferences!!.edit().putBoolean(Companion.FILTER_NOTIFICATION_MODE_SHOWED, value).apply()
  }

  /**
   * With nothing stored, the haptics override reads off, while unfiltered sound and vibration
   * below both read on.
   */
  var unfilteredNotificationOverrideHapticsEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.UNFILTERED_NOTIFICATION_OVERRIDE_HAPTICS_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.UNFILTERED_NOTIFICATION_OVERRIDE_HAPTICS_ENABLED, value).apply()

  var unfilteredNotificationSoundEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.UNFILTERED_NOTIFICATION_SOUND_ENABLED, true)
    set(value) = preferences!!.edit().putBoolean(Companion.UNFILTERED_NOTIFICATION_SOUND_ENABLED, value).apply()

  var unfilteredNotificationVibrationEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.UNFILTERED_NOTIFICATION_VIBRATION_ENABLED, true)
    set(value) = preferences!!.edit().putBoolean(Companion.UNFILTERED_NOTIFICATION_VIBRATION_ENABLED, value).apply()

  /**
   * Determines the filter mode of the apps; null when never set.
   */
  val appsFilterMode: Int?
    get() = preferences!!.getIntOrNull(Companion.APPS_FILTER_MODE)

  /**
   * After the first call, appsFilterMode stops returning null because the key now exists. There is
   * no method here to remove it again.
   */
  fun setAppsFilterMode(mode: Int) {
    preferences!!.edit { putInt(Companion.APPS_FILTER_MODE, mode) }
  }

  /**
   * The previous notification mode; null when never set.
   */
  val previousNotificationMode: Int?
    get() = preferences!!.getIntOrNull(Companion.PREVIOUS_NOTIFICATION_MODE)

  /**
   * Works like setAppsFilterMode: once written, previousNotificationMode never reads null again.
   */
  fun setPreviousNotificationMode(mode: Int) {
    preferences!!.edit { putInt(Companion.PREVIOUS_NOTIFICATION_MODE, mode) }
  }

  /**
   * The notification mode; null when never set.
   */
  val notificationMode: Int?
    get() = preferences!!.getIntOrNull(Companion.NOTIFICATION_MODE)

  /**
   * Stores the current mode separately from the previous one, so callers must write both if they
   * want to keep a history of one step.
   */
  fun setNotificationMode(mode: Int) {
    preferences!!.edit { putInt(Companion.NOTIFICATION_MODE, mode) }
  }

  /**
   * Package launched by the swipe gesture.
   */
  var swipeUpPackage: String
    get() = preferences!!.getString(Companion.SWIPE_PACKAGE, "")!!
    set(value) = preferences!!.edit().putString(Companion.SWIPE_PACKAGE, value).apply()

  /**
   * The add-apps and pushdown flags below all fall back to false and write through apply, so each
   * reads false until a caller stores true.
   */
  var addAppsFirstTimePushdown: Boolean
    get() = preferences!!.getBoolean(Companion.ADD_APPS_FIRST_TIME_PUSHDOWN, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ADD_APPS_FIRST_TIME_PUSHDOWN, value).apply()

  var addAppsPushdownInstallDate: Boolean
    get() = preferences!!.getBoolean(Companion.ADD_APPS_PUSHDOWN_INSTALL_DATE, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ADD_APPS_PUSHDOWN_INSTALL_DATE, value).apply()

  var addAppsPushdownRecents: Boolean
    get() = preferences!!.getBoolean(Companion.ADD_APPS_PUSHDOWN_RECENTS, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ADD_APPS_PUSHDOWN_RECENTS, value).apply()

  var addAppsPushdownAz: Boolean
    get() = preferences!!.getBoolean(Companion.ADD_APPS_PUSHDOWN_AZ, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ADD_APPS_PUSHDOWN_AZ, value).apply()

  var addAppsPushdownSize: Boolean
    get() = preferences!!.getBoolean(Companion.ADD_APPS_PUSHDOWN_SIZE, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ADD_APPS_PUSHDOWN_SIZE, value).apply()

  var pushdownFolders: Boolean
    get() = preferences!!.getBoolean(Companion.PUSHDOWN_FOLDERS, false)
    set(value) = preferences!!.edit().putBoolean(Companion.PUSHDOWN_FOLDERS, value).apply()

  var pushdownHidden: Boolean
    get() = preferences!!.getBoolean(Companion.PUSHDOWN_HIDDEN, false)
    set(value) = preferences!!.edit().putBoolean(Companion.PUSHDOWN_HIDDEN, value).apply()

  var pushdownNotificationFilter: Boolean
    get() = preferences!!.getBoolean(Companion.PUSHDOWN_NOTIFICATION_FILTER, false)
    set(value) = preferences!!.edit().putBoolean(Companion.PUSHDOWN_NOTIFICATION_FILTER, value).apply()

  var pushdownThemes: Boolean
    get() = preferences!!.getBoolean(Companion.PUSHDOWN_THEMES, false)
    set(value) = preferences!!.edit().putBoolean(Companion.PUSHDOWN_THEMES, value).apply()

  var pushdownWidgetSettings: Boolean
    get() = preferences!!.getBoolean(Companion.PUSHDOWN_WIDGET_SETTINGS, false)
    set(value) = preferences!!.edit().putBoolean(Companion.PUSHDOWN_WIDGET_SETTINGS, value).apply()

  /**
   * Reads true only after a true has been stored; nothing else in this class changes it.
   */
  var generateHomescreenBitmap: Boolean
    get() = preferences!!.getBoolean(Companion.GENERATE_HOMESCREEN_BITMAP, false)
    set(value) = preferences!!.edit().putBoolean(Companion.GENERATE_HOMESCREEN_BITMAP, value).apply()

  var pushdownHomestyle: Boolean
    get() = preferences!!.getBoolean(Companion.PUSHDOWN_HOMESTYLE, false)
    set(value) = preferences!!.edit().putBoolean(Companion.PUSHDOWN_HOMESTYLE, value).apply()

  var pushdownHomescreenSettings: Boolean
    get() = preferences!!.getBoolean(Companion.PUSHDOWN_HOMESCREEN_SETTINGS, false)
    set(value) = preferences!!.edit().putBoolean(Companion.PUSHDOWN_HOMESCREEN_SETTINGS, value).apply()

  /**
   * The property name differs from its key constant. Only the key string matters on disk, so
   * renaming the property leaves stored data untouched.
   */
  var pushdownJalneZoSettings: Boolean
    get() = preferences!!.getBoolean(Companion.PUSHDOWN_DIGITAL_HEALTH_SETTINGS, false)
    set(value) = preferences!!.edit().putBoolean(Companion.PUSHDOWN_DIGITAL_HEALTH_SETTINGS, value).apply()

  /**
   * The last stored Android language.
   */
  var androidLastLanguage: String
    get() = preferences!!.getString(Companion.ANDROID_LAST_LANGUAGE, "")!!
    set(value) = preferences!!.edit().putString(Companion.ANDROID_LAST_LANGUAGE, value).apply()

  /**
   * The last stored Android version.
   */
  var androidLastVersion: String
    get() = preferences!!.getString(Companion.ANDROID_LAST_VERSION, "")!!
    set(value) = preferences!!.edit().putString(Companion.ANDROID_LAST_VERSION, value).apply()

  /**
   * Only written in this class: there is no getter for DEVICE_LANGUAGE, unlike
   * androidLastLanguage, which has both.
   */
  fun setDeviceLanguage(value: String) {
    preferences!!.edit().putString(Companion.DEVICE_LANGUAGE, value).apply()
  }

  /**
   * All custom themes as a JSON array.
   */
  var allCustomThemes: JsonArray
    get() {
      // The "[]" fallback means a missing key parses as an empty JsonArray rather than null.
      val value = preferences!!.getString(Companion.ALL_CUSTOM_THEMES, "[]")
      // Uses a fresh Gson rather than the companion instance. Both use default settings, so the
      // decoding is the same.
      val type = object : TypeToken<JsonArray>() {}.type
      // Stored text that is not a JSON array makes fromJson throw here. The setter writes Gson's
      // serialised form of the array, replacing the previous list.
      return Gson().fromJson<JsonArray>(value, type)
    }
    set(value) = preferences!!.edit().putString(Companion.ALL_CUSTOM_THEMES, Gson().toJson(value)).apply()

  /**
   * Returns saved key for theme
   *
   * @return The key for the theme
   */
  var themeKey: String?
    get() = preferences!!.getString(Companion.THEME_KEY, null)
    set(value) = preferences!!.edit { putString(Companion.THEME_KEY, value) }

  /**
   * Returns saved values based on given name
   *
   * @param name The theme's key name as a string
   * @return a [JsonArray] of the values stored under the given name
   */
  fun getThemesByKey(name: String): JsonArray {
    // Creates a local Gson, separate from the companion instance, on each call.
    val gson = Gson()
    // name is used as the raw preference key with no prefix, so theme arrays sit in the same file
    // as the constants above. A name with no stored array falls back to "[]", which yields an
    // empty array.
    val value = preferences!!.getString(name, "[]")
    val type = object : TypeToken<JsonArray>() {}.type
    // Returns the array written by saveThemeByKey; its element layout is described there.
    return gson.fromJson<JsonArray>(value, type)
  }

  /**
   * Stores theme values based on given name
   *
   * @param name        The theme's key name as a string, also stored as the first element
   * @param bg          The background color
   * @param keystroke   The keystroke color
   * @param gradient    Optional gradient colors
   * @param searchBg    Optional search background
   * @param searchAlpha Search alpha, stored only with [searchBg]
   */
  fun saveThemeByKey(name: String, bg: Int, keystroke: Int, gradient: Triple<Int, Int, Int>? = null, searchBg: String? = null, searchAlpha: Int = 255) {
    // Make an array to store the colors
    val jsonArray = JsonArray()

    // The name is stored both as the key and as element 0 of its own array.
    jsonArray.add(name)
    // bg becomes element 1, and keystroke follows at element 2. These first three elements are
    // present in every saved theme.
    jsonArray.add(bg)
    jsonArray.add(keystroke)

    // A gradient adds three ints at indices 3 to 5, in first, second, third order.
    if (gradient != null) {
        jsonArray.add(gradient.first)
        jsonArray.add(gradient.second)
        jsonArray.add(gradient.third)
    }

    // The search pair follows the gradient when there is one, so its index depends on it: 6 and 7
    // with a gradient, 3 and 4 without. For example, saveThemeByKey("t", 1, 2, searchBg = "s")
    // stores ["t",1,2,"s",255], length 5. Adding gradient Triple(3, 4, 5) gives
    // ["t",1,2,3,4,5,"s",255], length 8. A reader must use the length and element types to tell
    // the four layouts (3, 5, 6 or 8) apart.
    if (searchBg != null) {
      jsonArray.add(searchBg)
      // searchAlpha is written only here, so when searchBg is given without an alpha the default
      // 255 is stored. Without searchBg, any alpha passed is dropped.
      jsonArray.add(searchAlpha)
    }

    // Overwrites any earlier array under the same name, through apply.
    preferences!!.edit().putString(name, Gson().toJson(jsonArray)).apply()
  }

  /**
   * The setter serialises whatever list it is given with the shared Gson. A list of Int ids is
   * stored as JSON numbers and comes back as Int after the conversion in the getter.
   */
  var pinnedAppIds: List<*>
    get() {
      // Absent key gives an empty list. Gson decodes numeric ids as Double because the element
      // type is unspecified (a stored id of 7 reads back as 7.0), so they are turned back into the
      // Int keys that callers look up and remove.
      val value = preferences!!.getString(Companion.PINNED_APP_IDS, null)
      val type = object : TypeToken<List<*>>() {}.type
      // toInt truncates, so a stored 7.9 would read as 7. Elements that are not numbers, such as
      // strings or nulls, pass through unchanged.
      return (Companion.gson.fromJson<List<*>>(value, type) ?: emptyList<Any?>()).map { (it as? Number)?.toInt() ?: it }
    }
    set(value) = preferences!!.edit { putString(Companion.PINNED_APP_IDS, Companion.gson.toJson(value)) }

  /**
   * Stored and read the same way as pinnedAppIds, under its own key, with the whole list replaced
   * on each set.
   */
  var recentAppIds: List<*>
    get() {
      // Same decoding as pinned ids: numbers are turned back into Int and a missing key gives an
      // empty list.
      val value = preferences!!.getString(Companion.RECENT_APP_IDS, null)
      val type = object : TypeToken<List<*>>() {}.type
      // Order is kept as stored, because Gson keeps JSON array order and map preserves it. A
      // missing key yields an empty list.
      return (Companion.gson.fromJson<List<*>>(value, type) ?: emptyList<Any?>()).map { (it as? Number)?.toInt() ?: it }
    }
    set(value) = preferences!!.edit { putString(Companion.RECENT_APP_IDS, Companion.gson.toJson(value)) }

  /**
   * Only read in this class, falling back to false.
   */
  val isAnUpgrade: Boolean
    get() = preferences!!.getBoolean(Companion.IS_AN_UPGRADE, false)

  /**
   * Falls back to false and stays as written across restarts until a caller changes it.
   */
  var isResetFilters: Boolean
    get() = preferences!!.getBoolean(Companion.IS_RESET_FILTERS, false)
    set(value) = preferences!!.edit().putBoolean(Companion.IS_RESET_FILTERS, value).apply()

  /**
   * Falls back to false and is written through apply like the flags above.
   */
  var isIncognitoMode: Boolean
    get() = preferences!!.getBoolean(Companion.IS_INCOGNITO_MODE, false)
    set(value) = preferences!!.edit().putBoolean(Companion.IS_INCOGNITO_MODE, value).apply()

  /**
   * Written by setSetupFinished rather than by a setter here, and read through isFirstLaunch,
   * which returns its negation.
   */
  val getStarted: Boolean
    get() = preferences!!.getBoolean(Companion.GET_STARTED, false)

  var allAppsFirstModal: Boolean
    get() = preferences!!.getBoolean(Companion.ALL_APPS_FIRST_MODAL, false)
    set(value) = preferences!!.edit().putBoolean(Companion.ALL_APPS_FIRST_MODAL, value).apply()

  /**
   * Falls back to false, so with nothing stored purchases count as not yet synced.
   */
  var hasSyncedPurchases: Boolean
    get() = preferences!!.getBoolean(Companion.HAS_SYNCED_PURCHASES, false)
    set(value) = preferences!!.edit().putBoolean(Companion.HAS_SYNCED_PURCHASES, value).apply()

  /**
   * Eligibility and finished are separate keys, both false by default. A fresh install is
   * therefore neither eligible nor finished until callers set each one.
   */
  var guidedTourEligible: Boolean
    get() = preferences!!.getBoolean(Companion.GUIDED_TOUR_ELIGIBLE, false)
    set(value) = preferences!!.edit().putBoolean(Companion.GUIDED_TOUR_ELIGIBLE, value).apply()

  var guidedTourFinished: Boolean
    get() = preferences!!.getBoolean(Companion.GUIDED_TOUR_FINISHED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.GUIDED_TOUR_FINISHED, value).apply()

  /**
   * The step index starts at 0 when nothing is stored, and no bound is applied on write.
   */
  var guidedTourStepIndex: Int
    get() = preferences!!.getInt(Companion.GUIDED_TOUR_STEP_INDEX, 0)
    set(value) = preferences!!.edit().putInt(Companion.GUIDED_TOUR_STEP_INDEX, value).apply()

  /**
   * Nullable: null means the status was never written, and storing null through putString removes
   * the key.
   */
  var flowAOnboardingStatus: String?
    get() = preferences!!.getString(Companion.FLOW_A_ONBOARDING_STATUS, null)
    set(value) = preferences!!.edit().putString(Companion.FLOW_A_ONBOARDING_STATUS, value).apply()

  /**
   * Starts at 0 when nothing is stored, kept separately from the guided tour step index above.
   */
  var flowAOnboardingStepIndex: Int
    get() = preferences!!.getInt(Companion.FLOW_A_ONBOARDING_STEP_INDEX, 0)
    set(value) = preferences!!.edit().putInt(Companion.FLOW_A_ONBOARDING_STEP_INDEX, value).apply()

  /**
   * Number of requests to set the default launcher.
   */
  var numSetDefaultLauncherRequests: Int
    get() = preferences!!.getInt(Companion.NUM_SET_DEFAULT_LAUNCHER_REQUESTS, 0)
    set(value) = preferences!!.edit().putInt(Companion.NUM_SET_DEFAULT_LAUNCHER_REQUESTS, value).apply()

  /**
   * Falls back to true, so advanced search is on until false is stored.
   */
  var enableAdvancedSearch: Boolean
    get() = preferences!!.getBoolean(Companion.ENABLE_ADVANCED_SEARCH, true)
    set(value) = preferences!!.edit().putBoolean(Companion.ENABLE_ADVANCED_SEARCH, value).apply()

  /**
   * Only read in this class, falling back to false.
   */
  val forceLowRamSnackbar: Boolean
    get() = preferences!!.getBoolean(Companion.DEBUG_FORCE_LOW_RAM_SNACKBAR, false)

  /**
   * Determines the selected font for notifications (list).
   */
  var notificationsFontSelectionIndex: Int
    get() = preferences!!.getInt(Companion.NOTIFICATIONS_FONT_SELECTION_INDEX, 1)
    set(value) = preferences!!.edit().putInt(Companion.NOTIFICATIONS_FONT_SELECTION_INDEX, value).apply()

  /**
   * This group of icon pack values writes through androidx edit { }, which calls apply by default.
   * The effect matches the edit().apply() setters above.
   */
  var iconPackRecursiveSearch: Boolean
    get() = preferences!!.getBoolean(Companion.ICON_PACK_RECURSIVE_SEARCH, false)
    set(value) = preferences!!.edit { putBoolean(Companion.ICON_PACK_RECURSIVE_SEARCH, value) }

  /**
   * Stored as given with no clamping, unlike the icon resize setters, and reads 1 when unset.
   */
  var iconPackScale: Float
    get() = preferences!!.getFloat(Companion.ICON_PACK_SCALE, 1f)
    set(value) = preferences!!.edit { putFloat(Companion.ICON_PACK_SCALE, value) }

  /**
   * Reads an empty string when nothing is stored; iconPackPreviousStyle uses this value as its own
   * fallback.
   */
  var iconPackStyle: String
    get() = preferences!!.getString(Companion.ICON_PACK_STYLE, "")!!
    set(value) = preferences!!.edit { putString(Companion.ICON_PACK_STYLE, value) }

  /**
   * The previous icon pack style; defaults to the current style.
   */
  var iconPackPreviousStyle: String
    get() = preferences!!.getString(Companion.ICON_PACK_PREVIOUS_STYLE, iconPackStyle)!!
    set(value) = preferences!!.edit { putString(Companion.ICON_PACK_PREVIOUS_STYLE, value) }

  /**
   * Reads an empty string when unset. The !! on getString holds because a non-null default is
   * passed.
   */
  var iconPackName: String
    get() = preferences!!.getString(Companion.ICON_PACK_NAME, "")!!
    set(value) = preferences!!.edit { putString(Companion.ICON_PACK_NAME, value) }

  var pushdownIcons: Boolean
    get() = preferences!!.getBoolean(Companion.PUSHDOWN_ICONS, false)
    set(value) = preferences!!.edit { putBoolean(Companion.PUSHDOWN_ICONS, value) }

  /**
   * Kept in preferences, so a stored true survives a restart until a caller writes false.
   */
  var iconPackLoading: Boolean
    get() = preferences!!.getBoolean(Companion.ICON_PACK_LOADING, false)
    set(value) = preferences!!.edit { putBoolean(Companion.ICON_PACK_LOADING, value) }

  /**
   * Unlike most floats here, this and the two offsets below read -1 rather than 0 or 1 when unset.
   */
  var previewScale: Float
    get() = preferences!!.getFloat(Companion.ICON_PACK_PREVIEW_SCALE, -1f)
    set(value) = preferences!!.edit { putFloat(Companion.ICON_PACK_PREVIEW_SCALE, value) }

  var previewOffsetX: Float
    get() = preferences!!.getFloat(Companion.ICON_PACK_PREVIEW_OFFSET_X, -1f)
    set(value) = preferences!!.edit { putFloat(Companion.ICON_PACK_PREVIEW_OFFSET_X, value) }

  var previewOffsetY: Float
    get() = preferences!!.getFloat(Companion.ICON_PACK_PREVIEW_OFFSET_Y, -1f)
    set(value) = preferences!!.edit { putFloat(Companion.ICON_PACK_PREVIEW_OFFSET_Y, value) }

  /**
   * The red, green and blue channels each read 1 when unset and are stored without clamping.
   */
  var iconThemeColorBlue: Float
    get() = preferences!!.getFloat(Companion.ICON_THEME_COLOR_BLUE, 1f)
    set(value) = preferences!!.edit { putFloat(Companion.ICON_THEME_COLOR_BLUE, value) }

  var iconThemeColorGreen: Float
    get() = preferences!!.getFloat(Companion.ICON_THEME_COLOR_GREEN, 1f)
    set(value) = preferences!!.edit { putFloat(Companion.ICON_THEME_COLOR_GREEN, value) }

  var iconThemeColorRed: Float
    get() = preferences!!.getFloat(Companion.ICON_THEME_COLOR_RED, 1f)
    set(value) = preferences!!.edit { putFloat(Companion.ICON_THEME_COLOR_RED, value) }

  /**
   * Only written in this class; no getter reads ICON_THEME_FILTER here.
   */
  fun setIconThemeFilter(value: Boolean) {
    preferences!!.edit { putBoolean(Companion.ICON_THEME_FILTER, value) }
  }

  /**
   * Falls back to true, so parallax is on until false is stored.
   */
  var wallpaperParallaxEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.WALLPAPER_PARALLAX_ENABLED, true)
    set(value) = preferences!!.edit { putBoolean(Companion.WALLPAPER_PARALLAX_ENABLED, value) }

  /**
   * Setting this true makes whatsNewUpdate read false regardless of its own key, because that
   * getter ANDs its key with the negation of this one.
   */
  var whatsNewComplete: Boolean
    get() = preferences!!.getBoolean(Companion.WHATS_NEW_COMPLETE, false)
    set(value) = preferences!!.edit().putBoolean(Companion.WHATS_NEW_COMPLETE, value).apply()

  /**
   * True if set after an update and "what's new" is not complete yet.
   */
  var whatsNewUpdate: Boolean
    get() = preferences!!.getBoolean(Companion.WHATS_NEW_UPDATE, false) && !whatsNewComplete
    set(value) = preferences!!.edit().putBoolean(Companion.WHATS_NEW_UPDATE, value).apply()

  /**
   * Folder animations read off until true is stored, unlike wallpaper parallax above.
   */
  var folderAnimationsEnabled: Boolean
    get() = preferences!!.getBoolean(Companion.FOLDER_ANIMATIONS_ENABLED, false)
    set(value) = preferences!!.edit().putBoolean(Companion.FOLDER_ANIMATIONS_ENABLED, value).apply()

  /**
   * Scaling factor of folder apps, kept between 0.5 and 1.
   */
  var folderAppScalingFactor: Float
    get() = preferences!!.getFloat(Companion.FOLDER_APP_SCALING_FACTOR, 0.7f)
    set(value) = preferences!!.edit { putFloat(Companion.FOLDER_APP_SCALING_FACTOR, value.coerceIn(0.5f, 1f)) }

  /**
   * Setup counts as finished once Get started was passed; until then it is the first launch.
   */
  fun isFirstLaunch(): Boolean = !getStarted

  /**
   * Writes GET_STARTED, the key getStarted reads. After setSetupFinished(true), isFirstLaunch
   * returns false, and writing false makes it return true again.
   */
  fun setSetupFinished(value: Boolean) = preferences!!.edit().putBoolean(Companion.GET_STARTED, value).apply()

  /**
   * No method in this class writes this key, so the result stays false unless the key is written
   * from elsewhere.
   */
  fun shouldRestart(): Boolean = preferences!!.getBoolean(Companion.SHOULD_RESTART, false)

  /**
   * Only written in this class; there is no matching read here.
   */
  fun setHomeShown(value: Boolean) = preferences!!.edit().putBoolean(Companion.HOME_SHOWN, value).apply()

  /**
   * The sync state is an int starting at 0; this class attaches no meaning to its values.
   */
  fun appsSyncState(): Int = preferences!!.getInt(Companion.APPS_SYNC_STATE, 0)

  /**
   * Stores the value as given, through apply, so appsSyncState reflects it immediately.
   */
  fun setAppsSyncState(value: Int) = preferences!!.edit().putInt(Companion.APPS_SYNC_STATE, value).apply()

  /**
   * Only read in this class, falling back to false.
   */
  fun isRestoring(): Boolean = preferences!!.getBoolean(Companion.IS_RESTORING, false)

  /**
   * Only read in this class, falling back to false.
   */
  fun isNotificationsSnoozed(): Boolean = preferences!!.getBoolean(Companion.NOTIFICATIONS_SNOOZED, false)

  /**
   * The count starts at 0 when nothing is stored.
   */
  fun appLaunchCount(): Int = preferences!!.getInt(Companion.APP_LAUNCH_COUNT, 0)

  /**
   * Stores exactly the value passed; any increment is done by the caller. For example, with 4
   * stored, the caller reads 4 and passes 5.
   */
  fun setAppLaunchCount(value: Int) = preferences!!.edit().putInt(Companion.APP_LAUNCH_COUNT, value).apply()

  /**
   * The home tooltip's hidden flag, under the same key as Prefs.coachMarkTooltipHidden.
   */
  fun isHomeTipDismissed(): Boolean = preferences!!.getBoolean(Companion.COACHMARK_TOOLTIP_HIDDEN, false)

  /**
   * Pairs with isHomeTipDismissed: after setHomeTipHidden(true), that method returns true.
   */
  fun setHomeTipHidden(value: Boolean) = preferences!!.edit().putBoolean(Companion.COACHMARK_TOOLTIP_HIDDEN, value).apply()
}
