/*
 * Option keys are SettingsPage names, so the full set and the themes key follow that enum;
 * withOption returns a new set and leaves the given one unchanged.
 */
package app.settings.composables

import app.backup2.timestampFormat
import app.settings.SettingsPage

object BackupConstants {
    /**
     * Every section of the backup sheet; all start selected.
     */
    val settingsOptionKey: Set<String> = SettingsPage.entries.map { it.name }.toSet()

    /**
     * The background-themes section, locked in the sheet while no theme is stored.
     */
    val localOptionKey: String = SettingsPage.BackgroundThemesSetting.name

    /**
     * Re-exports the backup module's timestampFormat under this object.
     */
    val backupDateFormat = timestampFormat

    /**
     * Adds [option] to [selected], or removes it when it is already there.
     */
    fun withOption(selected: Set<String>, option: String): Set<String> =
        if (option in selected) selected - option else selected + option
}
