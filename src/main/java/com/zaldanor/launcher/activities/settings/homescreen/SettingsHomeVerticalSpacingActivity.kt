/*
 * Shows a preview list of the launcher's apps and home-screen folders and lets the user pick a
 * vertical item spacing of 0 to 36 dp with a slider. Each slider change updates spacingDp and
 * calls applySpacing, which swaps the RecyclerView's item decoration so the preview reflects the
 * new value at once. App lists from AppInfoManager go through onAppListChanged, which loads
 * folders into the adapter and shows apps plus non-empty home-screen folders sorted by install
 * date. The value is written to prefs only when the save button is tapped, which also closes the
 * screen.
 */
package com.zaldanor.launcher.activities.settings.homescreen

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AppListAdapter
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.views.LauncherListView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ImageSheetBinding
import decoration.SpacingItemDecoration
import com.zaldanor.launcher.util.dp
import app.backup.FolderSortType
import com.garberia.launcher.interactors.GetFonts
import app.storage.readItems
import app.remote.ThemeManager
import model.Theme
import app.util3.applyOrientationPaddings
import app.util3.toAppInfoList
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Hilt fills the three injected fields during super.onCreate, so onCreate calls it before any
 * setup step uses them.
 */
@AndroidEntryPoint
class SettingsHomeVerticalSpacingActivity : SettingsHomeVerticalSpacingBaseActivity() {

    @Inject
    lateinit var appInfoManager: AppInfoManager

    @Inject
    lateinit var getFonts: GetFonts

    @Inject
    lateinit var getFolderSortType: FolderSortType

    /**
     * Assigned only in setupRecyclerView; onAppListChanged reads it, so setupRecyclerView must run
     * before observeAppList.
     */
    private lateinit var appListAdapter: AppListAdapter

    /**
     * NONE skips synchronization, which relies on every access to binding here coming from
     * activity lifecycle and UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ImageSheetBinding.inflate(layoutInflater)
    }

    private fun animateSliderView(view: View, reset: Boolean) {
        // Every panel view moves by the same frame height, so they slide as one block; if the
        // frame has no height yet, hiding moves nothing.
        val translation = if (reset) 0f else binding.settingsSliderFrame.height.toFloat()
        view.animate().translationY(translation)
    }

    private fun setupSaveButton() {
        binding.textView1.setOnClickListener { view ->
            onSaveClicked(this, view)
        }

    }

    /**
     * Stores the current slider value, not the value loaded at start, then closes the screen.
     */
    private fun onSaveClicked(activity: SettingsHomeVerticalSpacingActivity, view: View) {
        activity.prefs.saveVerticalSpacing(activity.spacingDp)
        activity.finish()
    }

    private fun observeAppList() {
        // Each list the manager emits is handed to onAppListChanged, so the preview rebuilds on
        // every emission.
        appInfoManager.launcherAppInfo().observe(this) { list ->
            onAppListChanged(this, list)
        }
    }

    private fun onAppListChanged(
        activity: SettingsHomeVerticalSpacingActivity,
        list: List<AppInfo>
    ) {
        // The adapter receives the full list first; the list actually displayed is set afterwards
        // with folders merged in.
        activity.appListAdapter.setAllApps(list)
        activity.refreshAdapter(activity.appListAdapter)

        val list = activity.filterVisibleApps(list)
        activity.appListAdapter.setApps(list)
    }

    private fun refreshAdapter(adapter: AppListAdapter) {
        // Existing folders are cleared before the saved ones are re-added, so repeated app-list
        // emissions do not duplicate folders.
        adapter.hideFolder()
        adapter.clearFolders()
        for (folder in adapter.getSettings().readItems()) {
            adapter.addFolder(folder)
        }
    }

    private fun setupRecyclerView() = with(binding) {
        // The progress is set before setupSlider attaches its listener, so this initial value
        // fires no callback and spacingDp is set directly here.
        sliderSize.progress = prefs.verticalSpacing()
        spacingDp = prefs.verticalSpacing()

        appListAdapter = AppListAdapter(
            context = this@SettingsHomeVerticalSpacingActivity,
            className = LauncherListView::class.toString(),
            appRepository = appInfoManager,
            getFonts = getFonts,
            getFolderSortType = getFolderSortType
        )

        recyclerView.apply {
            layoutManager = LinearLayoutManager(baseContext)
            adapter = appListAdapter
        }

        // Draws the initial spacing without waiting for a slider callback.
        applySpacing(prefs.verticalSpacing())
    }

    private fun setupSlider() {
        binding.apply {

            // With the default minimum of 0, the slider covers 0 to 36 dp.
            sliderSize.max = 36

            sliderSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    // fromUser is ignored, so both user drags and code-driven progress changes
                    // update the preview.
                    spacingDp = progress
                    applySpacing(progress)
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            })

            // The handle hides the slider panel, while textView3 brings it back.
            handleHitbox.setOnClickListener {
                onResetClicked(this@SettingsHomeVerticalSpacingActivity, it)
            }

            textView3.setOnClickListener {
                onEditClicked(this@SettingsHomeVerticalSpacingActivity, it)
            }
        }
    }

    private fun onResetClicked(activity: SettingsHomeVerticalSpacingActivity, view: View) {
        toggleSettingsPanel(false)
    }

    private fun onEditClicked(activity: SettingsHomeVerticalSpacingActivity, view: View) {
        toggleSettingsPanel(true)
    }

    // Slides the slider panel back into place (show) or down by the frame's height (hide)
    private fun toggleSettingsPanel(show: Boolean) {
        animateSliderView(binding.settingsSliderFrame, show)
        animateSliderView(binding.settingsSliderFrameBackground, show)
        animateSliderView(binding.labelSize, show)
        animateSliderView(binding.sliderSize, show)
        animateSliderView(binding.sliderSizeMin, show)
        animateSliderView(binding.sliderSizeMax, show)
        animateSliderView(binding.handle, show)
        animateSliderView(binding.handleHitbox, show)
    }

    // Adds the home screen folders that still contain at least one visible app
    private fun filterVisibleApps(apps: List<AppInfo>): List<AppInfo> {
        val visibleFolders = prefs.readItems().filter { it.hasHomeScreenOrder() }
        // Keys of every app referenced by any home-screen folder.
        val folderAppIds = visibleFolders.flatMap { it.appInfoIds }.toSet()
        // Blocks the calling thread until the full app list is read; a null result becomes an
        // empty list, so every folder is then dropped.
        val folderApps = runBlocking { appInfoManager.readAll() }.orEmpty()
            .filter { AppInfo.computeKey(it.packageName, it.activityName, it.uid) in folderAppIds }
            .filter { !it.hidden }
            .map { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
            .toSet()
        // A folder stays only if at least one of its ids matches an app that is both in a folder
        // and not hidden.
        val visibleFolderItems = visibleFolders.filter { it.appInfoIds.any { id -> id in folderApps } }
        val allVisibleItems = apps + visibleFolderItems.toAppInfoList()
        // Folder items are sorted together with apps rather than appended at the end.
        return allVisibleItems.sortedWith(InstallDateComparator())
    }

    /**
     * Current spacing in dp, within 0..36 once the slider is set up; this is the value
     * onSaveClicked persists.
     */
    private var spacingDp: Int = 0

    /**
     * Holds the last added decoration so applySpacing can remove it before adding a new one.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    fun applySpacing(spacingDp: Int) {
        val verticalSpacingPx = spacingDp.dp

        // Without removing the previous decoration, offsets from old and new decorations would
        // both apply.
        itemDecoration?.let {
            binding.recyclerView.removeItemDecoration(it)
        }
        // Below 4dp the horizontal spacing shrinks along with the vertical one
        if(spacingDp < 4) {
            // For example, 2 dp gives a horizontal spacing of 6 - 2 = 4 dp and 0 dp gives 2 dp; at
            // 4 dp and above it stays at 6 dp, so the value changes without a jump.
            val horizontalSpacingPx = (6 - (4 - spacingDp)).dp
            itemDecoration = SpacingItemDecoration(verticalSpacingPx, horizontalSpacingPx)
        } else {
            val horizontalSpacingPx = 6.dp
            itemDecoration = SpacingItemDecoration(verticalSpacingPx, horizontalSpacingPx)
        }

        // The invalidate, rebind and layout calls that follow make the visible rows pick up the
        // new offsets immediately.
        binding.recyclerView.addItemDecoration(itemDecoration!!)
        binding.recyclerView.invalidateItemDecorations()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.recyclerView.layoutManager?.requestLayout()
    }

    /**
     * Orders by installDate, oldest first. compareValues places null before any value.
     */
    class InstallDateComparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo, o2: AppInfo): Int {
            return compareValues(o1.installDate, o2.installDate)
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun applyTheme(theme: Theme) {
        val theme = ThemeManager.activeTheme
        // Colors come from ThemeManager.activeTheme, not from the passed-in theme.
        bindGuidelines(theme, binding.guidelineTop, binding.guidelineBottom)
        styleToolbar(theme, binding.settingsHomeAppNumberToolbar)
        binding.apply {
            ThemeManager.applyBackgroundColor(root, theme, false)
            ThemeManager.applyBackgroundColor(settingsSliderFrameBackground, theme, true)
            sliderSize.thumbTintList = ColorStateList.valueOf(theme.textColor)
            sliderSize.tickMarkTintList = ColorStateList.valueOf(theme.hintColor)
            sliderSize.progressTintList = ColorStateList.valueOf(theme.hintColor)
            sliderSize.progressBackgroundTintList = ColorStateList.valueOf(theme.hintColor)
            labelSize.setTextColor(theme.textColor)
            sliderSizeMin.setColorFilter(theme.textColor, PorterDuff.Mode.SRC_IN)
            sliderSizeMax.setColorFilter(theme.textColor, PorterDuff.Mode.SRC_IN)
            // The two buttons use the inverse of the screen colors, with alpha forced to full so
            // the button fill is opaque.
            textView3.setTextColor(ThemeManager.withFullAlpha(theme.backgroundColor))
            textView3.setBackgroundColor(ThemeManager.withFullAlpha(theme.textColor))
            textView1.setTextColor(ThemeManager.withFullAlpha(theme.backgroundColor))
            textView1.setBackgroundColor(ThemeManager.withFullAlpha(theme.textColor))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyOrientationPaddings(handleTopInset = true)
        setSupportActionBar(binding.settingsHomeAppNumberToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // setupRecyclerView must come first: it sets the slider's progress before setupSlider
        // attaches the listener and creates the adapter that observeAppList's callback uses.
        setupRecyclerView()
        setupSlider()
        observeAppList()
        setupSaveButton()
    }
}
