/*
 * Enumerates every analytics event the launcher can report, each carrying the string key that
 * identifies it. AnalyticsLogger.log and logEvent take one of these constants, so adding an event
 * means adding a constant here with its key. Keys are lowercase snake_case, and none repeats in
 * this list.
 */
package com.garberia.launcher.common.analytics

/**
 * key is fixed per constant, so renaming a constant leaves its key unchanged. Several keys do not
 * match their constant's name, so match recorded event data by key rather than by name.
 */
enum class AnalyticsEvents(val key: String) {
    APP_MATCHING("app_matching"),
    APPLY_ICON_PACK("apply_icon_pack"),
    /**
     * The key says launch, not open: apps_screen_app_launch.
     */
    APP_SCREEN_APP_OPEN("apps_screen_app_launch"),
    HOME_SCREEN_APP_OPEN("homescreen_app_open"),
    NOTIFICATIONS_CLEAR_ALL("notification_clear_all"),
    /**
     * These two keys drop the notifications prefix and reword the rest: filter_mode_change and
     * notification_priority_app.
     */
    NOTIFICATIONS_MODE_CHANGED("filter_mode_change"),
    NOTIFICATIONS_FILTER_APP_EXCEPTION("notification_priority_app"),
    NOTIFICATIONS_LISTENER("notification_listener"),
    NOTIFICATION_CAPTURED("notification_captured"),
    NOTIFICATION_SCREEN_OPENED("notification_screen_opened"),
    NOTIFICATION_SERVICE_NOT_RUNNING_DETECTED("notification_service_not_running_detected"),
    NOTIFICATIONS_HELP_CLICKED("notifications_help_clicked"),
    /**
     * Key is filtered_notifications_single_dismiss, which adds filtered and puts the words in a
     * different order from the constant.
     */
    NOTIFICATION_SINGLE_DISMISS("filtered_notifications_single_dismiss"),
    /**
     * Settings toggles are recorded as paired _on and _off events rather than as one event with a
     * value.
     */
    ANALYTICS_SETTINGS_OFF("analytics_settings_off"),
    ANALYTICS_SETTINGS_ON("analytics_settings_on"),
    CRASH_REPORTING_SETTINGS_OFF("crash_reporting_settings_off"),
    CRASH_REPORTING_SETTINGS_ON("crash_reporting_settings_on"),
    DEVICE_UNLOCK("device_unlock"),
    FIRST_LAUNCH("first_launch"),
    INSTALL_FUNCTION_APP_MATCH_COMPLETED("install_function_app_match_completed"),
    /**
     * The key adds list_connection to the name: install_core_app_list_connection_retry.
     */
    INSTALL_CORE_APP_RETRY("install_core_app_list_connection_retry"),
    INSTALL_CORE_APP_LIST_BUILD_COMPLETED("install_core_app_list_build_completed"),
    INSTALL_NOTIFICATION_ACCESS_USER_REQUEST("install_notification_access_user_request"),
    INSTALL_NOTIFICATION_ACCESS_ENABLE_PROMPT("install_notification_access_enable_prompt"),
    INSTALL_NOTIFICATION_ACCESS_NO_SETTINGS_ACTIVITY("install_notification_access_no_settings_activity"),
    /**
     * The two filter updates differ only by their trailing digit, update1 and update2.
     */
    INSTALL_NOTIFICATION_FILTER_USER_UPDATE1("install_notification_filter_user_update1"),
    INSTALL_NOTIFICATION_FILTER_USER_UPDATE2("install_notification_filter_user_update2"),
    /**
     * These two keys spell homescreen as one word, while INSTALL_HOME_SCREEN_APP_LIST_ADD_TIP
     * below uses home_screen.
     */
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
    /**
     * SETTINGS_SHARE and SHARE are separate events, with keys settings_share and share.
     */
    SETTINGS_SHARE("settings_share"),
    SHARE("share"),
    SETTINGS_JOIN_BETA("settings_join_beta"),
    SETTINGS_INCOGNITO_MODE_ON("settings_incognito_mode_on"),
    SETTINGS_INCOGNITO_MODE_OFF("settings_incognito_mode_off"),
    CLEAR_RECENT_APP_DATA("clear_recent_app_data"),
    SETTINGS_SCREEN_EXIT("settings_screen_exit"),
    BILLING_HELP_FIX_CLICKED("billing_help_fix_clicked"),
    BILLING_HELP_FEEDBACK_EMAIL_CLICKED("billing_help_feedback_email_clicked"),
    BILLING_ERROR("billing_error"),
    MISSING_GOOGLE_PLAY_SERVICES("missing_google_play_services"),
    CUSTOM_NOTIFICATION_FILTERED("custom_notification_filtered"),
    REMOVED_INVALID_APP_INFO("removed_invalid_app_info"),
    USER_PROFILE_INSTALLED("user_profile_installed"),
    USER_PROFILE_UNINSTALLED("user_profile_uninstalled"),
    LAUNCHER_APPS_CALLBACK_ERROR("launcher_apps_callback_error"),
    /**
     * This is the only onboarding key without the onboarding_guided_tour prefix.
     */
    ONBOARDING_GUIDE_EVENT("onboarding_guide_event"),
    ONBOARDING_GUIDED_TOUR_COMPLETED("onboarding_guided_tour_completed"),
    ONBOARDING_GUIDED_TOUR_SHOW_FAILED("onboarding_guided_tour_show_failed"),
    ONBOARDING_GUIDED_TOUR_SKIPPED("onboarding_guided_tour_skipped"),
    ONBOARDING_GUIDED_TOUR_STEP_VIEWED("onboarding_guided_tour_step_viewed"),
    DEBUG("debug"),
    SETTINGS_FOOTER_ICON_CLICK("settings_footer_icon_click"),
    NOTIFICATION_WHATS_NEW_TAPPED("notification_whats_new_tapped"),

    /**
     * The remaining entries cover purchase sync, Play availability, pro status, restore and
     * backup. The trailing comma after the last entry is allowed in Kotlin enums.
     */
    SYNC_PURCHASE_ERROR("sync_purchase_error"),
    SYNC_PURCHASE_SUCCESS("sync_purchase_success"),
    GOOGLE_PLAY_AVAILABILITY("google_play_availability"),
    PRO_STATUS_LOST("pro_status_lost"),
    RESTORE_TAPPED("restore_tapped"),
    RESTORE_OPTION_SELECTED("restore_option_selected"),
    PRO_UPGRADE_TAPPED("pro_upgrade_tapped"),
    BACKUP_RESTORE_AUTO_BACKUP_TOGGLED("backup_restore_auto_backup_toggled"),
    BACKUP_RESTORE_CREATE_RESULT("backup_restore_create_result"),
    BACKUP_RESTORE_RESTART_TRIGGERED("backup_restore_restart_triggered"),

}
