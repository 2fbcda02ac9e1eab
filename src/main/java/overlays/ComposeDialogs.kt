/*
 * Wraps Compose content in a new ComposeView added as the last child; its dismiss callback removes
 * that same view.
 */
package overlays

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * Shows a Compose dialog over this view group; the content gets the call that takes it away.
 */
fun ViewGroup.showComposeDialog(content: @Composable (onDismiss: () -> Unit) -> Unit) {
    val composeView = ComposeView(context)
    composeView.setContent { content { removeView(composeView) } }
    addView(composeView)
}
