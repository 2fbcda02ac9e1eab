/*
 * The activity hands itself to this single method, and the implementing component assigns the
 * fields it injects.
 */
package app.settings.composables;

import com.garberia.launcher.settings.backuprestore.BackupRestoreSettingsActivity;

/**
 * Hilt entry point through which a BackupRestoreSettingsActivity instance receives its fields.
 */
public interface BackupRestoreComponent {
  void injectBackupRestoreSettingsActivity(BackupRestoreSettingsActivity backupRestoreSettingsActivity);
}
