/*
 * The screen works through ThemeManager's shared state. onCreate passes the starting theme to
 * ThemeManager.copyFromTheme, and the tab callbacks redraw the preview from
 * ThemeManager.customTheme through showCustomTheme. confirm then either saves under a new key or
 * reselects the start theme. The static hasChanges flag picks between those two endings, which is
 * why onCreate resets it. The preview's app list is fed by the view model's LiveData, while
 * applyTheme restyles only the toolbar and controls.
 */
package com.zaldanor.launcher.activities.settings.styles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.BackgroundCustomizerFragment
import app.actions.CustomizerTabTextFragment
import app.adapters.AppListAdapter
import app.backup.FolderSortType
import app.remote.ThemeManager
import app.storage.writeText
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.interactors.GetFonts
import com.zaldanor.launcher.R
import com.zaldanor.launcher.databinding.ActivitySettingsStylesCustomizeBinding
import com.zaldanor.launcher.managers.FirestoreManager
import com.zaldanor.launcher.viewmodel.SettingsStylesCustomizerViewModel
import com.zaldanor.launcher.views.LauncherListView
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Theme

/**
 * Edits the custom theme, starting from the theme whose key is passed as "key" (else the current
 * one), in two tabs: background (colour or a picked photo) and text colour, over a preview of the
 * home apps. Confirming returns RESULT_OK with the chosen theme's "name": a new custom theme when the
 * customizer tabs changed something, otherwise the starting theme is selected as it is.
 */
class SettingsStylesCustomizer : SettingsStylesCustomizerBaseActivity() {

    /**
     * Lives in the companion, so it outlives any one activity instance. In this class only the
     * photo and text-colour callbacks set it, while the background colour callback just redraws.
     */
    companion object {
        /** Set by the customizer tabs when they change the custom theme; cleared on each start. */
        var hasChanges = false
    }

    @Inject
    lateinit var appInfoManager: AppInfoManager

    @Inject
    lateinit var firestoreManager: FirestoreManager

    @Inject
    lateinit var getFonts: GetFonts

    @Inject
    lateinit var dispatchers: CoroutineContextProvider

    /**
     * Inflated on first access in onCreate; NONE skips locking because only the main thread
     * touches views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsStylesCustomizeBinding.inflate(layoutInflater)
    }

    private val viewModel: SettingsStylesCustomizerViewModel by viewModels()

    private lateinit var startTheme: Theme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.settingsStylesCustomizeToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Needed because the flag is static: a value left by an earlier session would otherwise
        // make an unchanged edit save a new theme.
        hasChanges = false
        val key = intent.getStringExtra("key")
        // User themes are searched before presets, and firstOrNull takes the first match, so a
        // user theme shadows a preset with the same key. A missing or unknown key falls back to
        // the current theme.
        startTheme = (ThemeManager.getAllThemes() + ThemeManager.loadPresets())
            .firstOrNull { it.key == key } ?: ThemeManager.currentTheme
        ThemeManager.copyFromTheme(startTheme)

        val appListAdapter = AppListAdapter(
            this,
            className = LauncherListView::class.toString(),
            appRepository = appInfoManager,
            getFonts = getFonts,
            getFolderSortType = FolderSortType(appInfoManager),
        )
        appListAdapter.setDisabled(true)
        binding.appList.layoutManager = LinearLayoutManager(this)
        binding.appList.adapter = appListAdapter
        // The observer is tied to this activity's lifecycle; each emission replaces the whole list
        // and redraws every row.
        viewModel.readLauncherApps().observe(this) {
            appListAdapter.setApps(it)
            appListAdapter.notifyDataSetChanged()
        }

        // The picked photo is handed to ThemeManager, which sets it as the wallpaper on save.
        val backgroundTab = BackgroundCustomizerFragment.create().apply {
            // A colour pick only redraws the preview and leaves hasChanges as it was.
            setColorCallback { showCustomTheme() }
            wallpaperCallback = {
                hasChanges = true
                ThemeManager.pendingBitmap = it
                showCustomTheme()
            }
        }
        val textTab = CustomizerTabTextFragment.newInstance().apply {
            setOnColorChangeListener {
                hasChanges = true
                showCustomTheme()
            }
        }
        // Two fixed pages: position 0 is the background tab and any other position the text tab;
        // with this behaviour only the visible page reaches RESUMED.
        binding.stylesEditorPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = 2
                override fun getItem(position: Int): Fragment = if (position == 0) backgroundTab else textTab
                override fun getPageTitle(position: Int): CharSequence =
                    getString(if (position == 0) R.string.customizer_tab_background else R.string.customizer_tab_text)
            }
        binding.stylesEditorTabs.setupWithViewPager(binding.stylesEditorPager)

        binding.hideStatusBarsToggle.isChecked = prefs.hideStatusBar
        // Writes the preference at once, so this toggle is kept even if the user leaves without
        // confirming.
        binding.hideStatusBarsToggle.setOnCheckedChangeListener { _, checked -> prefs.hideStatusBar = checked }
        binding.showEditor.setOnClickListener {
            binding.stylesEditorPagerHolder.isVisible = !binding.stylesEditorPagerHolder.isVisible
        }
        binding.confirm.setOnClickListener { confirm() }
        showCustomTheme()
    }

    private fun showCustomTheme() {
        ThemeManager.applyBackgroundColor(binding.wallpaperColor, ThemeManager.customTheme, true)
        ThemeManager.applyGradient(binding.wallpaperGradient, ThemeManager.customTheme)
        ThemeManager.applyThemeImage(binding.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, ThemeManager.customTheme)
    }

    private fun confirm() {
        // Nothing changed: the start theme's key is written to prefs, and the name that
        // selectTheme returns is sent back without saving anything.
        if (!hasChanges) {
            prefs.writeText(startTheme.key)
            return finishWith(ThemeManager.selectTheme(this, prefs).name)
        }
        binding.loaderModal.showText()
        // Numbering counts the existing custom themes: with 2 stored, number is 3, and the key is
        // customKey followed by the custom_theme_name text for 3.
        val number = prefs.allCustomThemes.size() + 1
        val themeKey = ThemeManager.customKey + getString(R.string.custom_theme_name, number)
        // lifecycleScope cancels this if the activity is destroyed first; finishWith then never
        // runs and no result is set.
        lifecycleScope.launch {
            // saveTheme sets the wallpaper, then waits for the main thread to tell the listeners.
            withContext(dispatchers.primaryProvider) { ThemeManager.saveTheme(this@SettingsStylesCustomizer, themeKey) }
            // replace strips customKey, so the returned name is just the custom_theme_name text.
            // It removes every occurrence, not only the leading one.
            finishWith(themeKey.replace(ThemeManager.customKey, ""))
        }
    }

    private fun finishWith(name: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("name", name))
        finish()
    }

    /**
     * Called with whatever theme the base activity applies, so it styles the toolbar and controls
     * but not the preview, which shows customTheme.
     */
    override fun applyTheme(theme: Theme) {
        styleToolbar(theme, binding.settingsStylesCustomizeToolbar)
        ThemeManager.applyBackgroundColor(binding.stylesEditorPagerBackground, theme)
        binding.hideStatusBarsToggle.setTextColor(theme.textColor)
        binding.showEditor.setTextColor(theme.textColor)
        binding.confirm.setTextColor(theme.textColor)
        binding.loaderModal.applyTheme()
    }
}
