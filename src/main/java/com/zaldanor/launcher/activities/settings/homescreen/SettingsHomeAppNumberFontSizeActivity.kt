/*
 * Previews and saves one of two layout settings, chosen by an intent extra: in home mode a spacing
 * value for the home-screen app list, in app-list mode the app-list size plus an icon scale.
 * onCreate reads the stored values, turns them into slider positions with the companion
 * conversions, and fills an AppListAdapter from observed app data. The slider listeners turn
 * progress back into values and push them into the adapter for a live preview. Preferences change
 * only when the save button is tapped, which also finishes the activity. The hide and show buttons
 * slide the whole slider panel down off-screen and back.
 */
package com.zaldanor.launcher.activities.settings.homescreen

import app.adapters.AppListAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.AppInfoManager
import app.backup.FolderSortType
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.views.AppListView
import com.zaldanor.launcher.views.LauncherListView
import app.ui.binding.ModalLayoutBinding
import decoration.SpacingItemDecoration
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import app.remote.ThemeManager
import app.settings.SortOrder
import app.storage.readItems
import app.storage.readSortOrder
import model.Theme
import app.util.applySystemBarStyle
import com.zaldanor.launcher.util.dp
import app.util3.applyOrientationPaddings

/**
 * Previews and saves the app size for the home screen or, in app-list mode,
 * the app list's size and icon scale.
 */
class SettingsHomeAppNumberFontSizeActivity : SettingsHomeAppNumberFontSizeBaseActivity() {

    /**
     * Lazy without locking, since the binding is only reached from activity callbacks and the
     * listeners they register.
     */
    private val binding: ModalLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ModalLayoutBinding.inflate(layoutInflater)
    }
    /**
     * False when the extra is absent, so the screen opens in home mode unless createIntent was
     * given true.
     */
    private val appListMode by lazy { intent.getBooleanExtra(EXTRA_IS_APP_LIST_MODE, false) }
    /**
     * Re-reads the preference on every access, so setSlidersVisible and updateIconSliderLayout see
     * its current value.
     */
    private val isIconSliderVisible: Boolean get() = appListMode && prefs.settingAppListIconsEnabled
    @Inject
    lateinit var appInfoManager: AppInfoManager
    @Inject
    lateinit var getFonts: GetFonts
    @Inject
    lateinit var getFolderSortType: FolderSortType

    /**
     * In app-list mode a size of at least MIN_APPS_GRID_SIZE; in home mode a value from
     * progressToSpacing. It is written to prefs only by onSaveClick.
     */
    var currentSize: Int = 0
    private var iconScale: Float = 1f
    lateinit var appListAdapter: AppListAdapter
    /**
     * Kept so applySpacing can remove the previous decoration before adding a new one; otherwise
     * decorations would stack.
     */
    private var gridDecoration: RecyclerView.ItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let { it.applySystemBarStyle(false) }
        setSupportActionBar(binding.settingsHomeAppNumberToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        if (appListMode) {
            supportActionBar?.setTitle(getString(R.string.apps))
        }

        // The spacing hint appears only in home mode and only until it has been dismissed once,
        // which sets prefs.pushdownHomestyle.
        if (!appListMode && !prefs.pushdownHomestyle) {
            val title = getString(R.string.home_spacing_hint_title)
            val message = getString(R.string.home_spacing_hint_message)
            val dismiss = getString(R.string.ok)
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, sl: Int, st: Int, sr: Int, sb: Int) {
                    // The listener removes itself, so the modal is shown once, after the first
                    // layout pass.
                    v.removeOnLayoutChangeListener(this)
                    binding.view3.visibility = View.VISIBLE
                    binding.modal.show(title, message, dismiss, false) {
                        // In this branch the orientation paddings are applied only after the hint
                        // is dismissed, not straight away.
                        binding.root.applyOrientationPaddings(useBottomPadding = true)
                        prefs.pushdownHomestyle = true
                        binding.view3.visibility = View.GONE
                    }
                }
            })
        } else {
            binding.root.applyOrientationPaddings(useBottomPadding = true)
        }

        currentSize = if (appListMode) {
            prefs.appListAppSize.coerceAtLeast(MIN_APPS_GRID_SIZE)
        } else {
            prefs.homeScreenAppSize
        }
        iconScale = prefs.appListIconResize.coerceIn(MIN_PROGRESS_APPPS, MAX_SCALE)

        if (appListMode) {
            binding.labelSize.setText(R.string.columns)
            binding.sliderSize.max = MAX_SIZE
            // Progress is set before the listener is attached, so these assignments do not
            // recompute currentSize or refresh the preview.
            binding.sliderSize.progress = sizeToProgress(currentSize)
            binding.sliderIconSize.max = MAX_SCALE_PERCENT
            binding.sliderIconSize.progress = scaleToPercent(iconScale)
            // SeekBar.min exists only from API 26; on older versions the clamp in the size
            // listener keeps progress at or above MIN_PROGRESS.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.sliderSize.min = MIN_PROGRESS
            }
        } else {
            binding.sliderSize.max = MAX_SIZE
            // Home mode uses the spacing mapping; for example a stored 28 gives progress 3.
            binding.sliderSize.progress = spacingToProgress(currentSize)
        }

        // className receives the KClass string of the list view type matching the mode.
        appListAdapter = AppListAdapter(
            this,
            className = (if (appListMode) AppListView::class else LauncherListView::class).toString(),
            appRepository = appInfoManager,
            getFonts = getFonts,
            getFolderSortType = getFolderSortType,
        )
        appListAdapter.setDisabled(true)
        // Icons animate always in home mode, and in app-list mode only when app-list icons are
        // enabled.
        appListAdapter.setAnimateIcons(!appListMode || prefs.settingAppListIconsEnabled)
        appListAdapter.setIconScale(iconScale)
        updateIconSliderLayout()

        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext)
        binding.recyclerView.adapter = appListAdapter
        if (!appListMode) applySpacing(prefs.verticalSpacing())

        // Each emission re-runs applyAppList, which replaces the adapter's whole list.
        val apps = if (appListMode) appInfoManager.read() else appInfoManager.launcherAppInfo()
        apps.observe(this) { applyAppList(it) }

        binding.handleHitbox.setOnClickListener(::onHideClick)
        binding.textView4.setOnClickListener(::onShowClick)
        binding.textView1.setOnClickListener(::onSaveClick)

        binding.sliderSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // If progress is reset below, the assignment calls this listener again with
                // MIN_PROGRESS, which then passes the check.
                if (appListMode && progress < MIN_PROGRESS) {
                    // Keep the slider from going below the smallest app-list size.
                    bar?.progress = MIN_PROGRESS
                    return
                }
                // For example progress 6 gives size 42 in app-list mode and spacing 40 in home
                // mode.
                currentSize = if (appListMode) progressToSize(progress) else progressToSpacing(progress)
                appListAdapter.setColumnCounts(currentSize)
                // The whole list is redrawn so every row picks up the new value.
                appListAdapter.notifyDataSetChanged()
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })

        binding.sliderIconSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The icon slider only matters in app-list mode; in home mode its views are GONE.
                if (!appListMode) return
                iconScale = progressToScale(progress)
                appListAdapter.updateLayout(iconScale = iconScale)
                appListAdapter.notifyIconScaleChanged()
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
    }

    private fun onHideClick(view: View?) = setSlidersVisible(false)
    private fun onShowClick(view: View?) = setSlidersVisible(true)

    /**
     * The only place the previewed values are persisted; leaving by Up or back discards them.
     */
    private fun onSaveClick(view: View?) {
        if (appListMode) {
            prefs.appListAppSize = currentSize
            prefs.appListIconResize = iconScale
        } else {
            prefs.homeScreenAppSize = currentSize
        }
        finish()
    }

    private fun setSlidersVisible(show: Boolean) {
        slideView(binding.settingsSliderFrame, show)
        slideView(binding.settingsSliderFrameBackground, show)
        slideView(binding.labelSize, show)
        slideView(binding.sliderSize, show)
        slideView(binding.sliderSizeMin, show)
        slideView(binding.sliderSizeMax, show)
        // Icon-slider views are moved only when they are shown, matching updateIconSliderLayout.
        if (isIconSliderVisible) {
            slideView(binding.labelIconSize, show)
            slideView(binding.sliderIconSize, show)
            slideView(binding.sliderIconSizeMin, show)
            slideView(binding.sliderIconSizeMax, show)
        }
        slideView(binding.handle, show)
        slideView(binding.handleHitbox, show)
    }

    private fun updateIconSliderLayout() {
        val visible = isIconSliderVisible
        val iconSliderVisibility = if (visible) View.VISIBLE else View.GONE
        binding.labelIconSize.visibility = iconSliderVisibility
        binding.sliderIconSize.visibility = iconSliderVisibility
        binding.sliderIconSizeMin.visibility = iconSliderVisibility
        binding.sliderIconSizeMax.visibility = iconSliderVisibility

        // The size slider is anchored above the icon label when the icon slider shows, otherwise
        // to the parent's bottom with a larger margin.
        val params = binding.sliderSize.layoutParams as ConstraintLayout.LayoutParams
        if (visible) {
            params.bottomToTop = binding.labelIconSize.id
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.bottomMargin = 24.dp
        } else {
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomMargin = 32.dp
        }
        // Assigning the params back is what makes the view use the changed constraints.
        binding.sliderSize.layoutParams = params
    }

    private fun slideView(view: View, restore: Boolean) {
        // Hiding moves the view down by the slider frame's height; for example a 300 px frame
        // slides each view 300 px down. Restoring animates back to 0.
        val translationY = if (restore) 0f else binding.settingsSliderFrame.height.toFloat()
        view.apply { animate().translationY(translationY) }
    }

    private fun applyAppList(list: List<AppInfo>) {
        appListAdapter.setApps(sortApps(list))
        if (!appListMode && appListAdapter.itemCount < prefs.homeScreenAppNumber) {
            // In home mode this pads the preview with placeholder apps up to homeScreenAppNumber.
            // The range is fixed once, so it runs number minus count times: with 3 apps and a
            // number of 5 the range is 2..<4, adding 2 apps for a total of 5.
            for (i in appListAdapter.itemCount - 1..<prefs.homeScreenAppNumber - 1) addApp()
        }
        appListAdapter.notifyDataSetChanged()
    }

    /**
     * Home mode keeps the source order. App-list mode first drops excluded and hidden apps and
     * sorts them A-Z, then applies the stored sort order.
     */
    private fun sortApps(apps: List<AppInfo>): List<AppInfo> {
        if (!appListMode) return apps
        val visibleApps = apps.filterVisibleApps()
        return when (prefs.readSortOrder()) {
            // sortedByDescending is stable, so apps with equal values keep their A-Z order.
            SortOrder.APPSIZE -> visibleApps.sortedByDescending { it.appSize }
            SortOrder.AZ -> visibleApps
            SortOrder.INSTALLDATE -> visibleApps.sortedByDescending { it.installDate }
            SortOrder.RECENT -> visibleApps.sortedByDescending { it.lastLaunched }
            // DEFAULT also removes apps placed in folders, unless folder apps are set to stay in
            // the A-Z list.
            SortOrder.DEFAULT -> visibleApps.filterHiddenApps()
        }
    }

    private fun List<AppInfo>.filterHiddenApps(): List<AppInfo> {
        // Keys of every app in every stored folder, compared using the same AppInfo.computeKey
        // format.
        val appsInFolder = prefs.readItems().flatMap { folder -> folder.appInfoIds }.toSet()
        return if (prefs.settingFolderAppAzEnabled) this else filter { app ->
            AppInfo.computeKey(app.packageName, app.activityName, app.uid) !in appsInFolder
        }
    }

    /**
     * The sort key uses the custom label when present, uppercased with the default locale so case
     * does not affect the order.
     */
    private fun List<AppInfo>.filterVisibleApps(): List<AppInfo> =
        filter { app ->
            !AppListView.isExcludedPackage(app.packageName) && !app.hidden
        }.sortedBy { app -> (app.customLabel ?: app.label).uppercase(Locale.getDefault()) }

    private fun addApp(appInfo: AppInfo? = null) {
        // The placeholder reuses the literal "App" and has no icon data.
        val info = appInfo ?: AppInfo("App", "App", null, null, "App")
        // Builds a new list each time instead of changing the adapter's current list.
        appListAdapter.setApps(appListAdapter.getApps() + info)
    }

    /**
     * The thumb takes the theme's background color; the tick marks, progress and track take the
     * accent color.
     */
    fun tintSeekBar(bar: SeekBar, theme: Theme) {
        val bg = ColorStateList.valueOf(theme.backgroundColor)
        val ac = ColorStateList.valueOf(theme.accentColor)
        bar.thumbTintList = bg
        bar.tickMarkTintList = ac
        bar.progressTintList = ac
        bar.progressBackgroundTintList = ac
    }

    /**
     * Up behaves like back, so nothing is saved.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Styling comes from ThemeManager.activeTheme. The two buttons get full-alpha text and
     * background colors.
     */
    override fun applyTheme(theme: Theme) {
        val activeTheme = ThemeManager.activeTheme
        bindGuidelines(activeTheme, binding.guidelineTop, binding.guidelineBottom)
        styleToolbar(activeTheme, binding.settingsHomeAppNumberToolbar)
        ThemeManager.applyBackgroundColor(binding.root, activeTheme, false)
        binding.sliderSize.let { tintSeekBar(it, activeTheme) }
        binding.sliderIconSize.let { tintSeekBar(it, activeTheme) }
        binding.textView4.setTextColor(ThemeManager.withFullAlpha(activeTheme.textColor))
        binding.textView4.setBackgroundColor(ThemeManager.withFullAlpha(activeTheme.backgroundColor))
        binding.textView1.setTextColor(ThemeManager.withFullAlpha(activeTheme.textColor))
        binding.textView1.setBackgroundColor(ThemeManager.withFullAlpha(activeTheme.backgroundColor))
        // Labels and min/max captions use the background color as their text color.
        binding.labelSize.setTextColor(activeTheme.backgroundColor)
        binding.labelIconSize.setTextColor(activeTheme.backgroundColor)
        binding.sliderSizeMin.setTextColor(activeTheme.backgroundColor)
        binding.sliderSizeMax.setTextColor(activeTheme.backgroundColor)
        binding.sliderIconSizeMin.setTextColor(activeTheme.backgroundColor)
        binding.sliderIconSizeMax.setTextColor(activeTheme.backgroundColor)
    }

    /**
     * Turns a dp spacing into pixels using the display density. Spacing below MIN_SPACING_DP also
     * shrinks the 6 dp top offset: for example spacing 2 gives a top of 6 - (4 - 2) = 4 dp, and
     * spacing 4 or more keeps 6 dp.
     */
    fun applySpacing(spacing: Int) {
        val px = (spacing * resources.displayMetrics.density).roundToInt()
        gridDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
        gridDecoration = if (spacing < MIN_SPACING_DP) {
            val top = (6 - (MIN_SPACING_DP - spacing)).dp
            SpacingItemDecoration(px, top)
        } else {
            SpacingItemDecoration(px, 6.dp)
        }
        // The decorations are recalculated and the layout requested so the new spacing shows
        // without scrolling.
        binding.recyclerView.addItemDecoration(gridDecoration!!)
        binding.recyclerView.invalidateItemDecorations()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.recyclerView.layoutManager?.requestLayout()
    }

    companion object {
        /**
         * Set only by createIntent.
         */
        private const val EXTRA_IS_APP_LIST_MODE = "extra_is_app_list_mode"
        /**
         * Spacing threshold below which applySpacing reduces the top offset.
         */
        private const val MIN_SPACING_DP = 4
        // Highest progress of the size slider in both modes.
        private const val MAX_SIZE = 24

        // Smallest size selectable in app-list mode.
        private const val MIN_APPS_GRID_SIZE = 35

        // App-list sizes above the minimum move in 4 dp steps.
        private const val STEP_DP = 4

        // Slider position of the smallest app-list size; lower positions are clamped to it.
        private val MIN_PROGRESS = spacingToProgress(MIN_APPS_GRID_SIZE)

        /**
         * Use this to open the screen so the mode extra is set.
         */
        fun createIntent(context: Context, isAppListMode: Boolean): Intent {
            return Intent(context, SettingsHomeAppNumberFontSizeActivity::class.java)
                .putExtra(EXTRA_IS_APP_LIST_MODE, isAppListMode)
        }

        /**
         * Integer division truncates. 28 gives 3, and MIN_APPS_GRID_SIZE 35 gives (7 / 4) + 3 = 4,
         * which is MIN_PROGRESS.
         */
        fun spacingToProgress(spacingDp: Int): Int =
            (spacingDp - 28) / 4 + 3

        // App-list size -> slider progress. The minimum size maps to MIN_PROGRESS.
        fun sizeToProgress(size: Int): Int {
            // Sizes below the minimum are raised first, so any size up to 35 maps to progress 4.
            val clamped = size.coerceAtLeast(MIN_APPS_GRID_SIZE)
            if (clamped <= MIN_APPS_GRID_SIZE) return MIN_PROGRESS
            val aboveTop = (clamped - 38).toFloat()
            // Sizes are measured from 38. For example 42 gives 4 + 1 + 1 = 6, and 36 gives -0.5,
            // which rounds to 0, so the result is 5.
            return MIN_PROGRESS + 1 + (aboveTop / STEP_DP).roundToInt()
        }

        // Slider progress -> app-list size (inverse of sizeToProgress).
        fun progressToSize(progress: Int): Int {
            if (progress <= MIN_PROGRESS) return MIN_APPS_GRID_SIZE
            // For example progress 5 gives 38, 6 gives 42, and the top value 24 gives 19 × 4 + 38
            // = 114.
            return (progress - MIN_PROGRESS - 1) * STEP_DP + 38
        }

        // Apps icon scale: 0%..100% maps to 1.0f..2.0f in 1% steps.
        private const val MIN_PROGRESS_APPPS = 1f
        /**
         * Upper clamp for the stored icon scale and for scaleToPercent.
         */
        private const val MAX_SCALE = 2f
        /**
         * Maximum of the icon slider: 100 steps map to scale 2.0.
         */
        private const val MAX_SCALE_PERCENT = 100

        /**
         * Linear in 4 dp steps: progress 0 gives 16, 3 gives 28, and 24 gives 112.
         */
        fun progressToSpacing(progress: Int): Int =
            (progress - 3) * 4 + 28

        /**
         * The scale is clamped first: 1.5 gives 50, and 3.0 is clamped to 2.0, giving 100.
         */
        fun scaleToPercent(scale: Float): Int =
            ((scale.coerceIn(MIN_PROGRESS_APPPS, MAX_SCALE) - 1f) * 100).roundToInt()

        /**
         * For example progress 37 gives a scale of 1.37.
         */
        fun progressToScale(progress: Int): Float =
            MIN_PROGRESS_APPPS + progress / 100f
    }
}
