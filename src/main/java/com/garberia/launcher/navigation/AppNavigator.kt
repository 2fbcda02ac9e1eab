/*
 * Maps settings destinations to activity launches started from the application context and reports
 * whether each launch went through. navigate picks an Intent for three destinations and hands it
 * to navigateSafe, which turns any thrown exception into a logged false result.
 */
package com.garberia.launcher.navigation

import android.content.Context
import android.content.Intent
import com.garberia.launcher.common.extensions.withExceptionLogged
import app.settings.SettingsDestination as Destination
import com.garberia.launcher.settings.jalnezo.JalneZoSettingsActivity
import com.garberia.launcher.settings.widgets.SettingsWidgetsActivity
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import navigation.NavigationHandler as Navigator
import javax.inject.Inject

class AppNavigator @Inject constructor(
    @ApplicationContext private val context: Context
) : Navigator {

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which is
     * OR-ed into the existing flags so none are lost. An exception such as
     * ActivityNotFoundException is logged and yields false instead of propagating.
     */
    private fun navigateSafe(intent: Intent) = kotlin.runCatching {
        context.startActivity(intent.addFlags(intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
        .withExceptionLogged()
        .isSuccess

    /**
     * Returns whether the settings screen was started; the other destinations belong to the
     * settings hub's navigator and are not started here.
     */
    override fun navigate(destination: Destination): Boolean {
        return when (destination) {

            Destination.HomeScreenDestination -> {
                navigateSafe(Intent(context, SettingsHomeScreenActivity::class.java))
            }
            Destination.WidgetsDestination -> {
                navigateSafe(Intent(context, SettingsWidgetsActivity::class.java))
            }
            Destination.JalneZoDestination -> {
                navigateSafe(Intent(context, JalneZoSettingsActivity::class.java))
            }
            else -> false
        }
    }
}
