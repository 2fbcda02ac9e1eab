/*
 * Logs every launch state, then acts on three of them: a fresh install finishes setup, applies
 * padding and hides the loader; a recurring launch runs onboarding and a version check; an
 * uninitialized state shows a restart dialog.
 */
package com.zaldanor.launcher.activities

import logging.Logger
import app.viewmodels.LauncherViewModel.LaunchState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Flow collector that handles [LaunchState] emissions. */
internal class LaunchStateCollector(private val activity: LauncherActivity) : FlowCollector<LaunchState> {
    override suspend fun emit(value: LaunchState) {
        handleState(value)
    }

    suspend fun handleState(state: LaunchState) {
        val logger = Logger.sink
        logger.log(state.toString())
        // FreshInstall is matched by type, while the other two states are compared by equality.
        if (state is LaunchState.FreshInstall) {
            logger.log("Launcher apps first time loaded")
            activity.completeLauncherSetup()
            activity.applyListSpacing(activity.prefs.homeScreenItemPadding)
            activity.setLoaderVisibleWithDefaults(false)
        } else if (state == LaunchState.RecurringLaunch) {
            // This suspends the collector until both calls finish on the IO dispatcher, so the
            // next state waits.
            withContext(activity.getLauncherViewModelFrom().dispatchers.io) {
                if (activity.getLauncherViewModelFrom().onboardingStateFlow.value.isInProgress()) {
                    activity.runFlowAOnboardingSetup()
                }
                activity.checkSystemVersionFrom(SystemVersionCheck(activity))
            }
        } else if (state == LaunchState.Uninitialized) {
            activity.showRestartDialogFrom()
        }
    }
}
