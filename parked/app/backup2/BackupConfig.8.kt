/*
 * Defines the serializable shape of a launcher backup: one top-level record holding a section per
 * settings area, plus two nested section types. kotlinx.serialization generates the encoder and
 * decoder, so every constructor property, private ones included, becomes a field of the stored
 * form, and properties with defaults may be absent when reading.
 */
package app.backup2

import com.garberia.launcher.values.CategoryOverride
import com.garberia.launcher.values.NotificationMode
import kotlinx.serialization.Serializable

/**
 * The version defaults to 20, so a backup lacking that field decodes as version 20, while every
 * other section has no default and must be present.
 */
@Serializable
data class BackupConfig(
    private val notificationFilterSettings: NotificationFilterSettingsBackupData,
    val appListSettings: AppListSettingsBackupData,
    val gestureSettings: HiddenAppsBackupData,
    private val widgetBackup: PinnedAppsBackupData,
    private val appBackup: IconSettingsBackup,
    private val gesturesBackupData: GesturesBackupData,
    private val widgetSettings: PrivacySettingsBackupData,
    val backgroundThemesSettingsBackupData: BackgroundThemesSettingsBackupData,
    val iconSettingsBackupData: IconSettingsBackupData,
    val generalSettings: HomeScreenSettingsBackup,
    private val homeScreenApps: HomeScreenAppsBackupData,
    private val version: Int = 20
) {

    // ── Notification filter ────────────────────────────────────────────────────

    @Serializable
    data class NotificationFilterSettingsBackupData(
        // Notification behaviour
        val unfilteredSoundEnabled: Boolean = true,
        val unfilteredVibrationEnabled: Boolean = true,
        val unfilteredOverrideHapticsEnabled: Boolean = false,
        val allowHiddenApps: Boolean = false,
        val allowSystemAppsFiltering: Boolean = true,

        // Notification screen state; null when not present in the backup
        val notificationsScreenEnabled: Boolean? = null,
        val settingsOnboardingAcknowledged: Boolean? = null,
        val notificationOnboardingShowed: Boolean? = null,
        val notificationSetupComplete: Boolean? = null,

        val notificationCategoryOverrides: Map<CategoryOverride, Boolean>? = null,
        val notificationsFontSelectionIndex: Int? = null,
        val notificationMode: NotificationMode? = null,
        val unfilteredApps: List<BackupItem>? = null,
    )

    /**
     * The list keeps its stored order, so the order of the apps survives a save and restore.
     */
    @Serializable
    data class PinnedAppsBackupData(
        val orderedApps: List<HomeScreenItem.App>
    )
}
