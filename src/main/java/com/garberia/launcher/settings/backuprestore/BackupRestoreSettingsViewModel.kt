/*
 * Drives the backup and restore settings screen by keeping one `RestoreState` flow that the UI
 * collects through `observeState`. States that carry a `UiModel` (Ready, Error, RestoreSummary,
 * NothingToRestore) hold the screen's model, while Idle and Closed carry none, so `currentModel`
 * mirrors the last Ready model for those gaps. Backups run through `BackupExporter` on the primary
 * dispatcher, and the prior state is put back or replaced by an error afterwards. Restores read on
 * the primary dispatcher, then handle the result on the secondary one, either relaunching the
 * activity with a summary extra or publishing a summary or error state. Lifecycle callbacks
 * re-publish the current model as Ready, except while an operation holds the flow in Idle or
 * Closed.
 */
package com.garberia.launcher.settings.backuprestore

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup.BackupExporter
import app.backup.BackupExporter.BackupResult
import app.backup.BackupRestorer
import app.backup.BackupRestorer.RestoreResult
import app.backup.BackupRestorer.RestoreSection
import app.backup.BackupRestorer.RestoreStatus
import app.backup.BackupRestorer.RestoreSummary
import app.backup.BackupRestorer.RestoreSummaryDetail
import app.backup.BackupRestorer.RestoreSummaryDetailReason
import app.backup.GetBackupVersion
import app.backup.HasStoredValueChecker
import app.intents.ProviderHolder
import com.zaldanor.launcher.R.string as StringRes
import app.settings.SettingsPage
import app.settings.composables.BackupConstants
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import restart.ContextLauncher
import app.logging.Logger
import app.purchase.PurchaseManager
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackupRestoreSettingsViewModel(
    private val context: Context,
    private val hasProStatus: PurchaseManager,
    private val dispatchers: ProviderHolder,
    private val analyticsLogger: AnalyticsLogger,
    private val createBackUp: BackupExporter,
    private val restoreBackUp: BackupRestorer,
    private val getBackupVersion: GetBackupVersion,
    private val isBackgroundThemesBackupAvailable: HasStoredValueChecker,
) : ViewModel() {

    /**
     * The default backup file name is computed once here, and again each time the bottom sheet is
     * opened in `setBackupMode`.
     */
    private val initialState: UiModel = UiModel
        .createDefault(hasProStatus.connect())
        .copy(
            defaultBackUpFileName = createBackupFileName(),
        )
    /**
     * Fallback model returned by `currentUiModel` while the flow is in Idle or Closed, which carry
     * no model; only `updateModel` and the Ready branch of `updateState` write it.
     */
    private var currentModel: UiModel = initialState
    private val stateFlow = MutableStateFlow<RestoreState>(
        RestoreState.Ready(uiModel = initialState),
    )

    fun onCreate() {
        // no-op
    }

    fun onStart() {
        // Publishing Ready replaces any Error, RestoreSummary or NothingToRestore state with a
        // plain Ready that keeps the same model.
        updateModel(currentUiModel())
    }

    fun onResume() {
        val state = stateFlow.value
        // Idle means a backup is running and Closed means a restore is running; publishing Ready
        // then would drop the state those coroutines expect to hand back.
        if (state is RestoreState.Closed || state is RestoreState.Idle) return
        updateModel(currentUiModel())
    }

    fun onProUpgradeTapped() {
        analyticsLogger.log(
            AnalyticsEvent.PRO_UPGRADE_TAPPED,
            mapOf("source" to "backup_restore_settings_modal"),
        )
    }

    fun onStop() {
        // no-op
    }

    fun refreshIfIdle() {
        // Only Closed is skipped here, so calling this during a running backup (Idle) publishes
        // Ready with `currentModel`.
        if (stateFlow.value is RestoreState.Closed) return
        updateModel(currentUiModel())
    }

    fun setBackupMode(turnOn: Boolean) {
        // Opening the sheet pre-selects the settings option plus any forced types, and marks the
        // forced types as disabled so `addSelection` cannot change them.
        val backupModel = if (turnOn) {
            // For example, when no background-theme value is stored this yields the local option
            // key, which ends up selected, disabled and labelled with the unavailable description.
            val selectedTypes = selectedBackupTypes()
            currentUiModel().copy(
                isShowBottomSheet = true,
                defaultBackUpFileName = createBackupFileName(),
                selectedBackupOptionKeys = BackupConstants.settingsOptionKey + selectedTypes,
                disabledBackupOptionKeys = selectedTypes,
                disabledBackupOptionDescriptions = buildSourceLabels(
                    selectedTypes = selectedTypes,
                ),
            )
        } else {
            currentUiModel().copy(isShowBottomSheet = false)
        }

        updateModel(backupModel)
    }

    fun addSelection(option: String) {
        // `updateState` throws if the flow is in Idle or Closed, so selection changes are only
        // valid while no backup or restore is running.
        updateState { current ->
            if (current.disabledBackupOptionKeys.contains(option)) {
                // Disabled keys are forced on by `setBackupMode`, so requests for them leave the
                // model unchanged.
                return@updateState current
            }
            current.copy(
                selectedBackupOptionKeys = BackupConstants.withOption(current.selectedBackupOptionKeys, option),
            )
        }
    }

    fun clearSelections() {
        // Acts as a toggle between "everything cleared" and "only the always-on keys".
        updateState { current ->
            val alwaysSelected = BackupConstants.settingsOptionKey + current.disabledBackupOptionKeys
            // Example: with always-on keys {settings, local}, a selection of {settings, local, X}
            // becomes empty, and a selection of {X} becomes {settings, local}.
            current.copy(
                selectedBackupOptionKeys = if (alwaysSelected.isEmpty() ||
                    current.selectedBackupOptionKeys.containsAll(alwaysSelected)
                ) {
                    emptySet()
                } else {
                    alwaysSelected
                },
            )
        }
    }

    fun setAutoBackupEnabled(enabled: Boolean) {
        analyticsLogger.log(
            AnalyticsEvent.BACKUP_RESTORE_AUTO_BACKUP_TOGGLED,
            mapOf("enabled" to enabled),
        )
        // The analytics event is logged before the state change, so it is sent even when
        // `updateState` throws or keeps a non-Ready state unchanged.
        updateState { current ->
            current.copy(automaticBackupsEnabled = enabled)
        }
    }

    fun setPermissionWarning(show: Boolean) {
        updateModel(currentUiModel().copy(isShowPermissionWarning = show))
    }

    /**
     * State and model are captured before switching to Idle because Idle carries no model, and the
     * coroutine needs them to restore or report afterwards.
     */
    fun createBackup(uri: Uri) {
        val previousState = stateFlow.value
        val previousModel = currentUiModel()
        // Pages are picked by matching `SettingsPage` entry names against the selected keys, so
        // keys with no matching entry are not passed to the exporter.
        val selectedPages = SettingsPage.entries.filter { page ->
            currentUiModel().selectedBackupOptionKeys.contains(page.name)
        }
        stateFlow.value = RestoreState.Idle
        // `stateFlow.value` is written from this coroutine; `MutableStateFlow` allows updates from
        // any thread.
        viewModelScope.launch(dispatchers.primaryProvider) {
            val backupResult = createBackUp.createBackup(selectedPages, uri)
            if (backupResult is BackupResult.Failure) {
                val failure = backupResult
                analyticsLogger.log(
                    AnalyticsEvent.BACKUP_RESTORE_CREATE_RESULT,
                    mapOf(
                        "status" to "failure",
                        "failure_reason" to failure.reason.getOptionsKey(),
                        "selected_count" to selectedPages.size,
                    ),
                )
                // The error keeps the model from before the backup started, so the sheet can be
                // shown again as it was.
                stateFlow.value = RestoreState.Error(
                    message = getBackupFailureMessage(failure),
                    uiModel = previousModel,
                )
            }
            else if (backupResult == BackupResult.Success) {
                analyticsLogger.log(
                    AnalyticsEvent.BACKUP_RESTORE_CREATE_RESULT,
                    mapOf(
                        "status" to "success",
                        "selected_count" to selectedPages.size,
                    ),
                )
                // On success the exact prior state is put back, including a non-Ready one such as
                // a summary that was showing.
                stateFlow.value = previousState
            }
        }
    }

    fun restoreFromUri(uri: Uri) {
        // Closed doubles as the in-progress marker, so a second call while a restore runs returns
        // at once.
        if (stateFlow.value is RestoreState.Closed) return
        val uiModelBeforeRestore = currentUiModel()
        stateFlow.value = RestoreState.Closed
        viewModelScope.launch(dispatchers.primaryProvider) {
            val restoreResult = restoreBackUp.readBackup(uri)
            // Reading happens on the primary dispatcher and the result is handled on the secondary
            // one, where state updates and the relaunch run.
            withContext(dispatchers.secondaryProvider) {
                when (restoreResult) {
                    is RestoreResult.Success -> {
                        val message = context.getString(StringRes.restoreSuccessMessage)
                        val debugSummary =
                            buildRestoreSummary(restoreResult.summary, message)
                        // The state stays Closed here, because the activity is relaunched with the
                        // summary instead of updating this screen.
                        launchRestartScreen(debugSummary)
                    }
                    is RestoreResult.PartialSuccess -> {
                        Logger.log(
                            "Restore completed with partial result: %s",
                            describeRestoreResult(restoreResult.summary),
                        )
                        val message = context.getString(StringRes.restorePartialSuccessMessage)
                        val debugSummary =
                            buildRestoreSummary(restoreResult.summary, message)
                        launchRestartScreen(debugSummary)
                    }
                    is RestoreResult.NoOp -> {
                        // The model saved before the restore is reattached, since Closed dropped
                        // it from the flow.
                        stateFlow.value = RestoreState.NothingToRestore(uiModelBeforeRestore)
                    }
                    is RestoreResult.FailedWithSummary -> {
                        Logger.log(
                            "Restore failed with summary: %s",
                            describeRestoreResult(restoreResult.summary),
                        )
                        val message = context.getString(StringRes.restoreFailedMessage)
                        val debugSummary =
                            buildRestoreSummary(restoreResult.summary, message)
                        // A failed restore that still has per-section detail is shown as summary
                        // text rather than as an Error.
                        stateFlow.value = RestoreState.RestoreSummary(
                            debugSummary,
                            uiModelBeforeRestore,
                        )
                    }
                    is RestoreResult.Failure -> {
                        val errorMessage = getRestoreFailureMessage(restoreResult)
                        stateFlow.value =
                            RestoreState.Error(
                                message = errorMessage,
                                uiModel = uiModelBeforeRestore,
                            )
                    }
                }
            }
        }
    }

    fun showError(message: String) {
        // The message goes into a RestoreSummary state, not an Error, so it is shown the same way
        // as restore summaries.
        stateFlow.value = RestoreState.RestoreSummary(
            message,
            currentUiModel(),
        )
    }

    fun observeState() = stateFlow.asStateFlow()

    private fun currentUiModel(): UiModel {
        // Idle and Closed fall through to `currentModel`, which holds the last model published as
        // Ready.
        return when (val state = stateFlow.value) {
            is RestoreState.Ready -> state.uiModel
            is RestoreState.Error -> state.uiModel
            is RestoreState.RestoreSummary -> state.uiModel
            is RestoreState.NothingToRestore -> state.uiModel
            else -> currentModel
        }
    }

    private fun updateModel(model: UiModel) {
        currentModel = model
        stateFlow.value = RestoreState.Ready(model)
    }

    // Only the ready state takes the transformed model; the other model-carrying states are kept as they are.
    private fun updateState(transform: (UiModel) -> UiModel) {
        // Compare-and-set loop: if another thread changed the flow between the read and the write,
        // the transform is rerun on the newer state.
        while (true) {
            val current = stateFlow.value
            val next = when (current) {
                is RestoreState.Ready -> current.copy(uiModel = transform(current.uiModel)).also {
                    // Runs before the compare-and-set, so a lost race may write `currentModel`
                    // briefly; the next iteration overwrites it.
                    currentModel = it.uiModel
                }
                is RestoreState.Error -> current
                is RestoreState.RestoreSummary -> current
                is RestoreState.NothingToRestore -> current
                else -> error("Expected state that accepts a UIModel")
            }
            if (stateFlow.compareAndSet(current, next)) return
        }
    }

    private fun getBackupFailureMessage(reason: BackupResult.Failure): String {
        return when (reason.reason) {
            BackupResult.FailureReason.NoOptionsSelected -> context.getString(StringRes.backupErrorNoOptionsSelected)
            // A null or blank cause message is passed as an empty argument, and `trim` removes the
            // whitespace the format string then leaves at the edge.
            BackupResult.FailureReason.WriteFailed ->
                context.getString(
                    StringRes.backupErrorWriteFailed,
                    reason.cause?.message?.takeIf(String::isNotBlank) ?: "",
                ).trim()
            BackupResult.FailureReason.Unknown -> context.getString(StringRes.backupErrorUnknown)
        }
    }

    private fun getRestoreFailureMessage(reason: RestoreResult.Failure): String {
        return when (reason.reason) {
            // A non-null cause message is shown as is, even when blank; the localized text is used
            // only when the message is null.
            RestoreResult.FailureReason.ReadFailed -> reason.cause?.message ?: context.getString(StringRes.restoreErrorReadFailed)
            RestoreResult.FailureReason.InvalidBackup -> context.getString(StringRes.restoreErrorInvalidBackup)
            RestoreResult.FailureReason.Unknown -> context.getString(StringRes.restoreErrorUnknown)
        }
    }

    private fun buildRestoreSummary(summary: RestoreSummary, baseMessage: String): String {
        // Only failed or partially restored sections get a titled block; fully restored and
        // skipped sections are left out.
        val itemsWithErrors = summary.items.filter { item ->
            item.status == RestoreStatus.Failed || item.status == RestoreStatus.PartiallyRestored
        }
        // Web-shortcut conversion hints are collected from every section, whatever its status, and
        // made unique by reason and label, so each appears once at the top.
        val detailOnlyConversionHints = summary.items
            .flatMap { item -> item.details }
            .filter(::isWebShortcutsConverted)
            .distinctBy { it.reason to it.label }
        val messageBuilder = StringBuilder()
        messageBuilder.append(baseMessage)
        messageBuilder.append('\n')

        // A hint that belongs to a failed section is printed here and again under that section's
        // title.
        if (detailOnlyConversionHints.isNotEmpty()) {
            messageBuilder.append('\n')
            detailOnlyConversionHints.forEach { issue ->
                getIssueMessage(issue).takeIf(String::isNotBlank)?.let { message ->
                    messageBuilder.append("- ").append(message).append('\n')
                }
            }
        }

        // Example: base "Restore failed" with PinnedApps Failed and detail MissingApp "Notes"
        // gives the base, a blank line, "- <pinned apps title>" and "  <missing app text for
        // Notes>".
        if (itemsWithErrors.isNotEmpty()) {
            messageBuilder.append('\n')
            itemsWithErrors.forEach { item ->
                messageBuilder.append("- ").append(getSectionTitle(item.section)).append('\n')
                item.details
                    .forEach { issue ->
                        getIssueMessage(issue).takeIf(String::isNotBlank)?.let { message ->
                            messageBuilder.append("  ").append(message).append('\n')
                        }
                    }
            }
        }

        // `trim` removes the trailing newline, so with no hints and no failed sections the result
        // is just the base message.
        return messageBuilder.toString().trim()
    }

    private fun describeRestoreResult(summary: RestoreSummary): String {
        // Produces one log line, for example "hasRestored=true skipped=1 hasFailed=true
        // [Folders=Restored, PinnedApps=Failed(details=MissingApp:Notes)(IOException: denied)]".
        return buildString {
            append("hasRestored=").append(summary.hasRestored())
            append(" skipped=").append(summary.countSkipped())
            append(" hasFailed=").append(summary.hasFailures())
            append(" [")
            append(
                summary.items.joinToString { item ->
                    buildString {
                        append(item.section.name)
                        append('=').append(item.status.name)
                        if (item.details.isNotEmpty()) {
                            append("(details=")
                            append(item.details.joinToString { detail -> describeIssue(detail) })
                            append(')')
                        }
                        // Only the exception's simple class name and its non-blank message are
                        // logged, not the stack trace.
                        item.cause?.let { error ->
                            append("(")
                            append(error::class.java.simpleName)
                            error.message?.takeIf(String::isNotBlank)?.let { message ->
                                append(": ").append(message)
                            }
                            append(')')
                        }
                    }
                },
            )
            append("]")
        }
    }

    private fun describeIssue(issue: RestoreSummaryDetail): String {
        return buildString {
            // A detail with label "Notes" gives "MissingApp:Notes"; a null or blank label gives
            // only the reason name.
            append(issue.reason.name)
            issue.label?.takeIf(String::isNotBlank)?.let { label ->
                append(':').append(label)
            }
        }
    }

    private fun getSectionTitle(section: RestoreSection): String {
        // An exhaustive `when` over the enum, so adding a `RestoreSection` value fails to compile
        // until a title is added here.
        return when (section) {
            RestoreSection.Folders -> context.getString(StringRes.restoreSectionFolders)
            RestoreSection.NotificationFilterSettings -> context.getString(StringRes.restoreSectionNotificationFilterSettings)
            RestoreSection.HomeScreenSettings -> context.getString(StringRes.restoreSectionHomeScreenSettings)
            RestoreSection.AppListSettings -> context.getString(StringRes.restoreSectionAppListSettings)
            RestoreSection.PinnedApps -> context.getString(StringRes.restoreSectionPinnedApps)
            RestoreSection.HiddenApps -> context.getString(StringRes.restoreSectionHiddenApps)
            RestoreSection.WidgetSettings -> context.getString(StringRes.restoreSectionWidgetSettings)
            RestoreSection.BackgroundThemesSetting -> context.getString(StringRes.restoreSectionBackgroundThemes)
            RestoreSection.GestureSettings -> context.getString(StringRes.restoreSectionGestureSettings)
            RestoreSection.PrivacySetting -> context.getString(StringRes.restoreSectionPrivacySetting)
            RestoreSection.HomeScreenApps -> context.getString(StringRes.restoreSectionHomeScreenApps)
            RestoreSection.IconSettings -> context.getString(StringRes.restoreSectionIconSettings)
        }
    }

    private fun getIssueMessage(issue: RestoreSummaryDetail): String {
        return when (issue.reason) {
            // A null or blank label yields an empty string, which `buildRestoreSummary` drops
            // through its `isNotBlank` filter, so the line is not printed at all.
            RestoreSummaryDetailReason.MissingApp ->
                issue.label?.takeIf(String::isNotBlank)?.let { label ->
                    context.getString(StringRes.restoreIssueMissingApp, label)
                }.orEmpty()
            RestoreSummaryDetailReason.MissingFolder ->
                issue.label?.takeIf(String::isNotBlank)?.let { label ->
                    context.getString(StringRes.restoreIssueMissingFolder, label)
                }.orEmpty()
            RestoreSummaryDetailReason.HomeScreenAppLayoutSaveFailed ->
                context.getString(StringRes.restoreIssueHomeScreenLayoutSaveFailed)
            RestoreSummaryDetailReason.PinnedAppsSaveFailed ->
                context.getString(StringRes.restoreIssuePinnedAppsSaveFailed)
            RestoreSummaryDetailReason.CustomFontsNotSupported ->
                context.getString(StringRes.restoreIssueCustomFontsNotSupported)
            RestoreSummaryDetailReason.WebShortcutsConvertedInCompatibilityMode ->
                context.getString(StringRes.restoreIssueWebShortcutsConverted)
            // Unlike the other label-based reasons, a missing label falls back to the icon
            // settings section title instead of an empty string.
            RestoreSummaryDetailReason.MissingIconPack ->
                issue.label?.takeIf(String::isNotBlank)?.let { label ->
                    context.getString(StringRes.restoreIssueMissingIconPack, label)
                } ?: context.getString(StringRes.restoreSectionIconSettings)
        }
    }

    private fun isWebShortcutsConverted(detail: RestoreSummaryDetail): Boolean {
        return detail.reason == RestoreSummaryDetailReason.WebShortcutsConvertedInCompatibilityMode
    }

    private suspend fun launchRestartScreen(debugSummary: String?) {
        // Callers already run on the secondary dispatcher, so this `withContext` keeps the same
        // dispatcher.
        withContext(dispatchers.secondaryProvider) {
            analyticsLogger.log(AnalyticsEvent.BACKUP_RESTORE_RESTART_TRIGGERED)
            // The relaunch waits one second after the analytics log.
            delay(1000L)
            val intent = Intent(context, BackupRestoreSettingsActivity::class.java).apply {
                // The summary text travels to the relaunched activity as a string extra under this
                // key; a null summary adds no extra.
                debugSummary?.let { putExtra("com.garberia.launcher.settings.backuprestore.RESTORE_SUMMARY_MESSAGE", it) }
            }
            ContextLauncher.launch(context, intent)
        }
    }

    private fun createBackupFileName(): String {
        // Name pattern is "bl_backup_v" + backup version + "_" + the formatted current time +
        // ".launcher", so two calls in different moments can give different names.
        return "bl_backup_v${getBackupVersion()}_${BackupConstants.backupDateFormat.format(Date())}.launcher"
    }

    private fun buildSourceLabels(
        selectedTypes: Set<String>,
    ): Map<String, String> {
        // The returned map holds at most one entry, the local option key mapped to the unavailable
        // description, and it does so only when that key is in `selectedTypes`.
        return buildMap {
            if (selectedTypes.contains(BackupConstants.localOptionKey)) {
                put(
                    BackupConstants.localOptionKey,
                    context.getString(StringRes.backupOptionUnavailableDescription),
                )
            }
        }
    }

    private fun selectedBackupTypes(): Set<String> {
        // When the checker reports a stored value nothing is forced; otherwise the local option is
        // forced on and locked by `setBackupMode`.
        return if (isBackgroundThemesBackupAvailable.hasStoredValue()) {
            emptySet()
        } else {
            setOf(BackupConstants.localOptionKey)
        }
    }

    /**
     * Fixed analytics strings for each failure reason; the `when` is exhaustive, so a new reason
     * needs its own key here.
     */
    private fun BackupResult.FailureReason.getOptionsKey(): String = when (this) {
        BackupResult.FailureReason.NoOptionsSelected -> "no_options_selected"
        BackupResult.FailureReason.WriteFailed -> "write_failed"
        BackupResult.FailureReason.Unknown -> "unknown"
    }
}
