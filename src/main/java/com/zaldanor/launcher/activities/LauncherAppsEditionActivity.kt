/*
 * Lets the user choose which apps and folders sit on the home screen and in what order. The app
 * list comes from the view model's live data and goes to the selection view once that view has
 * been laid out. The app named by the launch extra is put first among the chosen ones. On Done the
 * chosen items are renumbered from zero, folder numbers are written through the preferences, and
 * the view model saves the changed apps before the activity closes. A first-time intro with titles
 * shows only until its callback sets a preference flag.
 */
package com.zaldanor.launcher.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import app.adapters.AppSelectionAdapter
import app.prefs.AppPreferences
import app.remote.ThemeManager
import app.storage.readItems
import app.storage.writeItems
import model.Theme
import app.ui.binding.AppSelectionBinding
import app.util.applySystemBarStyle
import app.viewmodels.AppInfoUpdateViewModel
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import kotlinx.coroutines.launch

class LauncherAppsEditionActivity : LauncherAppsEditionActivityBase() {

    /**
     * Key of the app to list first; null when no key was passed or the key was 0, since a missing
     * Int reads as 0.
     */
    private var appInfoId: Int? = null

    private val viewModel by viewModels<AppInfoUpdateViewModel>()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AppSelectionBinding.inflate(layoutInflater) }
    private var isSelectable: Boolean = false

    companion object {

        /**
         * Rewrites every stored item's homeScreenOrder from the on-home folders in the list,
         * matching item name to folder label. An item with no match gets null, so a folder left
         * off home loses its number: with folders A at 0 and C at 2 on home, stored A, B, C become
         * 0, null, 2.
         */
        fun saveFolderNumbers(prefs: AppPreferences, appFoldersNumbered: List<AppInfo>) {
            val updatedFolders = appFoldersNumbered
                .filter { it.activityName == "folder" && it.homeScreen }
            prefs.writeItems(prefs.readItems().map { folder ->
                val numberedFolder = updatedFolders.find { it.label == folder.name }
                folder.copy(homeScreenOrder = numberedFolder?.homeScreenOrder)
            })
        }

        /**
         * appInfoId is compared with AppInfo.computeKey of each app, so callers pass that key, or
         * null.
         */
        fun start(context: Context, appInfoId: Int?) {
            context.startActivity(
                Intent(context, LauncherAppsEditionActivity::class.java)
                    .putExtra("appInfoId", appInfoId)
            )
        }
    }

    /**
     * These are set in onCreate before updateSelectionState reads them; reading them earlier would
     * throw, as they are lateinit.
     */
    private lateinit var pushDownTitle: String
    private lateinit var puhDownSubTitle: String
    private lateinit var hintText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        window?.let { window ->
            val themeBackgroundColor = runCatching {
                ThemeManager.currentTheme.backgroundColor
            }.getOrNull()

            window.applySystemBarStyle(
                padding = false,
                iconColor = themeBackgroundColor,
            )
        }

        // Extras win over saved state; an empty bundle makes the key read 0, so appInfoId stays
        // null.
        val bundle = intent.extras ?: savedInstanceState ?: Bundle()
        this.appInfoId = bundle.getInt("appInfoId").takeIf { it != 0 }
        pushDownTitle = getString(R.string.launcher_apps_edition_activity_title_activate_apps)
        puhDownSubTitle = getString(R.string.launcher_apps_edition_activity_sub_title_activate_apps)
        hintText = getString(R.string.launcher_apps_edition_activity_hint_number_order)

        // The list is set up once the first-time titles have been laid out, so its titles and Done
        // replace theirs, however soon the apps are read.
        viewModel.getAppInfoLiveData().observe(this) { apps -> binding.appSelection.binding.root.doOnLayout { onReadAppsList(apps) } }
        // The flag is false only until the intro's callback sets it, so the intro shows on the
        // first opening.
        isSelectable = !prefs.addAppsFirstTimePushdown
        updateSelectionState(!prefs.addAppsFirstTimePushdown)
    }

    private fun updateSelectionState(isSelectable: Boolean) {
        binding.appSelection.showWithTitles(
            show = isSelectable,
            titleText = pushDownTitle,
            subTitleText = puhDownSubTitle,
        ) {
            prefs.addAppsFirstTimePushdown = true
            LinkedHashMap<String, String>()
                .put("number_of_apps_selected", binding.appSelection.totalSelected.toString())
        }
    }

    private fun onReadAppsList(allAppsList: List<AppInfo>) {
        val launcherAppInfo =
            appInfoId?.let { allAppsList.find { AppInfo.computeKey(it.packageName, it.activityName, it.uid) == appInfoId } }
        val homeScreenApps = allAppsList.filter { it.homeScreen }
            .sortedBy(AppInfo::homeScreenOrder)
            .toMutableList()
        // An app not yet on home goes first among the preselected, so home [X, Y] becomes [L, X,
        // Y].
        if (launcherAppInfo != null && homeScreenApps.contains(launcherAppInfo).not()) {
            homeScreenApps.add(0, launcherAppInfo)
        }
        configureHomeSelection(
            binding = binding,
            allAppsList = allAppsList,
            homeApps = homeScreenApps,
        )
    }

    override fun applyTheme(theme: Theme) {
        binding.root.setBackgroundColor(theme.backgroundColor)
        binding.appSelection.applyTheme(theme)
    }

    /**
     * Puts the selection view in home-screen mode without its filter toolbar and refreshes the
     * adapter's home apps before the lists are handed over.
     */
    private fun configureHomeSelection(
        binding: AppSelectionBinding,
        allAppsList: List<AppInfo>,
        homeApps: List<AppInfo>,
    ) {
        // The view stays up on Done; the done callback finishes the activity instead.
        binding.appSelection.hideOnDone = false
        binding.appSelection.mode = AppSelectionAdapter.ViewMode.HOME_SCREEN
        binding.appSelection.adapter.refreshHomeApps()
        binding.appSelection.binding.viewFilterToolbar.visibility = View.GONE
        // On Done, chosen apps are unhidden and the on-home folders from the adapter are added.
        // Then all are sorted by homeScreenOrder and renumbered from 0, so orders 3, 1, 5 become
        // 1, 2 and 0. Folder numbers then go to storage, the view model saves the items Done
        // passed in, and the activity finishes.
        binding.appSelection.setupSelection(
            listSelected = homeApps,
            listAll = allAppsList,
            titleText = getString(R.string.screen_hide_apps_home),
            topTitleText = getString(R.string.screen_hide_apps_title),
            counterFormat = "%d",
            onItemClicked = { app, position ->
                app.homeScreen = !app.homeScreen
                // A picked app goes after those already chosen, so home keeps the order of picking.
                app.homeScreenOrder = if (app.homeScreen) binding.appSelection.totalSelected + 1 else -1
            },
            onDoneClicked = { lisToUpdate ->
                val folders = binding.appSelection.adapter.getHomeScreenApps().filter { app ->
                    app.activityName == "folder" && app.homeScreen
                }
                val list = binding.appSelection.appList.filterNotNull().filter(AppInfo::homeScreen).toMutableList()
                list.forEach { if (it.hidden) it.hidden = false }
                list.addAll(folders)
                if (list.size > 1) list.sortBy(AppInfo::homeScreenOrder)
                list.forEachIndexed { index, launcherAppInfo -> launcherAppInfo.homeScreenOrder = index }
                saveFolderNumbers(prefs = prefs, appFoldersNumbered = list)
                lifecycleScope.launch { viewModel.updateAppInfos(lisToUpdate) }
                finish()
            },
        )
    }
}
