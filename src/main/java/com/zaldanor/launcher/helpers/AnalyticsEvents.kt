/*
 * Lists the app's analytics events, each paired with the string key that AnalyticsHelper sends to
 * Firebase as the event name.
 */
package com.zaldanor.launcher.helpers

/**
 * The key, not the constant name, is what gets logged, so renaming a constant leaves reported data
 * unchanged, while editing a key makes later events arrive under a different name than earlier
 * ones.
 */
enum class AnalyticsEvents(val key: String) {
    APP_MATCHING("app_matching"),
    /**
     * The key says "apps" and "launch" rather than echoing the constant name, so search reports by
     * the key string.
     */
    APP_SCREEN_APP_OPEN("apps_screen_app_launch"),
    HOME_SCREEN_APP_OPEN("homescreen_app_open"),
    NOTIFICATIONS_CLEAR_ALL("notification_clear_all"),
    /**
     * The key drops the notifications prefix and names it a filter mode change.
     */
    NOTIFICATIONS_MODE_CHANGED("filter_mode_change"),
    NOTIFICATIONS_FILTER_APP_EXCEPTION("notification_priority_app"),
    NOTIFICATIONS_LISTENER("notification_listener"),
    NOTIFICATION_CAPTURED("notification_captured"),
    NOTIFICATION_SCREEN_OPENED("notification_screen_opened"),
    /**
     * Unlike the constant, the key includes "filtered".
     */
    NOTIFICATION_SINGLE_DISMISS("filtered_notifications_single_dismiss"),
    ANALYTICS_SETTINGS_OFF("analytics_settings_off"),
    ANALYTICS_SETTINGS_ON("analytics_settings_on"),
    DEVICE_UNLOCK("device_unlock"),
    FIRST_OPEN("first_open"),
    INSTALL_FUNCTION_APP_MATCH_COMPLETED("install_function_app_match_completed"),
    INSTALL_CORE_APP_RETRY("install_core_app_list_connection_retry"),
    INSTALL_CORE_APP_LIST_BUILD_COMPLETED("install_core_app_list_build_completed"),
    INSTALL_NOTIFICATION_ACCESS_USER_REQUEST("install_notification_access_user_request"),
    INSTALL_NOTIFICATION_ACCESS_ENABLE_PROMPT("install_notification_access_enable_prompt"),
    /**
     * UPDATE1 and UPDATE2 differ only by the trailing digit in their keys, so they are reported as
     * two separate events.
     */
    INSTALL_NOTIFICATION_FILTER_USER_UPDATE1("install_notification_filter_user_update1"),
    INSTALL_NOTIFICATION_FILTER_USER_UPDATE2("install_notification_filter_user_update2"),
    INSTALL_HOME_APP_LIST_USER_UPDATE_STARTED("install_homescreen_app_list_user_update_started"),
    INSTALL_HOME_APP_LIST_USER_UPDATE_COMPLETED("install_homescreen_app_list_user_update_completed"),
    DEVICE_LANGUAGE_CHANGED("device_language_changed"),
    RESCAN_APPS("rescan_apps"),
    INSTALL_ONBOARD_FIRST_SCREEN("install_onboard_first_screen"),
    INSTALL_ONBOARD_LAST_SCREEN("install_onboard_last_screen"),
    INSTALL_ONBOARD_PRIVACY_POLICY_VIEW("install_onboard_privacy_policy_view"),
    INSTALL_ONBOARD_GET_STARTED("install_onboard_get_started"),
    INSTALL_HOME_SCREEN_APP_LIST_ADD_TIP("install_home_screen_app_list_add_tip"),
    INSTALL_NOTIFICATION_SCREEN_INTRO("install_notification_screen_intro"),
    NOTIFICATION_SAY_THANKS_POSTED("notification_say_thanks_posted"),
    NOTIFICATION_SAY_THANKS_TAPPED("notification_say_thanks_tapped"),
    APPS_SCREEN_SORT_CONFIGURATION("apps_screen_sort_configuration"),
    APPS_SCREEN_SETTINGS_ENTRY("apps_screen_settings_entry"),
    SETTINGS_GO_TO_SYSTEM_SETTINGS("settings_go_to_system_settings"),
    SETTINGS_FILTER_PREFERENCE_ENTRY("settings_filter_preference_entry"),
    SETTINGS_SET_DEFAULT_LAUNCHER("settings_set_default_launcher"),
    SETTINGS_INTO_IT("settings_into_it"),
    SETTINGS_SHARE("settings_share"),
    SETTINGS_INCOGNITO_MODE_ON("settings_incognito_mode_on"),
    SETTINGS_INCOGNITO_MODE_OFF("settings_incognito_mode_off"),
    CLEAR_RECENT_APP_DATA("clear_recent_app_data"),
    SETTINGS_SCREEN_EXIT("settings_screen_exit"),
    SALES_PAGE_OPENED("sales_page_opened"),
    SALES_PAGE_UPGRADE_CLICKED("sales_page_upgrade_clicked"),
    SETTINGS_GET_PRO_LEARN_MORE("settings_get_pro_learn_more"),
    /**
     * The last entry has no trailing comma, so adding an entry after it needs one.
     */
    ACTION_MENU_LEARN_MORE("action_menu_learn_more")
}
