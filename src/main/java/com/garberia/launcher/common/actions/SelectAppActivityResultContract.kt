/*
 * Launches the app-selection activity and turns its reply into a selection response. createIntent
 * packs AppSelectionArgs into extras; parseResult reads back the echoed op code and request key
 * plus the chosen app ids. The companion helpers map a widget setting or gesture to an op code and
 * request key, always asking for a single-app picker that shows hidden apps.
 */
package com.garberia.launcher.common.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.selection.AppSelectionArgs
import app.selection.AppSelectionContract
import app.selection.OpCode as SelectionOperation
import app.selection.SelectionResponse as AppSelection
import app.selection.SelectionResult
import com.garberia.launcher.common.EXTRA_OP_CODE
import com.garberia.launcher.common.EXTRA_REQUEST_KEY
import com.garberia.launcher.common.EXTRA_RESULT
import com.garberia.launcher.common.KEY_SELECT_APPS_ACTIVITY
import com.garberia.launcher.common.R
import com.garberia.launcher.values.BatteryWidgetSettings
import com.garberia.launcher.values.DateWidgetSettings
import com.garberia.launcher.values.Gesture
import com.garberia.launcher.values.ScreenUnlocksWidgetSettings
import com.garberia.launcher.values.TimeWidgetSettings
import com.garberia.launcher.values.WeatherWidgetSettings
import com.garberia.launcher.values.WidgetSettings
import javax.inject.Inject
import javax.inject.Named

private const val EXTRA_TITLE = "title"

private const val EXTRA_LIST_TITLE = "list_title"

private const val EXTRA_MAX_SELECTIONS = "max_selections"

private const val EXTRA_APP_IDS = "app_ids"

private const val EXTRA_SELECTED_APP_IDS = "selected_app_ids"

private const val EXTRA_SHOW_HIDDEN_APPS = "show_hidden_apps"

private const val EXTRA_LOCK_HIDDEN_APPS = "lock_hidden_apps"

/**
 * The activity class comes from the binding named KEY_SELECT_APPS_ACTIVITY, so that binding
 * decides which screen opens.
 */
internal class SelectAppActivityResultContract @Inject constructor(
    @Named(KEY_SELECT_APPS_ACTIVITY)
    private val selectionClass: Class<out Activity>
) : AppSelectionContract(selectionClass) {

    /**
     * A missing request key reads as an empty string rather than null.
     */
    private val Intent.requestKey: String get() = getStringExtra(EXTRA_REQUEST_KEY) ?: ""

    /**
     * A missing extra, or one that is not a SelectionOperation, falls back to NONE.
     */
    private val Intent.selectionOperation: SelectionOperation
        get() = getSerializableExtra(EXTRA_OP_CODE) as? SelectionOperation ?: SelectionOperation.NONE

    /**
     * Selected ids arrive as an int array; a missing array yields an empty list.
     */
    private val Intent.selections: List<Int>
        get() = getIntArrayExtra(EXTRA_RESULT)?.toList() ?: emptyList()

    override fun createIntent(context: Context, input: AppSelectionArgs): Intent {
        // These keys must match what the selection activity reads; the op code is read back with
        // getSerializableExtra, and id lists travel as int arrays.
        return Intent(context, selectionClass).putExtras(
            bundleOf(
                EXTRA_OP_CODE to input.selectionOperation,
                EXTRA_REQUEST_KEY to input.requestKey,
                EXTRA_TITLE to input.title,
                EXTRA_LIST_TITLE to input.listTitle,
                EXTRA_MAX_SELECTIONS to input.maxSelections,
                EXTRA_APP_IDS to input.appIds.toIntArray(),
                EXTRA_SELECTED_APP_IDS to input.selectedAppIds.toIntArray(),
                EXTRA_SHOW_HIDDEN_APPS to input.showHiddenApps,
                EXTRA_LOCK_HIDDEN_APPS to input.lockHiddenApps
            )
        )
    }

    // when selection activity cancelled it returns RESULT_CANCELED so this function is able to
    // differentiate when user really selected something otherwise it will always return
    // SelectionResult
    override fun parseResult(resultCode: Int, intent: Intent?): AppSelection {
        return intent?.let { result ->
            when (resultCode) {
                // A cancelled reply still carries the echoed op code and request key, so callers
                // can tell which request was abandoned.
                Activity.RESULT_CANCELED -> AppSelection.Cancelled(
                    result.selectionOperation,
                    result.requestKey
                )
                else -> SelectionResult(result.selectionOperation, result.requestKey, result.selections)
            }
        } ?: run {
            // With no result intent nothing identifies the request, so it is reported as cancelled
            // with NONE and an empty key.
            AppSelection.Cancelled(SelectionOperation.NONE, "")
        }
    }

    companion object {
        fun ActivityResultLauncher<AppSelectionArgs>.launchForWidgetOverride(
            context: Context,
            widgetSettings: WidgetSettings,
            selectedAppId: Int? = null
        ) {
            // This when is an expression with no else branch, so a new WidgetSettings subtype must
            // be mapped here or compilation fails; for example TimeWidgetSettings maps to
            // WIDGET_CLOCK.
            val selectionOp = when (widgetSettings) {
                is TimeWidgetSettings -> SelectionOperation.WIDGET_CLOCK
                is DateWidgetSettings -> SelectionOperation.WIDGET_DATE
                is BatteryWidgetSettings -> SelectionOperation.WIDGET_BATTERY
                is ScreenUnlocksWidgetSettings -> SelectionOperation.WIDGET_SCREEN_UNLOCKS
                is WeatherWidgetSettings -> SelectionOperation.WIDGET_WEATHER
            }

            // The operation's name doubles as the request key, so widget requests are keyed by
            // their operation.
            launch(createAppSelectionArgs(context, selectionOp, selectionOp.name, selectedAppId))
        }

        fun ActivityResultLauncher<AppSelectionArgs>.launchForGesture(
            context: Context,
            gesture: Gesture,
            selectedAppId: Int? = null
        ) {
            // Every gesture shares the GESTURE op code and is told apart by this key, such as
            // "SwipeUp"; a new Gesture subtype must be added here to compile.
            val requestKey = when (gesture) {
                is Gesture.SwipeUp -> "SwipeUp"
                is Gesture.SwipeDown -> "SwipeDown"
                is Gesture.LongPress -> "LongPress"
                is Gesture.DoubleTap -> "DoubleTap"
            }
            launch(
                createAppSelectionArgs(
                    context, SelectionOperation.GESTURE, requestKey, selectedAppId
                )
            )
        }

        private fun createAppSelectionArgs(
            context: Context,
            selectionOperation: SelectionOperation,
            requestKey: String,
            selectedAppId: Int? = null
        ): AppSelectionArgs {
            // Single-choice picker: at most one app, hidden apps shown and not locked, empty
            // appIds. A selectedAppId of 42 preselects [42]; null preselects nothing.
            return AppSelectionArgs(
                selectionOperation = selectionOperation,
                requestKey = requestKey,
                title = context.getString(R.string.launch_app_chooser_select_app),
                listTitle = context.getString(R.string.launch_app_chooser_description),
                appIds = emptyList(),
                selectedAppIds = if (selectedAppId != null) listOf(selectedAppId) else emptyList(),
                maxSelections = 1,
                showHiddenApps = true,
                lockHiddenApps = false,
            )
        }
    }
}
