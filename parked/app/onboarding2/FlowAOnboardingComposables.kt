/*
 * Holds two composable lambdas for the onboarding screen. One draws the ic_launcher_configuration
 * icon with the app name as its content description. The other shows the watch-video button label
 * in a MaterialTheme typography style.
 */
package app.onboarding2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object FlowAOnboardingComposables {

    val lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_launcher_configuration),
            stringResource(R.string.app_name_nm3),
        )
    }

    /**
     * The RowScope receiver lets this lambda serve as a button's row content slot.
     */
    val outlinedButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            stringResource(R.string.watch_video_button),
            style = MaterialTheme.typography.j(),
        )
    }

}
