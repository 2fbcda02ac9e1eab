/*
 * Lists every target that settings navigation can move to, as a closed set of singleton objects
 * plus three data classes that carry a parameter. The singletons carry fixed hash codes. The
 * parameterised ones compare by their fields, so two WebsiteDestination values with the same url
 * are equal. Each member prints a short label, which for several members differs from the type
 * name.
 */
package app.settings

/**
 * Being sealed, a when over SettingsDestination can be exhaustive with no else branch, and adding
 * a member makes each such when handle it.
 */
sealed interface SettingsDestination {
    object BackDestination : SettingsDestination {
        override fun toString(): String = "Back"
        /**
         * Each object here pins hashCode to a fixed constant, so its hash never depends on
         * identity or runtime state. Equality is by the single instance, so any constant is
         * consistent with equals; distinct values keep hashed lookups spread.
         */
        override fun hashCode(): Int = -137527967
    }

    /**
     * Callers that log or match on toString see the label "HomeSettingsSelector", not the Kotlin
     * type name.
     */
    object HomeSettingsSelectorDestination : SettingsDestination {
        override fun toString(): String = "HomeSettingsSelector"
        override fun hashCode(): Int = 158015643
    }

    /**
     * The label adds a Settings suffix the type name lacks (AppsDestination gives "AppsSettings"),
     * so the class name cannot be rebuilt from toString by a rule.
     */
    object AppsDestination : SettingsDestination {
        override fun toString(): String = "AppsSettings"
        override fun hashCode(): Int = -2015447249
    }

    object GesturesDestination : SettingsDestination {
        override fun toString(): String = "GesturesSettings"
        override fun hashCode(): Int = 2096829447
    }

    object JalneZoDestination : SettingsDestination {
        override fun toString(): String = "JalneZo"
        override fun hashCode(): Int = -846898342
    }

    object HomeScreenDestination : SettingsDestination {
        override fun toString(): String = "HomeScreenSettings"
        override fun hashCode(): Int = -939647384
    }

    object ChooseHomeScreenAppsDestination : SettingsDestination {
        override fun toString(): String = "ChooseHomeScreenApps"
        override fun hashCode(): Int = 1550320046
    }

    object WidgetsDestination : SettingsDestination {
        override fun toString(): String = "Widgets"
        override fun hashCode(): Int = 1990781941
    }

    object SystemDestination : SettingsDestination {
        override fun toString(): String = "SystemSettings"
        override fun hashCode(): Int = 1612618604
    }

    object AboutDestination : SettingsDestination {
        override fun toString(): String = "About"
        override fun hashCode(): Int = 30718547
    }

    object CommunityDestination : SettingsDestination {
        override fun toString(): String = "Community"
        override fun hashCode(): Int = 826274735
    }

    object PrivacyPolicyDestination : SettingsDestination {
        override fun toString(): String = "PrivacyPolicy"
        override fun hashCode(): Int = 1594122144
    }

    /**
     * As a data class, equals and hashCode come from url, so two instances with the same string
     * are equal and hash alike. The url is kept as given, with no parsing or checks here.
     */
    data class WebsiteDestination(val url: String) : SettingsDestination {
        override fun toString(): String = "Website(url=$url)"
    }

    /**
     * A separate singleton rather than a WebsiteDestination, so it holds no url field of its own.
     */
    object BetaTestersWebsiteDestination : SettingsDestination {
        override fun toString(): String = "BetaTestersWebsite"
        override fun hashCode(): Int = -1752580239
    }

    /**
     * Equality depends on source alone, so the same source string gives equal destinations
     * wherever they are created.
     */
    data class PlayStoreInAppOrBrowserDestination(
        val source: String,
    ) : SettingsDestination {
        override fun toString(): String = "PlayStoreInAppOrBrowser(source=$source)"
    }

    /**
     * isUserPro is part of equality, so ProUpgradeDestination(true) and
     * ProUpgradeDestination(false) are different destinations.
     */
    data class ProUpgradeDestination(val isUserPro: Boolean) : SettingsDestination {
        override fun toString(): String = "ProUpgrade(isUserPro=$isUserPro)"
    }

    object IconStyleDestination : SettingsDestination {
        override fun toString(): String = "IconStyleSettings"
        override fun hashCode(): Int = -1444586815
    }

    object ThemesListDestination : SettingsDestination {
        override fun toString(): String = "ThemesList"
        override fun hashCode(): Int = -945674110
    }

    object StylesAndThemesDestination : SettingsDestination {
        override fun toString(): String = "StylesAndThemes"
        override fun hashCode(): Int = 44525829
    }

    object AppListTextSizeDestination : SettingsDestination {
        override fun toString(): String = "AppListTextSizeSettings"
        override fun hashCode(): Int = -1077237034
    }

    object HomeScreenTextSizeDestination : SettingsDestination {
        override fun toString(): String = "HomeScreenTextSizeSettings"
        override fun hashCode(): Int = 1630337622
    }

    object HiddenAppsDestination : SettingsDestination {
        override fun toString(): String = "HiddenAppsSettings"
        override fun hashCode(): Int = 244397689
    }

    object BackupRestoreDestination : SettingsDestination {
        override fun toString(): String = "BackupRestoreSettings"
        override fun hashCode(): Int = -162228875
    }

    object PrivacySettingsDestination : SettingsDestination {
        override fun toString(): String = "PrivacySettings"
        override fun hashCode(): Int = -464219375
    }

    object NotificationFilterDestination : SettingsDestination {
        override fun toString(): String = "NotificationFilterSettings"
        override fun hashCode(): Int = 578114176
    }

    /**
     * A different instance, label and hash from NotificationFilterDestination, so the two never
     * compare equal.
     */
    object NotificationFilterAppPreferencesDestination : SettingsDestination {
        override fun toString(): String = "NotificationFilterAppPreferences"
        override fun hashCode(): Int = 333888180
    }

    object LanguageSystemDestination : SettingsDestination {
        override fun toString(): String = "LanguageSystemSettings"
        override fun hashCode(): Int = -144398620
    }

    object SearchDestination : SettingsDestination {
        override fun toString(): String = "SearchSettings"
        override fun hashCode(): Int = 1001522661
    }

    /**
     * Like every object here, it overrides both toString and hashCode; the three data classes
     * override only toString and keep the generated hashCode.
     */
    object HomeScreenVerticalSpacingDestination : SettingsDestination {
        override fun toString(): String = "HomeScreenVerticalSpacingSettings"
        override fun hashCode(): Int = -764415413
    }
}
