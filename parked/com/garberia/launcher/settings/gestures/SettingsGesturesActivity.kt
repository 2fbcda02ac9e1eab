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
import app.navigation.NavigationHandler
import app.notification.Logger
import app.settings.GestureAction
import app.settings.GestureActionType
import app.settings.SettingsDestination.ProUpgradeDestination
import app.sleep.PermissionStateBase
import app.theme.LauncherTheme
import com.garberia.launcher.common.actions.AppSelection
import app.selection.AppSelectionContract
import app.selection.OpCode
import com.garberia.launcher.common.actions.SelectionResult
import javax.inject.Inject

class SettingsGesturesActivity : GesturesSettingsBase() {

    private lateinit var selectAppActivityLauncher: ActivityResultLauncher<Context>

    private val viewModel: GesturesSettingsViewModel by viewModels()

    @Inject lateinit var navigator: NavigationHandler
    @Inject lateinit var sleepStrategy: PermissionStateBase
    @Inject lateinit var selectAppActivityResultContract: AppSelectionContract

    @Composable
    private fun GesturesSettingsContent() {
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        var selectedGesture: GestureAction? by remember { mutableStateOf<GestureAction?>(null) }

        if (uiState.navigateToProUpgrade) {
            // Keyed on the flag, the effect navigates once; dismissProUpgrade resets the flag so
            // recomposition does not navigate again.
            LaunchedEffect(uiState.navigateToProUpgrade) {
                navigator.navigate(ProUpgradeDestination(false))
                viewModel.dismissProUpgrade()
            }
        }

        SettingsGesturesScreen(
            uiState = uiState,
            onEditGesture = { gesture ->
                if (viewModel.shouldPerformGesture(gesture)) {
                    selectedGesture = gesture
                }
            },
            setAllowNotifications = viewModel::updateAllowGesturesOnNotifications,
            setAllowHomescreens = viewModel::updateAllowGesturesOnHomescreen,
            setAllowAppList = viewModel::updateAllowGesturesOnAppList,
            onEnableSleep = {
                if (uiState.showAccessibilityShortcut) {
                    this@SettingsGesturesActivity.openAccessibilitySettings()
                } else {
                    sleepStrategy.requestPermission(this@SettingsGesturesActivity)
                }
            },
            onClose = ::finish,
        )

        selectedGesture?.let { gesture ->
            GestureActionDialog(
                selectedGesture = gesture,
                onClearSelectedGesture = { selectedGesture = null },
                onNavigateTo = { index ->
                    when (index) {
                        // Index 5 asks for the sleep permission only when it is not yet granted,
                        // then still records the action below like every other index.
                        5 -> {
                            if (!sleepStrategy.isGranted()) {
                                sleepStrategy.requestPermission(this@SettingsGesturesActivity)
                            }
                        }
                        6 -> {
                            // A stored id of -1 means no app is bound yet, so null is passed
                            // instead of the sentinel.
                            val actionId = viewModel.getGestureActionId(gesture)
                            AppSelectionContract.addGestureSelection(
                                selectAppActivityLauncher,
                                this@SettingsGesturesActivity,
                                gesture,
                                if (actionId == -1) null else actionId
                            )
                        }
                    }
                    viewModel.runGesture(applyGestureAction(
                        selectedGesture = gesture,
                        gestureAction = GestureActionType(index)
                    ))
                    selectedGesture = null
                }
            )
        }
    }

    private fun openAccessibilitySettings() {
        // Starting the settings screen can throw if no activity handles the intent; the failure is
        // logged instead of crashing.
        runCatching {
            startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }.onFailure {
            Logger.error(it, "Failed to launch accessibility settings")
        }
    }

    private fun onTargetAppForGestureResult(appSelection: AppSelection) {
        // A cancelled pick saves nothing; any other result is treated as a SelectionResult.
        if (appSelection is AppSelection.Cancelled) return
        appSelection as SelectionResult
        when (appSelection.opCode) {
            OpCode.GESTURE -> {
                // Only the first selected value is saved; an empty selection saves nothing.
                appSelection.value.firstOrNull()?.let { index ->
                    viewModel.saveAppSelection(appSelection.requestKey, index)
                }
            }
            else -> Logger.warn("Did not find a gesture operation")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher must be registered in onCreate, before the activity is started; registering
        // later throws, and the dialog's app-selection branch uses it.
        selectAppActivityLauncher =
            registerForActivityResult(selectAppActivityResultContract, ::onTargetAppForGestureResult)

        setContent {
            LauncherTheme {
                GesturesSettingsContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pro status may change while away, such as after the upgrade screen, so it is reloaded on
        // every resume.
        viewModel.refreshProStatus()
    }
}
