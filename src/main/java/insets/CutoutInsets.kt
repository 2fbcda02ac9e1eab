package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the display cutout alone, leaving the system bars to the screen's own layout;
 * with [consume] the insets stop at this view.
 */
fun View.applyCutoutPaddingOnly(consume: Boolean) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val cutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
        view.setPadding(cutout.left, cutout.top, cutout.right, cutout.bottom)
        if (consume) WindowInsetsCompat.CONSUMED else windowInsets
    }
}
