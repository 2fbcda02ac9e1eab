/*
 * Hosts the backup and restore screen, forwards lifecycle calls to its view model and draws the
 * screen from the view model's state. Two document pickers are registered up front: one creates
 * the backup file once the options dialog is confirmed, and the other opens a file to restore. The
 * state is mapped to a UI model that enables the rows, chooses between the automatic-backup switch
 * and the Pro offer, and drives the options dialog. A restore summary passed in the launch intent
 * is shown on resume.
 */
package com.garberia.launcher.settings.backuprestore

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.design.theme.AppTheme
import app.settings.SettingsPage
import com.zaldanor.launcher.R
import settings.design.widgets.SettingsScreen
import settings.design.widgets.SwitchSettingsItem
import settings.design.widgets.settingsItemText

/**
 * Backup & restore: creates a backup of the chosen sections in a file the user picks, and restores
 * one. After a restore the view model starts this screen again with the restore summary.
 */
class BackupRestoreSettingsActivity : BackupRestoreSettingsBase() {

    private val viewModel: BackupRestoreSettingsViewModel by viewModels()

    /**
     * Registered as a property initializer because result launchers must exist before the activity
     * starts; a cancelled picker returns null and nothing is written.
     */
    private val createDocument = registerForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        uri?.let(viewModel::createBackup)
    }

    private val openDocument = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let(viewModel::restoreFromUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()

        setContent {
            AppTheme {
                // collectAsStateWithLifecycle stops collecting while the activity is below STARTED
                // and picks up the latest state when collection resumes.
                val state by viewModel.observeState().collectAsStateWithLifecycle()
                BackupRestoreContent(state)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Shown once, after the resume has put the screen back in its ready state.
        intent.getStringExtra(RESTORE_SUMMARY_MESSAGE)?.let(viewModel::showError)
        // The intent outlives stop and resume, so without removing the extra every return to this
        // screen would show the summary again.
        intent.removeExtra(RESTORE_SUMMARY_MESSAGE)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    @Composable
    private fun BackupRestoreContent(state: RestoreState) {
        // A null model disables create and restore and shows the Pro offer, because hasProStatus
        // == true is false on null.
        val model = state.toUiModel()
        SettingsScreen(title = stringResource(R.string.backupRestoreTitle), onBack = ::finish) {
            settingsItemText(
                text = stringResource(R.string.backupCreate),
                enabled = model != null,
                onClick = { viewModel.setBackupMode(true) },
            )
            // No MIME filter is applied, so restoreFromUri receives whatever file is chosen.
            settingsItemText(
                text = stringResource(R.string.backupRestore),
                enabled = model != null,
                onClick = { openDocument.launch(arrayOf("*/*")) },
            )
            // Automatic backups are a Pro feature; other users are offered the upgrade instead.
            if (model?.hasProStatus == true) {
                SwitchSettingsItem(
                    text = stringResource(R.string.backupAutomatic),
                    checked = model.automaticBackupsEnabled,
                    onCheckedChange = viewModel::setAutoBackupEnabled,
                    enabled = true,
                )
            } else {
                settingsItemText(
                    text = stringResource(R.string.backupAutomatic),
                    subtitle = stringResource(R.string.backupAutomaticProOnly),
                    onClick = viewModel::onProUpgradeTapped,
                )
            }
            // Error and RestoreSummary show their message under the rows, Idle and Closed show a
            // spinner, and any other state adds nothing.
            when (state) {
                is RestoreState.Error -> Text(state.message)
                is RestoreState.RestoreSummary -> Text(state.message)
                RestoreState.Idle, RestoreState.Closed -> CircularProgressIndicator()
                else -> Unit
            }
        }
        // The options dialog is drawn outside the settings scaffold and stays open while
        // isShowBottomSheet is true.
        if (model?.isShowBottomSheet == true) {
            BackupOptionsDialog(model)
        }
    }

    @Composable
    private fun BackupOptionsDialog(model: UiModel) {
        // Confirm leaves backup mode before launching the file creator with the suggested file
        // name, and it stays disabled until at least one section is selected; dismissing also
        // leaves backup mode.
        AlertDialog(
            onDismissRequest = { viewModel.setBackupMode(false) },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.setBackupMode(false)
                        createDocument.launch(model.defaultBackUpFileName)
                    },
                    enabled = model.selectedBackupOptionKeys.isNotEmpty(),
                ) { Text(stringResource(R.string.backupConfirm)) }
            },
            dismissButton = {
                TextButton(onClick = viewModel::clearSelections) { Text(stringResource(R.string.backupSelectAll)) }
            },
            text = {
                Column {
                    // One checkbox per SettingsPage entry, keyed by the entry's name in the
                    // selected and disabled key sets.
                    SettingsPage.entries.forEach { page ->
                        Row {
                            // The view model receives only the page name; the box's checked state
                            // comes back through selectedBackupOptionKeys in the next state.
                            Checkbox(
                                checked = page.name in model.selectedBackupOptionKeys,
                                onCheckedChange = { viewModel.addSelection(page.name) },
                                enabled = page.name !in model.disabledBackupOptionKeys,
                            )
                            // Pages listed in disabledBackupOptionDescriptions show that text; all
                            // other pages show their name as it stands.
                            Text(model.disabledBackupOptionDescriptions[page.name] ?: page.name)
                        }
                    }
                }
            },
        )
    }

    companion object {
        /**
         * Intent extra key for the restore summary text that onResume reads and then removes.
         */
        const val RESTORE_SUMMARY_MESSAGE = "com.garberia.launcher.settings.backuprestore.RESTORE_SUMMARY_MESSAGE"
    }
}
