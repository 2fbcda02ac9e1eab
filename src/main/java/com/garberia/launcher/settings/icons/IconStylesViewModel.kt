/*
 * Backs an icon settings screen: one UI state flow holds the current icon settings, the installed
 * icon packs and a loading flag. At init it mirrors every settings emission into that state and
 * loads the pack list on a background dispatcher. The setters write settings through the writer,
 * so the state changes only when the repository emits. Applying a pack, whether picked from the
 * list or requested by package name, toggles loading, stores the pack name and sends one-shot
 * success or failure events on effects. A loaded flag makes by-name requests wait for the pack
 * list.
 */
package com.garberia.launcher.settings.icons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.customitems.IconPackApp
import app.customitems.IconPackManager
import app.customitems.IconSettingsReader
import app.customitems.IconSettingsRepository
import app.customitems.IconSettingsWriter
import app.customitems.InstalledAppsLoader
import app.customitems.ResetCustomItemsUseCase
import app.intents.ProviderHolder
import app.logging.Logger
import app.render.support.SharedFlowsKt.createSharedFlow
import app.settings.IconStyle
import app.settings.state.IconStylesUiState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

class IconStylesViewModel(
    getIconSettings: IconSettingsReader,
    observeIconSettings: IconSettingsRepository,
    private val updateIconSettings: IconSettingsWriter,
    private val getIconPackList: InstalledAppsLoader,
    private val loadIconPack: IconPackManager,
    private val resetCustomIcons: ResetCustomItemsUseCase,
    private val dispatchers: ProviderHolder,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {
    /**
     * Set to true after each list load, including a failed one that yields an empty list.
     * setRecursiveSearch resets it to false before a reload, and loadExternalIconPack waits for
     * it.
     */
    private val packListLoaded = MutableStateFlow(false)
    private val packListLoadedFlow = packListLoaded.asStateFlow()
    private val effectChannel: MutableSharedFlow<UiEvent> = createSharedFlow()
    val effects: SharedFlow<UiEvent> = effectChannel.asSharedFlow()

    /**
     * Starts not loading, with a snapshot of the stored settings and no packs until the first list
     * load finishes.
     */
    private val state = MutableStateFlow(
        IconStylesUiState(false, getIconSettings.iconSettings, emptyList())
    )
    val stateFlow: StateFlow<IconStylesUiState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            // State settings change here, and setRecursiveSearch also sets them before its
            // reload. The other setters write through updateIconSettings and do not touch state.
            observeIconSettings.observeIconSettings().collect { settings ->
                state.value = state.value.copy(settings = settings)
            }
        }
        loadIconPackList()
    }

    /**
     * Returns the Job so setRecursiveSearch can join it and clear loading only after the new list
     * is in state.
     */
    private fun loadIconPackList(): Job {
        return viewModelScope.launch {
            val list = try {
                withContext(dispatchers.primaryProvider) {
                    // recursiveSearch is read when the load starts, so later changes to it take
                    // effect only on a reload.
                    getIconPackList.loadAppInfos(state.value.settings.recursiveSearch)
                }
            } catch (exception: Exception) {
                // Cancellation is rethrown so a cancelled scope stops the load instead of logging
                // it as a failure with an empty list.
                if (exception is CancellationException) {
                    throw exception
                }
                Logger.error(exception, "Failed to load icon pack list")
                emptyList()
            }
            Logger.info("Loaded: " + list.joinToString { it.label })
            packListLoaded.value = true
            state.value = state.value.copy(iconPacks = list)
        }
    }

    private fun setLoading(isLoading: Boolean = true) {
        state.value = state.value.copy(isLoading = isLoading)
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun applyIconPack(app: IconPackApp, shouldExit: Boolean) {
        setLoading(true)
        var skipEndEvent = false
        try {
            val prepared = loadIconPack.loadIconPack(app)
            if (!prepared) {
                effectChannel.emit(UiEvent.ShowIconPackApplyFailed)
                return
            }
            // Copies the current state settings, so every other field keeps its last observed
            // value.
            updateIconSettings.writeIconSettings(
                state.value.settings.copy(packName = app.packageName)
            )
            skipEndEvent = shouldExit
            effectChannel.emit(UiEvent.ShowIconPackApplySuccess(shouldExit))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e, "Failed loading icon pack: " + app.packageName)
            effectChannel.emit(UiEvent.ShowIconPackApplyFailed)
        } finally {
            // Runs on success, on the early return, on errors and on cancellation. Loading stays
            // true only after a successful apply with shouldExit. For example, a by-name request
            // that succeeds keeps the spinner on, while a pick from the list clears it.
            setLoading(skipEndEvent)
        }
    }

    /**
     * Like the two setters below, this copies the settings from state and writes them. The state
     * reflects the change once the repository emits.
     */
    fun setIconsEnabled(iconsEnabled: Boolean) {
        updateIconSettings.writeIconSettings(
            state.value.settings.copy(iconsEnabled = iconsEnabled)
        )
    }

    fun setForceAppIcons(forceAppIcons: Boolean) {
        updateIconSettings.writeIconSettings(
            state.value.settings.copy(forceAppIcons = forceAppIcons)
        )
    }

    fun setIconStyle(value: IconStyle) {
        updateIconSettings.writeIconSettings(
            state.value.settings.copy(style = value)
        )
    }

    /**
     * If no pack is selected, it only clears loading. Otherwise it resets custom items, pads the
     * loading state to at least 1.5 s and then clears packName. If the reset takes 0.4 s, it waits
     * 1.1 s more. If the reset takes 2 s, remaining is negative and there is no wait.
     */
    fun awaitPackLoadTimeout(): Job {
        return viewModelScope.launch {
            val initiallySelected = state.value.isPackSelected
            if (!initiallySelected) {
                setLoading(false)
                return@launch
            }
            setLoading(true)
            val timeLimit = 1.5.seconds
            val clock = TimeSource.Monotonic.markNow()
            resetCustomIcons.resetCustomItems()
            // Keep the loading state visible for at least the time limit
            val remaining = timeLimit - clock.elapsedNow()
            if (remaining.isPositive()) {
                delay(remaining)
            }
            updateIconSettings.writeIconSettings(
                state.value.settings.copy(packName = null)
            )
            setLoading(false)
        }
    }

    /**
     * Only logs and clears loading. No job is cancelled and no setting changes.
     */
    fun onLoadTimedOut() {
        Logger.warn("Timed out waiting for icon pack " + state.value.selectedPackage + " to load.")
        setLoading(false)
    }

    /**
     * shouldExit is false, so loading is cleared when the apply ends.
     */
    fun applyIconPackAsync(iconPackApp: IconPackApp): Job {
        return viewModelScope.launch(dispatchers.primaryProvider) {
            applyIconPack(iconPackApp, shouldExit = false)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun loadExternalIconPack(packageName: String): Job {
        return viewModelScope.launch(dispatchers.primaryProvider) {
            Logger.debug("Loading icon pack for $packageName via intent...")
            setLoading(true)
            val pack = try {
                // first { it } returns at once if the list is already loaded. withTimeoutOrNull
                // yields null on timeout, so any result other than true counts as a timeout.
                if (withTimeoutOrNull(10.seconds) { packListLoadedFlow.first { it } } != true) {
                    Logger.warn("Timed out waiting for icon pack list to load")
                    null
                } else {
                    state.value.iconPacks.find { it.packageName == packageName }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.error(e, "Failed to load external icon pack: $packageName")
                null
            }
            if (pack == null) {
                effectChannel.emit(UiEvent.ShowIconPackApplyFailed)
                setLoading(false)
                return@launch
            }
            applyIconPack(pack, true)
        }
    }

    /**
     * Records an analytics event with the package name. No other method here calls it.
     */
    fun trackIconPackApply(packageName: String) {
        analyticsLogger.log(
            AnalyticsEvent.APPLY_ICON_PACK,
            mapOf("packageName" to packageName)
        )
    }

    /**
     * The new value is always written. Enabling it also puts the settings into state right away,
     * so the reload reads the new flag, and then reloads the list while loading is shown.
     * Disabling it triggers no reload.
     */
    fun setRecursiveSearch(value: Boolean) {
        val newSettings = state.value.settings.copy(recursiveSearch = value)
        updateIconSettings.writeIconSettings(
            newSettings
        )
        if (value) {
            state.value = state.value.copy(settings = newSettings)
            packListLoaded.value = false
            viewModelScope.launch {
                setLoading(true)
                val job = loadIconPackList()
                job.join()
                setLoading(false)
            }
        }
    }

    /**
     * One-shot events sent on effects. Success carries shouldExit so the screen can close after an
     * apply requested by package name.
     */
    sealed interface UiEvent {
        data class ShowIconPackApplySuccess(val shouldExit: Boolean) : UiEvent
        data object ShowIconPackApplyFailed : UiEvent
    }
}
