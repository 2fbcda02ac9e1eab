/*
 * Clears the navigation bar's colour to transparent, then sets its button contrast through the
 * insets controller built from the window and its decor view.
 */
package navbar

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Makes the navigation bar see-through, with dark buttons when [lightBar] is set and light ones
 * otherwise.
 */
fun makeLockViewNavBarTransparent(window: Window, lightBar: Boolean) {
    window.navigationBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = lightBar
}
