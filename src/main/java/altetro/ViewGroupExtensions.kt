/*
 * Adds a ComposeView running the given content, which receives a callback that hides it and
 * removes the view from this group.
 */
package altetro

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun ViewGroup.addComposable(content: @Composable ((() -> Unit)) -> Unit) {
ComposeView(context = context).let { composeView ->
composeView.setContent {
    val show = remember {
        mutableStateOf(value = true)
    }

    if (show.value) {
        content {
            show.value = false
            this@addComposable.removeView(composeView)
        }
    }
}
// A new MainScope attaches the view on the main dispatcher rather than within this call.
MainScope().launch {
    addView(composeView)
}}}
