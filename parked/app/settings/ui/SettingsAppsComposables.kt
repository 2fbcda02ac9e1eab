/*
 * Holds two composable lambdas: one shows proTextLabel with 16dp end padding, the other passes the
 * spinner drawable, a loading description and a 24dp-sized modifier to W_2.a.
 */
package app.settings.ui

import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alerts.proTextLabel
import app.intents.StringRes
import app.settings3.DrawableRes
import J.W_2
import w.c_2

object SettingsAppsComposables {

    /**
     * The c_2 receiver goes unused here; only the padded modifier reaches proTextLabel.
     */
    val settingsItemContent: (@Composable c_2.() -> Unit) = {
        proTextLabel(modifier = Modifier.padding(end = 16.dp))
    }

    // Spinner icon, sized to 24dp on top of the given modifier.
    val loadingSpinnerContent: (@Composable c_2.(Modifier) -> Unit) = { modifier ->
        W_2.a(
            v0.c_2.d(DrawableRes.spinnerIcon),
            v0.e_2.a(StringRes.loadingDescription),
            modifier.p(24.dp),
        )
    }
}
