/*
 * Renders the home-screen widget row (clock, date, battery, screen unlocks, weather) from each
 * HomeWidgetState the view model emits while the view is resumed. renderState hides the root when
 * nothing is visible. Otherwise it reapplies the stored colour and alignment, then runs one render
 * step per widget that sets visibility, font, text and a tap handler. Every tap goes through
 * clickListener, which either launches the widget's override app, runs a widget-specific action,
 * or opens the widgets settings screen. Long-pressing any widget view also opens that settings
 * screen. A registered selection callback forwards a chosen app for a widget op code to the view
 * model.
 */
package com.garberia.launcher.widget.ui

import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.intents.openAlarmSettings
import app.intents.openAutoStartSettings
import app.intents.openDateTimeSettings
import app.launcher.AppLauncher
import app.logging.Logger
import navigation.NavigationHandler
import app.settings.SettingsDestination
import app.settings.FontWeight as TextWeight
import com.garberia.launcher.values.WidgetSettings
import app.util.applyAlignment
import app.util.applyFont
import com.garberia.launcher.common.extensions.logException as logFailure
import androidx.core.view.isInvisible
import app.util.viewBinding
import app.selection.SelectionResponse
import app.selection.AppSelectionContract
import app.selection.OpCode
import app.selection.SelectionResult
import com.garberia.launcher.widget.R
import com.garberia.launcher.widget.databinding.FragmentWidgetsBinding
import homestate.HomeWidgetState
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class WidgetsFragment : WidgetsFragmentBase(R.layout.fragment_widgets) {
    @Inject
    lateinit var navigator: NavigationHandler

    @Inject
    internal lateinit var selectAppActivityResultContract: AppSelectionContract

    @Inject
    lateinit var appsInstalledHelper: AppLauncher

    private lateinit var resultReceiver: ActivityResultLauncher<*>

    private val viewModel: WidgetsViewModel by viewModels()
    val binding: FragmentWidgetsBinding by viewBinding(FragmentWidgetsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection callback is registered on each view creation and the receiver field is
        // reassigned each time.
        resultReceiver =
            registerForActivityResult(selectAppActivityResultContract, ::onTargetAppForGestureResult)
        lifecycleScope.launch {
            // Collection is cancelled when the view lifecycle drops below RESUMED and restarts on
            // the next resume, so views are only updated while the screen is in front.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel
                    .observeState()
                    .filterIsInstance<HomeWidgetState>()
                    .distinctUntilChanged()
                    .collect { state -> runCatching { renderState(state) }.logFailure() }
            }
        }
        // One listener instance is shared by every widget view, including all six unlocks views.
        val longClickListener: View.OnLongClickListener = onLongClickListener()
        binding.apply {
            time.setOnLongClickListener(longClickListener)
            subtitle.setOnLongClickListener(longClickListener)
            batteryLevelText.setOnLongClickListener(longClickListener)
            batteryIcon.setOnLongClickListener(longClickListener)
            unlocksGroup().forEach { view ->
                view.setOnLongClickListener(longClickListener)
            }
            weatherGroup.setOnLongClickListener(longClickListener)
        }
    }

    /**
     * The six views that make up the unlocks widget, used for long-click setup here and for
     * visibility and tap handling in renderUnlocks.
     */
    private fun FragmentWidgetsBinding.unlocksGroup() =
        listOf(
            unlocksPermissionWarning,
            unlocksSummaryIcon,
            unlocksToday,
            unlocksDivider,
            unlocksAverage,
            unlocksSpacer,
        )

    private fun onLongClickListener() = View.OnLongClickListener {
        navigator.navigate(SettingsDestination.WidgetsDestination)
    }

    /**
     * Tap rules: if no override app is set, or one is set but disabled, the fallback action runs,
     * or widget settings open when there is none. Only a set and enabled override launches the
     * app. For example, weather passes no fallback, so with its override disabled a tap opens
     * widget settings.
     */
    private fun clickListener(
        settings: WidgetSettings,
        fallbackAction: (() -> Unit)? = null,
    ): View.OnClickListener {
        return View.OnClickListener { view ->
            val appId = settings.overrideAppId
            // invoke() returns Unit, which is non-null, so the elvis branch runs only when
            // fallbackAction itself is null.
            if (appId == null) {
                // If no appId, use fallback action if provided, else default long-click behavior
                fallbackAction?.invoke()
                    ?: onLongClickListener().onLongClick(view)
            } else if (settings.isOverrideEnabled) {
                // If launch mode, launch app
                appsInstalledHelper.launchAppById(appId)
            } else {
                // If using some other action mode
                if (fallbackAction != null) {
                    // Execute action
                    fallbackAction()
                } else {
                    // Fallback to default long-click behavior
                    onLongClickListener().onLongClick(view)
                }
            }
        }
    }

    private fun onTargetAppForGestureResult(appSelection: SelectionResponse) {
        if (appSelection is SelectionResponse.Cancelled) return
        // After the early return, the cast assumes every remaining response is a SelectionResult.
        appSelection as SelectionResult
        when (appSelection.opCode) {
            OpCode.WIDGET_DATE,
            OpCode.WIDGET_CLOCK,
            OpCode.WIDGET_WEATHER,
            OpCode.WIDGET_BATTERY,
            OpCode.WIDGET_SCREEN_UNLOCKS,
            -> {
                // An empty selection returns without telling the view model. Entries after the
                // first are ignored.
                val selectedApp = appSelection.value.firstOrNull() ?: return
                viewModel.onSelectionMade(appSelection.opCode, selectedApp)
            }

            else -> Unit
        }
    }

    /**
     * The colour is saved in viewModel.selectedIndex so renderState can reapply it on every new
     * state. Text views get a text colour, icons a colour filter and the divider a background. Any
     * exception is logged rather than thrown.
     */
    fun applyColor(packedColor: Int) {
        viewModel.selectedIndex = packedColor
        runCatching {
            binding.apply {
                time.setTextColor(packedColor)
                subtitle.setTextColor(packedColor)
                batteryLevelText.setTextColor(packedColor)
                batteryIcon.setColorFilter(packedColor)
                unlocksSummaryIcon.setColorFilter(packedColor)
                unlocksToday.setTextColor(packedColor)
                unlocksDivider.setBackgroundColor(packedColor)
                unlocksAverage.setTextColor(packedColor)
                unlocksPermissionWarning.setColorFilter(packedColor)
            }
            binding.actionIcon.setColorFilter(packedColor)
            binding.temperature.setTextColor(packedColor)
        }.logFailure()
    }

    private fun renderState(state: HomeWidgetState) {
        Logger.info(state.toString())
        binding.root.isVisible = state.hasVisibleContent
        // When hidden, the child views keep whatever the previous state rendered.
        if (!state.hasVisibleContent) return
        applyColor(viewModel.selectedIndex)
        binding.apply {
            time.applyAlignment(state.horizontalAlignment)
            widgetsLine2.applyAlignment(state.horizontalAlignment)
            widgetsLine3.applyAlignment(state.horizontalAlignment)
            renderClock(this, state)
            renderDate(this, state)
            renderBattery(this, state)
            renderUnlocks(this, state)
            renderWeather(this, state)
            root.invalidate()
        }
    }

    private fun renderBattery(
        binding: FragmentWidgetsBinding,
        state: HomeWidgetState,
    ) {
        // The charging icon shows only when the battery widget is enabled and the battery is
        // charging. A level of 57 renders as "57%".
        binding.batteryLevelText.isVisible = state.showBattery
        binding.batteryIcon.isVisible = state.showBattery && state.batteryData.isCharging
        binding.batteryLevelText.applyFont(state.font)
        binding.batteryLevelText.text = "${state.batteryData.level}%"
        val clickListener = clickListener(state.homeScreenSettings.batteryWidgetSettings) {
            // activity?.let skips the settings intent when the fragment has no host activity at
            // tap time.
            activity?.let {
                it.openAutoStartSettings()
            }
        }
        binding.batteryLevelText.setOnClickListener(clickListener)
        binding.batteryIcon.setOnClickListener(clickListener)
    }

    private fun renderDate(
        binding: FragmentWidgetsBinding,
        state: HomeWidgetState,
    ) {
        binding.subtitle.isVisible = state.showDate
        binding.subtitle.text = state.date
        binding.subtitle.applyFont(state.font)
        binding.subtitle.setOnClickListener(
            clickListener(state.homeScreenSettings.dateWidgetSettings) {
                activity?.let {
                    it.openDateTimeSettings()
                }
            },
        )
    }

    private fun renderUnlocks(
        binding: FragmentWidgetsBinding,
        state: HomeWidgetState,
    ) {
        val model = state.screenUnlockWidgetModel
        // Each unlocks view gets the same visibility, and its tap falls back to navigating to
        // JalneZoDestination.
        binding.unlocksGroup().forEach { view ->
            view.isVisible = model.showScreenUnlocks
            view.setOnClickListener(
                clickListener(state.homeScreenSettings.screenUnlocksWidgetSettings) {
                    navigator.navigate(SettingsDestination.JalneZoDestination)
                },
            )
        }
        // Set after the loop, this overrides the loop's visibility: the warning shows only when
        // the widget is on and unlock stats are not allowed.
        binding.unlocksPermissionWarning.isVisible =
            !model.screenUnlockStatsAllowed && model.showScreenUnlocks
        binding.unlocksToday.applyFont(state.font)
        // Zero renders as a dash: 0 gives "-" and 12 gives "12". The average below follows the
        // same rule.
        binding.unlocksToday.text = model.screenUnlocksData.unlocksToday.let {
            if (it == 0) "-" else it.toString()
        }
        binding.unlocksAverage.applyFont(state.font)
        binding.unlocksAverage.text = model.screenUnlocksData.averageUnlocks.let {
            if (it != 0) {
                it.toString()
            } else {
                "-"
            }
        }
        // Without stats permission, the icon, divider and average become invisible but keep their
        // layout space next to the warning. When the widget is off, the GONE set in the loop is
        // left alone.
        if (model.showScreenUnlocks) {
            binding.unlocksSummaryIcon.isInvisible = model.screenUnlockStatsAllowed.not()
            binding.unlocksDivider.isInvisible = model.screenUnlockStatsAllowed.not()
            binding.unlocksAverage.isInvisible = model.screenUnlockStatsAllowed.not()
        }
    }

    private fun renderClock(
        binding: FragmentWidgetsBinding,
        state: HomeWidgetState,
    ) {
        with(binding.time) {
            isVisible = state.showTime
            applyFont(state.font, TextWeight.SEMI_BOLD)
            format12Hour = state.timeFormat12Hour
            format24Hour = state.timeFormat24Hour
            // On API 30 and later, refreshTime reformats with the patterns just set. Below that,
            // the text is formatted once from the current time, using the 24-hour pattern when the
            // clock reports 24-hour mode. The content description is set to match.
            if (Build.VERSION.SDK_INT >= 30) refreshTime() else {
                text =
                    if (is24HourModeEnabled) {
                        DateFormat.format(state.timeFormat24Hour, System.currentTimeMillis())
                    } else {
                        DateFormat.format(state.timeFormat12Hour, System.currentTimeMillis())
                    }
                contentDescription = text
            }
            setOnClickListener(
                clickListener(state.homeScreenSettings.timeWidgetSettings) {
                    activity?.let {
                        it.openAlarmSettings()
                    }
                },
            )
        }
    }

    private fun renderWeather(
        binding: FragmentWidgetsBinding,
        state: HomeWidgetState,
    ) {
        // Only Empty hides the group. Warning keeps it visible without touching the icon or
        // temperature, so previously rendered weather stays on screen.
        binding.weatherGroup.isVisible = state.weatherWidgetModel !is WeatherWidgetModel.Empty
        binding.temperature.applyFont(state.font)
        when (val r = state.weatherWidgetModel) {
            is WeatherWidgetModel.Data -> {
                binding.actionIcon.setImageResource(r.iconResId)
                binding.actionIcon.contentDescription = r.description
                binding.temperature.text = r.temperature
            }

            WeatherWidgetModel.Empty -> Unit

            WeatherWidgetModel.Warning -> Unit
        }
        // No fallback is given: a tap launches the override app when it is set and enabled, and
        // otherwise opens widget settings.
        binding.weatherGroup.setOnClickListener(clickListener(state.homeScreenSettings.weatherWidgetSettings))
    }
}
