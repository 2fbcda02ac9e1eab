package com.zaldanor.launcher.activities

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowCompat
import androidx.core.view.children
import com.zaldanor.launcher.R
import com.zaldanor.launcher.util.LocaleManagerMew
import app.logging.Logger
import model.Theme
import orientation.OrientationTracker
import app.prefs.AppPreferences
import app.remote.ThemeListener
import app.remote.ThemeManager
import app.util.getRequestedOrientationSafely
import app.util.setRequestedOrientationSafely

abstract class ThemedActivity : AppCompatActivity(), ThemeListener {

    companion object

    private val orientationTracker = OrientationTracker()

    private val layoutListener = KeyboardLayoutListener()

    /**
     * Must be set before the first configuration change or resume, since orientation logic reads
     * it.
     */
    lateinit var prefs: AppPreferences

    /**
     * device admin 授权请求的结果回调。
     */
    private val deviceAdminLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Logger.info("The device admin permission has been granted.")
            onDeviceAdminGranted()
        } else {
            Logger.info("The device admin permission has been denied.")
            onDeviceAdminDenied()
        }
    }

    /**
     * Requests only when the orientation differs, avoiding a redundant request; any failure is
     * swallowed and yields null.
     */
    private fun setUiMode(mode: Int) = runCatching {
        if (getRequestedOrientationSafely() != mode) {
            setRequestedOrientationSafely(mode)
        }
    }.getOrNull()

    abstract fun applyTheme(theme: Theme)

    /**
     * Pager positions of the launcher's pages; -1 while a page is hidden.
     */
    var notificationsPageIndex = -1
    var homePageIndex = -1
    var appsPageIndex = -1
    var isNotificationsPageOpen = false

    open fun applyBackground(theme: Theme) {
        window.decorView.setBackgroundColor(ThemeManager.getBackgroundColor(theme))
    }

    override fun attachBaseContext(newBase: Context) {
        // Every themed screen is created with the locale chosen by LocaleManager.
        super.attachBaseContext(LocaleManagerMew.setLocale(newBase))
    }

    open fun applyNavigationBarTheme(theme: Theme) {
        window.navigationBarColor = ThemeManager.getSafeColor(theme)
        // The navigation bar divider color exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }

        // The overlay is applied before the bar icon appearance is set from the same theme.
        setTheme(if (theme.isDark) R.style.ThemeOverlay_Dark else R.style.ThemeOverlay_Light)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightNavigationBars = !theme.isDark
        }
    }

    open fun applyStatusBarTheme(theme: Theme) {
        window.statusBarColor = ThemeManager.getBackgroundColor(theme)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = !theme.isDark
        }
    }

    fun styleToolbar(theme: Theme, toolbar: androidx.appcompat.widget.Toolbar) {
        toolbar.setBackgroundColor(Color.TRANSPARENT)

        toolbar.setTitleTextColor(theme.textColor)
        toolbar.setSubtitleTextColor(theme.textColor)

        val textViews = toolbar.children.filter { it is TextView }
        textViews.forEach { tv ->
            (tv as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        // Looks up the AppCompat back arrow by name; an id of 0 makes getDrawable fail rather than
        // return null.
        val backResId = resources.getIdentifier(
            "abc_ic_ab_back_material",
            "drawable",
            baseContext.packageName
        )
        val upArrow = baseContext.getDrawable(backResId)
        // SRC_ATOP tints the arrow's opaque pixels with the text color, keeping its shape.
        upArrow?.setColorFilter(theme.textColor, PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
    }

    open fun onDeviceAdminGranted() {

    }

    open fun onDeviceAdminDenied() {

    }

    /**
     * Must be called on the same instance that was added, since layoutListener is one object per
     * activity.
     */
    fun removeLayoutListener() {
        val content = window.findViewById<View>(android.R.id.content)
        val vto = content.viewTreeObserver
        vto.removeOnGlobalLayoutListener(layoutListener)
    }

    fun addLayoutListener() {
        val content = window.findViewById<View>(android.R.id.content)
        val vto = content.viewTreeObserver
        vto.addOnGlobalLayoutListener(layoutListener)
    }

    open fun onKeyboardShown(height: Int) {

    }

    open fun onKeyboardHidden() {

    }

    // Detects the soft keyboard from how much the visible window frame shrinks
    inner class KeyboardLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        private val visibleFrame = Rect()
        private var baseHeight = 0
        private var keyboardVisible = false
        private val keyboardHeightThreshold = 200

        /**
         * The first measured frame becomes the no-keyboard baseline, so the listener must be added
         * while the keyboard is hidden.
         */
        override fun onGlobalLayout() {
            window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
            if (baseHeight == 0) baseHeight = visibleFrame.height()

            val visibleHeight = visibleFrame.height()
            val heightDifference = baseHeight - visibleHeight
            // A shrink above 200 px counts as a keyboard; smaller changes such as bar insets are
            // ignored. With a base of 2000 and a visible 1200, 800 is reported.
            val isKeyboardShown = heightDifference > keyboardHeightThreshold

            // Callbacks fire only on a change of state, not on every layout pass.
            if (isKeyboardShown != keyboardVisible) {
                keyboardVisible = isKeyboardShown
                if (keyboardVisible) {
                    onKeyboardShown(heightDifference)
                } else {
                    onKeyboardHidden()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up button behaves exactly like the back button.
        onBackPressed()
        return true
    }

    /**
     * Exact match only; other package names return false.
     */
    fun isLauncherPackage(packageName: String): Boolean {
        return listOf(
            "com.elrenex.launcher",
            "com.elrenex.launcher.dev",
            "com.elrenex.launcher.validation",
            "com.elrenex.launcher.staging",
        ).contains(packageName)
    }

    fun bindGuidelines(theme: Theme, guidelineTop: Guideline, guidelineBottom: Guideline) {

    }

    override fun onThemeChanged(newTheme: Theme) {
        applyNavigationBarTheme(newTheme)
        applyStatusBarTheme(newTheme)
        applyTheme(newTheme)
    }

    private fun getScreenOrientation(): Int {
        val flag = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return if (prefs.autoRotateScreenEnable) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            flag
        }
    }

    /**
     * The reported orientation is overwritten before the superclass sees it, so subclasses always
     * get portrait while auto-rotation is off.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Report portrait unless auto-rotation is enabled
        newConfig.orientation = if (!prefs.autoRotateScreenEnable) {
            Configuration.ORIENTATION_PORTRAIT
        } else {
            Configuration.ORIENTATION_UNDEFINED
        }
        super.onConfigurationChanged(newConfig)

        // A null result means no orientation request is needed.
        val result = orientationTracker.update(getRequestedOrientationSafely(), getScreenOrientation())
        result?.apply {
            setUiMode(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent bars in both light and dark mode; the colors are then set by the theme
        // methods.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        // Lay out behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }


    /**
     * The persistable overload repeats the same edge-to-edge setup as the plain onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        // Lay out behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    override fun onResume() {
        super.onResume()

        // The bar theme is applied before applyTheme, matching the order used in onThemeChanged.
        applyNavigationBarTheme(ThemeManager.activeTheme)
        applyStatusBarTheme(ThemeManager.activeTheme)
        applyTheme(ThemeManager.activeTheme)

        // Registered here and removed in onStop, so theme callbacks arrive only while the activity
        // is started.
        ThemeManager.addListener(this)

        // Re-applies the orientation on each resume, since the preference may have changed while
        // the activity was away.
        val result = orientationTracker.current(getRequestedOrientationSafely(), getScreenOrientation())
        result?.apply {
            setUiMode(this)
        }
    }

    override fun onStop() {
        super.onStop()
        ThemeManager.removeListener(this)
    }
}
