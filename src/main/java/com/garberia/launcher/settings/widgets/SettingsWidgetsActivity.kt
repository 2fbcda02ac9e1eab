package com.garberia.launcher.settings.widgets

import android.Manifest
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
import app.intents.ColorRes
import app.intents.StringRes
import app.navigation.NavigationHandler
import app.selection.AppSelectionContract
import app.settings.DateFormatChoice
import app.settings.Location as LocationValue
import app.settings.SettingsDestination
import app.settings.WidgetSettings
import app.settings.widgets.DateFormatInputDialog
import app.settings.widgets.DateFormatSelectionDialog
import app.settings.widgets.SettingsWidgetsScreen
import app.settings.widgets.WidgetSettingsViewModel
import app.theme.AppTheme
import app.util.valueOrNull
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsWidgetsActivity : WidgetsSettingsActivityBase() {
    @Inject
    lateinit var navigator: NavigationHandler

    @Inject
    lateinit var selectAppActivityResultContract: AppSelectionContract

    private val viewModel: WidgetSettingsViewModel by viewModels()
    private lateinit var selectAppActivityLauncher: ActivityResultLauncher<WidgetSettings>
    private lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the activity reaches STARTED, so
        // both are created here in onCreate rather than lazily when first used.
        selectAppActivityLauncher = registerForActivityResult(
            selectAppActivityResultContract,
            viewModel::updateWidgetTargetAppOverride,
        )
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
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        var displayDateFormatDialog by remember { mutableStateOf(false) }
        var customDateFormat by remember { mutableStateOf<DateFormatChoice.CustomDateFormat?>(null) }

        SettingsWidgetsScreen(
            uiState = uiState,
            formattedDate = viewModel.getFormattedDate(),
            getAppLabel = viewModel::getAppLabel,
            onClockEnabled = viewModel::updateTimeWidgetVisibility,
            onDateEnabled = viewModel::updateDateWidgetVisibility,
            onBatteryEnabled = viewModel::updateBatteryWidgetVisibility,
            onUnlocks = { enabled ->
                viewModel.setScreenUnlocksEnabled(enabled)
                if (enabled && !uiState.permissions.usageStats.isGranted) {
                    navigator.navigate(SettingsDestination.UsageAccessPermission)
                }
            },
            onWeatherEnabled = { enabled ->
                if (uiState.canUseLocation) {
                    if (enabled) {
                        requestLocation()
                    }
                    // Turning weather off while the permission is still granted
                    else if (hasCoarseLocationPermission()) {
                        showPermissionDeniedSnackbar()
                    }
                }
                viewModel.setWeatherEnabled(enabled)
            },
            onTemperatureUnitsChanged = viewModel::updateTemperatureUnits,
            onLocationChanged = viewModel::updateLocation,
            onShowDateFormatDialog = { displayDateFormatDialog = true },
            setWidgetEnabled = { widgetSettings, checked ->
                viewModel.setWidgetEnabled(widgetSettings, checked)
                if (checked) {
                    // The picker opens only when a widget is being enabled, and it is seeded with
                    // the current target app. The chosen app comes back through
                    // updateWidgetTargetAppOverride.
                    AppSelectionContract.addWidgetSelection(selectAppActivityLauncher, this, widgetSettings, widgetSettings.targetApp)
                }
            },
            onOnboardingAcknowledged = viewModel::onboardingAcknowledged,
            onBack = ::finish,
        )

        // This flag is only local composition state, so it survives recomposition but is not saved
        // across configuration changes.
        if (displayDateFormatDialog) {
            DateFormatSelectionDialog(
                customDateFormats = uiState.dateFormats,
                customDateFormatSaved = uiState.selectedDateFormat,
                showReorder = uiState.showFirstView,
                showReset = uiState.hasSetCustomDateFormat,
                onDismiss = { displayDateFormatDialog = false },
                onProUpgradeRequest = {
                    viewModel.clearStoredWeather()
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

        // A non-null value means the custom-format input dialog is open. Clearing it on save or
        // dismiss closes the dialog. The two dialogs are never shown together, since opening this
        // one closes the selection dialog.
        customDateFormat?.let { choice ->
            val initialPattern = (uiState.selectedDateFormat as? DateFormatChoice.CustomDateFormat)?.datePattern ?: ""
            DateFormatInputDialog(
                pattern = initialPattern,
                onSave = { value ->
                    viewModel.setDateFormat(choice.copy(datePattern = value))
                    customDateFormat = null
                },
                onDismiss = {
                    customDateFormat = null
                },
            )
        }
    }

    private fun requestLocation() {
        // Without coarse location the lookups below cannot run, so the permission request comes
        // first. If it is granted, the launcher callback calls this method again and the lookup
        // proceeds; if it is denied, nothing further happens here.
        if (!hasCoarseLocationPermission()) {
            requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            return
        }

        lifecycleScope.launch {
            val locationManager = getSystemService(LocationManager::class.java)
            // Try the best provider first, then any provider with a cached location
            val lastKnownLocation = locationManager.getBestProvider(Criteria(), false)
                ?.let { provider ->
                    runCatching {
                        locationManager.getLastKnownLocation(provider)?.toLocationModel()
                    }.valueOrNull()
                }
                ?: locationManager.allProviders.firstNotNullOfOrNull { provider ->
                    runCatching {
                        locationManager.getLastKnownLocation(provider)?.toLocationModel()
                    }.valueOrNull()
                }

            // A missing last-known location means no provider had a cached fix, usually because
            // location services are off, so the user is offered the system location settings
            // instead.
            if (lastKnownLocation != null) {
                viewModel.updateLocation(lastKnownLocation)
            }
            else {
                showLocationDisabledSnackbar()
            }
        }
    }

    private fun Location.toLocationModel(): LocationValue.Coordinates {
        return LocationValue.Coordinates(
            latitude = latitude,
            longitude = longitude,
        )
    }

    private fun hasCoarseLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    private fun Snackbar.styleSnackbar(): Snackbar {
        val background = ContextCompat.getColor(this@SettingsWidgetsActivity, ColorRes.snackbarBackground)
        val fg = ContextCompat.getColor(this@SettingsWidgetsActivity, ColorRes.snackbarForeground)
        return this
            .setBackgroundTint(background)
            .setTextColor(fg)
            .setActionTextColor(fg)
    }

    private fun contentView(): View {
        return findViewById(android.R.id.content)
    }

    private fun showLocationDisabledSnackbar() {
        Snackbar.make(contentView(), StringRes.locationUnavailableMessage, Snackbar.LENGTH_INDEFINITE)
            .styleSnackbar()
            .setAction(StringRes.openLocationSettings) {
                // Weather is switched off before leaving for settings, so the widget is not left
                // enabled with no location; the user turns it back on after enabling location,
                // which runs the lookup again.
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
        // The package: URI opens this app's own details page, where its permissions can be
        // changed.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }
}
