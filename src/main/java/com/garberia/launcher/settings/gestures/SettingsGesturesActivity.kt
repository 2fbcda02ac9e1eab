/*
 * Shows the gesture settings screen and turns taps on it into view model calls. A tapped gesture
 * opens a radio dialog of actions. Picking one runs the gesture with that action, and the values 5
 * and 6 also open the sleep settings or start app selection. The app selection result comes back
 * through a launcher registered in onCreate and is saved against its request key. Pro status is
 * refreshed on every resume, and a pro upgrade request in the UI state triggers one navigation and
 * is then cleared.
 */
package com.garberia.launcher.settings.gestures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import navigation.NavigationHandler
import app.logging.Logger
import app.settings.GestureAction
import app.settings.SettingsDestination.ProUpgradeDestination
import com.garberia.launcher.common.gestures.sleep.SleepStrategy
import app.design.theme.AppTheme
import app.selection.AppSelectionArgs
import app.selection.SelectionResponse
import app.selection.AppSelectionContract
import app.selection.OpCode
import app.selection.SelectionResult
import javax.inject.Inject
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garberia.launcher.common.widgets.LabeledRadioButton
import app.alerts.ProTextLabel
import com.zaldanor.launcher.R.string as StringRes
import com.garberia.launcher.values.Action
import com.garberia.launcher.settings.gestures.GestureAction as ActionOption
import settings.design.widgets.settingsItemText
import settings.design.widgets.SettingsScreen
import settings.design.widgets.SwitchSettingsItem

class SettingsGesturesActivity : GesturesSettingsBase() {

    /**
     * Registered in onCreate before setContent, because the launcher must be registered before the
     * activity is started. The dialog's value 6 uses it to start app selection.
     */
    private lateinit var selectAppActivityLauncher: ActivityResultLauncher<AppSelectionArgs>

    private val viewModel: GesturesSettingsViewModel by viewModels()

    @Inject lateinit var navigator: NavigationHandler
    @Inject lateinit var sleepStrategy: SleepStrategy
    /**
     * Used only to register the launcher. The dialog reaches addGestureSelection through the
     * AppSelectionContract companion scope.
     */
    @Inject internal lateinit var selectAppActivityResultContract: AppSelectionContract

    @Composable
    private fun GesturesSettingsContent() {
        // Collection pauses while the lifecycle is below STARTED, so no UI state is taken in while
        // the activity is stopped.
        val uiState by viewModel.getUiStateFlow().collectAsStateWithLifecycle()
        // Acts as the dialog's open state: null hides the dialog, and a gesture shows it for that
        // gesture.
        var selectedGesture: GestureAction? by remember { mutableStateOf<GestureAction?>(null) }

        if (uiState.navigateToProUpgrade) {
            // Keyed on the flag so the effect runs once per raise. dismissProUpgrade clears the
            // flag, so a later emission of the same state does not navigate again.
            LaunchedEffect(uiState.navigateToProUpgrade) {
                navigator.navigate(ProUpgradeDestination(false))
                viewModel.dismissProUpgrade()
            }
        }

        SettingsGesturesScreen(
            uiModel = uiState,
            onGestureClick = { gesture ->
                if (viewModel.shouldPerformGesture(gesture)) {
                    selectedGesture = gesture
                }
            },
            onAllowGesturesOnNotifications = viewModel::setAllowGesturesOnNotifications,
            onAllowGesturesOnHomescreen = viewModel::setAllowGesturesOnHomescreen,
            onAllowGesturesOnAppList = viewModel::setAllowGesturesOnAppList,
            onUpgradeClick = {
                if (uiState.showAccessibilityShortcut) {
                    this@SettingsGesturesActivity.openAccessibilitySettings()
                } else {
                    sleepStrategy.showSettings(this@SettingsGesturesActivity)
                }
            },
            onBack = ::finish,
        )

        selectedGesture?.let { gesture ->
            GestureActionDialog(
                gesture = gesture,
                onDismiss = { selectedGesture = null },
                onSelected = { index ->
                    when (index) {
                        // The sleep settings open only when the strategy is not already enabled.
                        // In both cases the action is still applied below.
                        5 -> {
                            if (!sleepStrategy.isEnabled) {
                                sleepStrategy.showSettings(this@SettingsGesturesActivity)
                            }
                        }
                        6 -> {
                            // -1 is turned into null before the call. For example, a gesture with
                            // action id -1 starts app selection with no current id.
                            val actionId = viewModel.getGestureActionId(gesture)
                            with(AppSelectionContract) { selectAppActivityLauncher.addGestureSelection(
                                this@SettingsGesturesActivity,
                                gesture,
                                if (actionId == -1) null else actionId
                            ) }
                        }
                    }
                    viewModel.runGesture(gesture.withAction(Action(index)))
                    selectedGesture = null
                }
            )
        }
    }

    private fun openAccessibilitySettings() {
        // A failed start is logged instead of being thrown, so the settings screen stays open.
        runCatching {
            startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }.onFailure {
            Logger.error(it, "Failed to launch accessibility settings")
        }
    }

    private fun onTargetAppForGestureResult(appSelection: SelectionResponse) {
        // Any response that is not Cancelled is treated as a SelectionResult. Only the GESTURE
        // opcode is saved, and only its first value. An empty value list saves nothing.
        if (appSelection is SelectionResponse.Cancelled) return
        appSelection as SelectionResult
        when (appSelection.opCode) {
            OpCode.GESTURE -> {
                appSelection.value.firstOrNull()?.let { index ->
                    viewModel.saveAppSelection(appSelection.requestKey, index)
                }
            }
            else -> Logger.warn("Did not find a gesture operation")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Results are routed to onTargetAppForGestureResult, which writes them into the view
        // model.
        selectAppActivityLauncher =
            registerForActivityResult(selectAppActivityResultContract, ::onTargetAppForGestureResult)

        setContent {
            AppTheme {
                GesturesSettingsContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so the locked state of pro gestures follows the
        // current status.
        viewModel.refreshProStatus()
    }
}

/**
 * Holds no state. It draws only from the UI model and reports every interaction through the
 * callbacks.
 */
@Composable
private fun SettingsGesturesScreen(
    uiModel: GesturesSettingsViewModel.UiModel,
    onGestureClick: (GestureAction) -> Unit,
    onAllowGesturesOnNotifications: (Boolean) -> Unit,
    onAllowGesturesOnHomescreen: (Boolean) -> Unit,
    onAllowGesturesOnAppList: (Boolean) -> Unit,
    onUpgradeClick: () -> Unit,
    onBack: () -> Unit,
) {
    SettingsScreen(
        title = stringResource(StringRes.gesturesTitle),
        onBack = onBack,
    ) {
        uiModel.gestures.forEach { gesture ->
            val isProGestureLocked = gesture is GestureAction.TripleTap && !uiModel.isPro
            val description = if (isProGestureLocked) {
                ""
            } else {
                stringResource(getActionLabelRes(gesture.action))
            }
            settingsItemText(
                text = stringResource(getGestureLabelRes(gesture)),
                subtitle = description,
                onClick = { onGestureClick(gesture) },
                content = {
                    if (isProGestureLocked) {
                        ProLabel(this)
                    }
                },
            )
        }
        // The two shortcut rows are exclusive: when both flags are set, only the device admin row
        // appears. Both rows lead to the screen that enables sleeping the device.
        if (uiModel.showDeviceAdminShortcut) {
            settingsItemText(
                text = stringResource(StringRes.deviceAdminShortcut),
                onClick = onUpgradeClick,
            )
        } else if (uiModel.showAccessibilityShortcut) {
            settingsItemText(
                text = stringResource(StringRes.accessibilityShortcut),
                onClick = onUpgradeClick,
            )
        }
        // All three switches are always enabled. They only mirror the model flags and pass changes
        // up.
        SwitchSettingsItem(
            text = stringResource(StringRes.allowGesturesOnNotifications),
            checked = uiModel.allowGesturesOnNotifications,
            onCheckedChange = onAllowGesturesOnNotifications,
            enabled = true,
        )
        SwitchSettingsItem(
            text = stringResource(StringRes.allowGesturesOnHomescreen),
            checked = uiModel.allowGesturesOnHomescreen,
            onCheckedChange = onAllowGesturesOnHomescreen,
            enabled = true,
        )
        SwitchSettingsItem(
            text = stringResource(StringRes.allowGesturesOnAppList),
            checked = uiModel.allowGesturesOnAppList,
            onCheckedChange = onAllowGesturesOnAppList,
            enabled = true,
        )
    }
}

@Composable
private fun GestureActionDialog(
    gesture: GestureAction,
    onDismiss: () -> Unit,
    onSelected: (Int) -> Unit,
) {
    // There is no confirm button: tapping a radio applies its value at once through onSelected.
    // Cancel or an outside tap only dismisses.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = stringResource(getGestureLabelRes(gesture)))
        },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // One radio is shown per ActionOption entry. It is marked selected when its value
                // equals the gesture's current action type, and tapping it reports that value.
                ActionOption.entries.forEach { action ->
                    LabeledRadioButton(
                        selected = gesture.action.type == action.value,
                        text = stringResource(action.labelRes),
                        onClick = {
                            onSelected.invoke(action.value)
                        },
                    )
                }
            }
        }
    )
}

/**
 * The item's content is a BoxScope, so the scope is passed in to reach align(CenterEnd) inside
 * the item's row.
 */
@Composable
private fun ProLabel(scope: BoxScope) {
    // The scope is needed for align, which is only available as a BoxScope extension.
    with(scope) {
        ProTextLabel(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
        )
    }
}

// Values without a known label fall back to the default one.
private fun getActionLabelRes(action: Action): Int = when (action.type) {
    // Types 0 and any unlisted value share the default label; for example, type 9 shows the
    // default label.
    0 -> StringRes.defaultActionLabel
    1 -> StringRes.actionValueOneLabel
    2 -> StringRes.actionValueTwoLabel
    3 -> StringRes.actionValueThreeLabel
    4 -> StringRes.actionValueFourLabel
    5 -> StringRes.actionValueFiveLabel
    // These types use the same numbers the dialog passes to Action(index). So 5 and 6 label the
    // actions whose selection also opens sleep settings or app selection.
    6 -> StringRes.actionValueSixLabel
    else -> StringRes.defaultActionLabel
}

/**
 * The when is exhaustive over the GestureAction subtypes with no else. A new subtype needs a label
 * here before this compiles.
 */
private fun getGestureLabelRes(gesture: GestureAction): Int = when (gesture) {
    is GestureAction.SwipeUp -> StringRes.gestureSwipeUp
    is GestureAction.SwipeDown -> StringRes.gestureSwipeDown
    is GestureAction.DoubleTap -> StringRes.gestureDoubleTap
    is GestureAction.TripleTap -> StringRes.gestureTripleTap
    is GestureAction.LongPress -> StringRes.gestureLongPress
}

/**
 * Each subtype is copied in its own branch because copy belongs to each data class, not to the
 * parent. The receiver stays unchanged and a new instance carries the action.
 */
private fun GestureAction.withAction(action: Action): GestureAction = when (this) {
    is GestureAction.SwipeUp -> copy(action = action)
    is GestureAction.SwipeDown -> copy(action = action)
    is GestureAction.DoubleTap -> copy(action = action)
    is GestureAction.TripleTap -> copy(action = action)
    is GestureAction.LongPress -> copy(action = action)
}
