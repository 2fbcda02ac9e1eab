/*
 * Spins caller-supplied content while animate is true. It does this by handing the content a
 * rotate Modifier whose angle comes from an infinite transition. When animate is false, the angle
 * stays at 0 and the content sits still, centred in a Box.
 */
package app.common.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

@Composable
fun LoadingSpinner(
    animate: Boolean,
    modifier: Modifier = Modifier,
    durationMillis: Int = 1000,
    content: @Composable BoxScope.(Modifier) -> Unit,
) {
    // The transition is remembered only on this branch, so turning animate off drops it. Turning
    // animate back on restarts the spin from 0.
    val rotation = if (animate) {
        val infiniteTransition = rememberInfiniteTransition(label = "loadingSpinner")
        // A linear tween with Restart runs from 0 to 360 and then jumps back to 0, which is the
        // same visual angle, so the loop shows no seam. The default of 1000 ms gives one turn per
        // second.
        val rotationState: State<Float> = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = durationMillis, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "loadingSpinnerRotation",
        )
        // Reading the state during composition recomposes this function on every animation frame.
        rotationState::value.get().toFloat()
    } else {
        0f
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The content must apply this Modifier to whatever should rotate, or nothing spins.
        content(Modifier.rotate(rotation))
    }
}
