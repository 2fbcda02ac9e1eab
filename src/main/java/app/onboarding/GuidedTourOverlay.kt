/*
 * Draws a dimmed layer over the whole screen, with the step's message and buttons at the bottom
 * centre. When both an area and an unrecycled bitmap are given, it places the bitmap over that
 * area. Tour state stays with the caller: this only reads the step and reports taps through the
 * three callbacks.
 */
package app.onboarding

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

/**
 * The guided tour over the launcher pages: the step's message, the highlighted region drawn
 * unblurred at [highlightRect] (root-layout pixels) from [bitmap], and next/skip buttons; the last
 * step finishes the tour instead. Nothing is drawn while the tour is not active.
 */
@Composable
fun GuidedTourOverlay(
    isActive: Boolean,
    step: GuidedTourStep?,
    highlightRect: Rect?,
    bitmap: Bitmap?,
    onNext: () -> Unit,
    onSkip: () -> Unit,
    onFinish: () -> Unit
) {
    // Returns before composing anything, so an inactive tour or a null step leaves the screen
    // undimmed.
    if (!isActive || step == null) return
    // An alpha of 0x99 gives roughly 60% black.
    Box(Modifier.fillMaxSize().background(Color(0x99000000))) {
        // A recycled bitmap cannot be drawn, so the highlight is left out while the rest still
        // shows.
        if (highlightRect != null && bitmap != null && !bitmap.isRecycled) {
            val density = LocalDensity.current
            // The offset takes the rect's pixels as they are, truncated, while the size converts
            // them to dp, so the image covers the rect: 300 px at density 2 is 150 dp.
            Image(
                bitmap.asImageBitmap(),
                null,
                Modifier
                    .offset { IntOffset(highlightRect.left.toInt(), highlightRect.top.toInt()) }
                    .size(with(density) { highlightRect.width.toDp() }, with(density) { highlightRect.height.toDp() })
            )
        }
        Column(Modifier.align(Alignment.BottomCenter).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(step.messageRes), color = Color.White, fontSize = 18.sp)
            Row {
                TextButton(onClick = onSkip) { Text(stringResource(R.string.guided_tour_skip), color = Color.White) }
                // The last step swaps next for finish; skip stays beside either.
                if (step.isLastStep) {
                    TextButton(onClick = onFinish) { Text(stringResource(R.string.guided_tour_finish), color = Color.White) }
                } else {
                    TextButton(onClick = onNext, content = GuidedTourOverlaySingletons.buttonContent)
                }
            }
        }
    }
}
