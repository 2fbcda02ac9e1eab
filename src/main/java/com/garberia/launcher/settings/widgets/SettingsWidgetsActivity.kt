/*
 * Hosts the Compose screen for widget settings, passes each toggle and choice to
 * WidgetSettingsViewModel, and connects the screen to system features: usage-access settings, the
 * coarse location permission, the last known location, and an app picker. Both result launchers
 * are registered in onCreate before setContent, and screen callbacks use them later. For weather,
 * enabling it runs requestLocation. That either asks for the permission, whose grant callback runs
 * requestLocation again, or reads a cached location, which goes to the view model or triggers a
 * snackbar. Two pieces of remembered Compose state move the date format flow from a selection
 * dialog to a custom-pattern input dialog.
 */
package com.garberia.launcher.settings.widgets

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.resources.R.color as ColorRes
import app.resources.R.string as StringRes
import navigation.NavigationHandler
import app.selection.AppSelectionContract
import com.garberia.launcher.common.actions.SelectAppActivityResultContract
import app.selection.AppSelectionArgs
import app.settings.DateFormatChoice
import com.garberia.launcher.values.Location as LocationValue
import app.settings.SettingsDestination
import app.settings.widgets.CustomDateFormatInputDialog
import app.settings.widgets.DateFormatSelectionDialog
import app.settings.widgets.SettingsWidgetsScreen
import app.settings.widgets.WidgetSettingsViewModel
import app.design.theme.AppTheme
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsWidgetsActivity : WidgetsSettingsActivityBase() {
    /**
     * Used only by the pro-upgrade action in the date format dialog.
     */
    @Inject
    lateinit var navigator: NavigationHandler

    /**
     * Passed to registerForActivityResult in onCreate, so it must be injected before that
     * registration runs.
     */
    @Inject
    internal lateinit var selectAppActivityResultContract: AppSelectionContract

    private val viewModel: WidgetSettingsViewModel by viewModels()
    /**
     * Both launchers are set in onCreate; launching either before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectAppActivityLauncher: ActivityResultLauncher<AppSelectionArgs>
    private lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // For a Hilt entry point, super.onCreate performs field injection, so the injected
        // contract is only usable after this call.
        super.onCreate(savedInstanceState)
        // Registration happens here because it has to come before the activity reaches STARTED,
        // which rules out the composable callbacks.
        selectAppActivityLauncher = registerForActivityResult(
            selectAppActivityResultContract,
            viewModel::onAppSelected,
        )
        // If the permission is granted, requestLocation runs again and now passes its permission
        // check. If it is denied, nothing happens, and weather stays at the value the screen
        // already saved.
        requestLocationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                requestLocation()
            }
        }
        setContent {
            AppTheme {
                WidgetsSettingsContent(viewModel = viewModel)
            }
        }
    }

    @Composable
    private fun WidgetsSettingsContent(viewModel: WidgetSettingsViewModel) {
        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // the screen.
        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()

        // Both values use remember, not rememberSaveable, so an open dialog closes when the
        // activity is recreated.
        var displayDateFormatDialog by remember { mutableStateOf(false) }
        // A non-null value shows the input dialog and is the template whose datePattern is
        // replaced on confirm.
        var customDateFormat by remember { mutableStateOf<DateFormatChoice.CustomDateFormat?>(null) }

        SettingsWidgetsScreen(
            uiState = uiState,
            formattedDate = viewModel.getFormattedDate(),
            getAppLabel = viewModel::getAppLabel,
            onClockEnabled = viewModel::setClockEnabled,
            onDateEnabled = viewModel::setDateEnabled,
            onBatteryEnabled = viewModel::setBatteryEnabled,
            onUnlocks = { enabled ->
                viewModel.setScreenUnlocksEnabled(enabled)
                if (enabled && !hasUsageStatsPermission()) {
                    // The setting is saved first, and the system usage-access page opens only when
                    // the setting is turned on and access is still missing.
                    startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                }
            },
            onWeatherEnabled = { enabled ->
                if (uiState.canUseLocation) {
                    if (enabled) {
                        // The location arrives asynchronously, possibly after a permission prompt,
                        // so it can land after weather is already saved as enabled.
                        requestLocation()
                    }
                    // Turning weather off while the permission is still granted
                    else if (hasCoarseLocationPermission()) {
                        // The snackbar action opens this app's details page, where the location
                        // permission is managed.
                        showPermissionDeniedSnackbar()
                    }
                }
                viewModel.setWeatherEnabled(enabled)
            },
            onTemperatureUnitsChanged = viewModel::setTemperatureUnits,
            onLocationChanged = viewModel::setLocation,
            onShowDateFormatDialog = { displayDateFormatDialog = true },
            setWidgetEnabled = { widgetSettings, checked ->
                viewModel.setWidgetEnabled(widgetSettings, checked)
                if (checked) {
                    // The picker opens only when a widget is being enabled, and it is seeded with
                    // the current target app. The chosen app comes back through
                    // onAppSelected.
                    with(SelectAppActivityResultContract) { selectAppActivityLauncher.launchForWidgetOverride(this@SettingsWidgetsActivity, widgetSettings, widgetSettings.overrideAppId) }
                }
            },
            onOnboardingAcknowledged = viewModel::onOnboardingAcknowledged,
            onBack = ::finish,
        )

        // Every exit from this dialog sets displayDateFormatDialog to false, and opening the
        // custom input also clears it first, so the two dialogs do not show together.
        if (displayDateFormatDialog) {
            DateFormatSelectionDialog(
                customDateFormats = uiState.dateFormats,
                customDateFormatSaved = uiState.selectedDateFormat,
                showReorder = uiState.showFirstView,
                showReset = uiState.hasSetCustomDateFormat,
                proEnabled = uiState.proEnabled,
                onDismiss = { displayDateFormatDialog = false },
                onProUpgradeRequest = {
                    viewModel.onProUpgradeTapped()
                    displayDateFormatDialog = false
                    navigator.navigate(SettingsDestination.ProUpgradeDestination(false))
                },
                onNewCustomFormatClick = { option ->
                    displayDateFormatDialog = false
                    customDateFormat = option
                },
                onCustomFormatSelected = { option ->
                    viewModel.setDateFormat(option)
                    displayDateFormatDialog = false
                },
            )
        }

        // The input is prefilled with the saved pattern only when the current selection is a
        // custom format; otherwise it starts empty.
        customDateFormat?.let { choice ->
            val initialPattern = (uiState.selectedDateFormat as? DateFormatChoice.CustomDateFormat)?.datePattern ?: ""
            CustomDateFormatInputDialog(
                initialText = initialPattern,
                onConfirm = { value ->
                    viewModel.setDateFormat(choice.copy(datePattern = value))
                    customDateFormat = null
                },
                onDismiss = {
                    customDateFormat = null
                },
            )
        }
    }

    /**
     * Without the permission, this method only starts the request and returns; the grant callback
     * calls it again.
     */
    private fun requestLocation() {
        if (!hasCoarseLocationPermission()) {
            requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            return
        }

        // lifecycleScope cancels this work if the activity is destroyed, and the body runs on the
        // main thread.
        lifecycleScope.launch {
            val locationManager = getSystemService(LocationManager::class.java)
            // Try the best provider first, then any provider with a cached location
            val lastKnownLocation = locationManager.getBestProvider(Criteria(), false)
                ?.let { provider ->
                    runCatching {
                        locationManager.getLastKnownLocation(provider)?.toLocationModel()
                    }.getOrNull()
                }
                ?: locationManager.allProviders.firstNotNullOfOrNull { provider ->
                    runCatching {
                        locationManager.getLastKnownLocation(provider)?.toLocationModel()
                    }.getOrNull()
                }

            // Null means no provider had a cached fix; this code never requests a fresh fix.
            if (lastKnownLocation != null) {
                viewModel.setLocation(lastKnownLocation)
            }
            else {
                showLocationDisabledSnackbar()
            }
        }
    }

    /**
     * Only latitude and longitude are kept; accuracy, time and altitude are dropped.
     */
    private fun Location.toLocationModel(): LocationValue.Coordinates {
        return LocationValue.Coordinates(
            lat = latitude,
            lon = longitude,
        )
    }

    private fun hasCoarseLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED return false. The
     * NoThrow variant returns a mode instead of throwing.
     */
    private fun hasUsageStatsPermission(): Boolean {
        val appOps = getSystemService(AppOpsManager::class.java)
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    /**
     * Colors are resolved through the activity context, so they follow its theme; the action text
     * uses the foreground color.
     */
    private fun Snackbar.styleSnackbar(): Snackbar {
        val background = ContextCompat.getColor(this@SettingsWidgetsActivity, ColorRes.snackbarBackground)
        val fg = ContextCompat.getColor(this@SettingsWidgetsActivity, ColorRes.snackbarForeground)
        return this
            .setBackgroundTint(background)
            .setTextColor(fg)
            .setActionTextColor(fg)
    }

    /**
     * Snackbar.make walks up from this root view to find a parent to attach to.
     */
    private fun contentView(): View {
        return findViewById(android.R.id.content)
    }

    /**
     * LENGTH_INDEFINITE keeps the bar up until it is dismissed or its action is tapped. The action
     * turns weather off before opening the location settings.
     */
    private fun showLocationDisabledSnackbar() {
        Snackbar.make(contentView(), StringRes.locationUnavailableMessage, Snackbar.LENGTH_INDEFINITE)
            .styleSnackbar()
            .setAction(StringRes.openLocationSettings) {
                viewModel.setWeatherEnabled(false)
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .show()
    }

    private fun showPermissionDeniedSnackbar() {
        Snackbar.make(contentView(), StringRes.locationPermissionGrantedMessage, Snackbar.LENGTH_LONG)
            .styleSnackbar()
            .setAction(StringRes.openAppSettings) {
                openAppDetailsSettings()
            }
            .show()
    }

    private fun openAppDetailsSettings() {
        // A "package" scheme URI with this app's package name opens the details page for this app.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }
}
