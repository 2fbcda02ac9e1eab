package com.garberia.launcher.settings.gestures

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alerts.LabeledRadioButton
import alerts.proTextLabel
import app.intents.StringRes
import app.settings.Action
import settings.GestureAction
import settings.design.widgets.SettingsItem
import settings.design.widgets.SettingsScreen
import widgets.SettingsSwitchRow

@Composable
private fun SettingsGesturesScreen(
    uiModel: UiModel,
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
            // A locked gesture shows no action description, so the Pro label is the only hint
            // beside it instead of the action it would run.
            val description = if (isProGestureLocked) {
                ""
            } else {
                stringResource(getActionLabelRes(gesture.action))
            }
            SettingsItem(
                label = stringResource(getGestureLabelRes(gesture)),
                description = description,
                drawableBeforeDescription = true,
                onClick = { onGestureClick(gesture) },
                proContent = {
                    if (isProGestureLocked) {
                        ProLabel(this)
                    }
                },
            )
        }
        // The two shortcut rows are exclusive: when both flags are set, only the device admin row
        // appears. Both rows open the upgrade flow.
        if (uiModel.showDeviceAdminShortcut) {
            SettingsItem(
                label = stringResource(StringRes.deviceAdminShortcut),
                drawableBeforeDescription = true,
                onClick = onUpgradeClick,
            )
        } else if (uiModel.showAccessibilityShortcut) {
            SettingsItem(
                label = stringResource(StringRes.accessibilityShortcut),
                drawableBeforeDescription = true,
                onClick = onUpgradeClick,
            )
        }
        SettingsSwitchRow(
            label = stringResource(StringRes.allowGesturesOnNotifications),
            checked = uiModel.allowGesturesOnNotifications,
            onCheckedChange = onAllowGesturesOnNotifications,
            drawableBeforeHeading = true,
        )
        SettingsSwitchRow(
            label = stringResource(StringRes.allowGesturesOnHomescreen),
            checked = uiModel.allowGesturesOnHomescreen,
            onCheckedChange = onAllowGesturesOnHomescreen,
            drawableBeforeHeading = true,
        )
        SettingsSwitchRow(
            label = stringResource(StringRes.allowGesturesOnAppList),
            checked = uiModel.allowGesturesOnAppList,
            onCheckedChange = onAllowGesturesOnAppList,
        )
    }
}

@Composable
private fun GestureActionDialog(
    gesture: GestureAction,
    onDismiss: () -> Unit,
    onSelected: (Int) -> Unit,
) {
    // confirmButton is empty on purpose: tapping an option reports it through onSelected, and the
    // only button is cancel.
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
                // Selection compares raw Int values, so an action value with no matching
                // ActionOption leaves every radio button unselected.
                ActionOption.entries.forEach { action ->
                    LabeledRadioButton(
                        selected = gesture.action.value == action.value,
                        label = stringResource(action.labelRes),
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
 * proTextLabel is a RowScope extension, so the scope is passed in to reach align(CenterVertically)
 * inside the item's row.
 */
@Composable
private fun ProLabel(scope: RowScope) {
    with(scope) {
        proTextLabel(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 16.dp)
        )
    }
}

// Values without a known label fall back to the default one.
private fun getActionLabelRes(action: Action): Int = when (action.value) {
    // Value 0 and any value outside 0..6 both map to the default label.
    0 -> StringRes.defaultActionLabel
    1 -> StringRes.actionValueOneLabel
    2 -> StringRes.actionValueTwoLabel
    3 -> StringRes.actionValueThreeLabel
    4 -> StringRes.actionValueFourLabel
    5 -> StringRes.actionValueFiveLabel
    6 -> StringRes.actionValueSixLabel
    else -> StringRes.defaultActionLabel
}

/**
 * The when has no else branch, so it stays exhaustive only while GestureAction's subtypes are
 * exactly these five; adding one breaks the build here and in withAction.
 */
private fun getGestureLabelRes(gesture: GestureAction): Int = when (gesture) {
    is GestureAction.SwipeUp -> StringRes.gestureSwipeUp
    is GestureAction.SwipeDown -> StringRes.gestureSwipeDown
    is GestureAction.DoubleTap -> StringRes.gestureDoubleTap
    is GestureAction.TripleTap -> StringRes.gestureTripleTap
    is GestureAction.LongPress -> StringRes.gestureLongPress
}

/**
 * Each branch calls its own subtype's copy, so the result keeps the same gesture kind and only the
 * action changes.
 */
private fun GestureAction.withAction(action: Action): GestureAction = when (this) {
    is GestureAction.SwipeUp -> copy(action = action)
    is GestureAction.SwipeDown -> copy(action = action)
    is GestureAction.DoubleTap -> copy(action = action)
    is GestureAction.TripleTap -> copy(action = action)
    is GestureAction.LongPress -> copy(action = action)
}
