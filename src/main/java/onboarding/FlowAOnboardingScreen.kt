/*
 * Draws one onboarding step as a centred black column of buttons whose clicks only call back to
 * the caller. The screen keeps no state of its own, so the step shown and what follows each button
 * come from state and the lambdas.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.settings.OnboardingState
import com.zaldanor.launcher.R

/**
 * Flow A onboarding: the current step with Next, Done, the Pro paywall and Skip. Shown only while
 * the flow is visible, the home is ready and the flow is in progress.
 */
@Composable
fun FlowAOnboardingScreen(
    state: OnboardingState,
    visible: Boolean,
    ready: Boolean,
    onStepChanged: (Int) -> Unit,
    onContinue: () -> Unit,
    onOpenPaywall: () -> Unit,
    onComplete: () -> Unit,
    onPermissionRequested: () -> Unit,
    onSkip: () -> Unit,
) {
    // If any of the three conditions is false, nothing is drawn at all, not even the black
    // background.
    if (!visible || !ready || !state.isInProgress) return
    Column(
        Modifier.fillMaxSize().background(Color.Black),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // stepIndex counts from zero, so index 0 is shown as step 1.
        Text(stringResource(R.string.flow_a_step, state.stepIndex + 1), color = Color.White)
        // Asks for the following index but does not advance by itself; the label changes only once
        // the caller updates state.
        Button(onClick = { onStepChanged(state.stepIndex + 1) }) { Text(stringResource(R.string.flow_a_next)) }
        Button(onClick = onContinue) { Text(stringResource(R.string.flow_a_done)) }
        Button(onClick = onOpenPaywall) { Text(stringResource(R.string.flow_a_pro)) }
        TextButton(onClick = onSkip) { Text(stringResource(R.string.flow_a_skip), color = Color.White) }
    }
}
