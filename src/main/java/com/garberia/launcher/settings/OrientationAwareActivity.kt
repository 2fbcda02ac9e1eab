/*
 * Base activity that draws its content edge to edge behind transparent system bars and keeps the
 * screen orientation in step with the home screen auto-rotate setting. The setting maps to
 * unspecified or portrait orientation. On resume and after each configuration change, that value
 * and the current requested orientation go through an OrientationCache, and only a non-null result
 * is applied. Subclasses can call refreshOrientation to apply the setting directly, without the
 * cache.
 */
package com.garberia.launcher.settings

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import orientation.OrientationCache
import app.settings3.HomeScreenViewModel
import app.util.applySystemBarStyle
import app.util.setRequestedOrientationSafely

abstract class OrientationAwareActivity : BaseActivity() {
    private val viewModel: HomeScreenViewModel by viewModels()
    private val orientationCache = OrientationCache()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge: make system bars transparent
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        // Lets content lay out under the status and navigation bars; the flag on the next line
        // makes the window draw the transparent bar backgrounds itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window?.let { it.applySystemBarStyle(false) }
    }

    override fun onResume() {
        super.onResume()

        orientationCache.afterResume(
            this.requestedOrientation,
            computeOrientation(),
        ).let { requestedOrientation ->
            if (requestedOrientation != null) {
                applyRequestedOrientation(requestedOrientation)
            }
        }
    }

    /**
     * Apply requested orientation.
     */
    private fun applyRequestedOrientation(requestedOrientation: Int): Unit? {
        // Exceptions from the orientation request are swallowed. The result is Unit whether or not
        // a change was made, and null only if the request threw.
        return runCatching {
            // Skipping an equal value avoids asking again for the orientation the activity already
            // has.
            if (this.requestedOrientation != requestedOrientation) {
                setRequestedOrientationSafely(requestedOrientation)
            }
        }.getOrNull()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val requestedOrientation = if (viewModel.getHomeScreenSettings().autoRotateScreen) {
            Configuration.ORIENTATION_UNDEFINED
        } else {
            Configuration.ORIENTATION_PORTRAIT
        }
        // Whatever the device reported, the configuration passed on reports undefined when
        // auto-rotate is on and portrait when it is off.
        newConfig.orientation = requestedOrientation

        super.onConfigurationChanged(newConfig)

        orientationCache.afterConfigurationChange(
            this.requestedOrientation,
            computeOrientation(),
        )?.let(::applyRequestedOrientation)
    }

    /**
     * With auto-rotate on, this gives SCREEN_ORIENTATION_UNSPECIFIED, which lets the system
     * choose; with it off, it gives SCREEN_ORIENTATION_PORTRAIT.
     */
    private fun computeOrientation(): Int {
        return if (viewModel.getHomeScreenSettings().autoRotateScreen) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    protected fun refreshOrientation(): Unit? {
        val requestedOrientation = computeOrientation()
        return applyRequestedOrientation(requestedOrientation)
    }
}
