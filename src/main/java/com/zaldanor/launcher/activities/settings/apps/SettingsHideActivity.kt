/*
 * Lets the user pick which apps are hidden. The list comes from the view model's LiveData:
 * filter-allowed apps are locked out, and the apps shown are the requested one plus hidden
 * unlocked apps, sorted by home screen order. Tapping an app flips its hidden flag. On done,
 * hidden apps are taken off the home screen, a refresh is launched in a coroutine, and the
 * activity finishes with RESULT_OK. onCreate first draws an empty list, then posts the observer
 * registration, and shows a hint until it has been dismissed once.
 */
package com.zaldanor.launcher.activities.settings.apps

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import com.zaldanor.launcher.R
import app.adapters.AppSelectionAdapter
import app.home.isAllowedByFilter
import model.Theme
import app.remote.ThemeManager
import app.ui.binding.AppSelectionBinding
import com.zaldanor.launcher.databinding.ViewFilterSelectionBinding
import app.viewmodels.AppListStateViewModel
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsHideActivity : SettingsHideBaseActivity() {
    /**
     * Scoped to this activity; every emission of its appsLiveData rebuilds the list.
     */
    private val viewModel: AppListStateViewModel by viewModels()

    private val binding: AppSelectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        AppSelectionBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate from the selection view's own binding; applyTheme reads it, and reading
     * it before that assignment throws.
     */
    private lateinit var viewFilterSelectionBinding: ViewFilterSelectionBinding

    /**
     * Every emission rebuilds the whole selection using the same requested id.
     */
    private fun observeApps(id: Int) = viewModel.appsLiveData.observe(this) { updateAppList(it, id) }

    private fun updateAppList(apps: List<AppInfo>, id: Int) {
        val appSelection = binding.appSelection
        // Locked apps appear in the list only when one of them is the requested app.
        appSelection.lockedApps = apps.filter { isAllowedByFilter(prefs, it) }
        // the requested app plus every hidden app that is not locked
        val viewApps = apps.filter {
            // The id from the "app" extra is compared with the key computeKey builds from package,
            // activity and uid.
            AppInfo.computeKey(it.packageName, it.activityName, it.uid) == id ||
                (it.hidden && !appSelection.lockedApps.contains(it))
        }
            .sortedBy { app -> app.homeScreenOrder }

        if (packageName != null) {
            viewApps.forEach{ app -> app.hidden = true }
        }
        appSelection.hideOnDone = false
        appSelection.mode = AppSelectionAdapter.ViewMode.HIDDEN
        // One label for a single app and one for many, a %d count format, and a click lambda that
        // flips hidden, so a second tap undoes the first.
        appSelection.setupSelection(viewApps, apps, getString(R.string.hideapp), getString(R.string.hideapps),
            "%d", { appInfo: AppInfo, _: Int -> appInfo.hidden = !appInfo.hidden })
        { lisToUpdate ->
            lisToUpdate.forEach { app ->
                if (app.hidden && app.homeScreen) {
                    app.homeScreen = false
                    // A newly hidden app is removed from the home screen and its order is reset to
                    // -1.
                    app.homeScreenOrder = -1
                }
            }
            // The refresh is launched and not awaited, so the result is set and finish runs
            // without waiting for it.
            GlobalScope.launch(viewModel.coroutineContext.primaryProvider) { viewModel.refreshApps(lisToUpdate) }
            // RESULT_OK has the home screen (request 10001) refresh its lists.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow behaves like back, closing the screen without setting RESULT_OK.
        onBackPressed()
        return true
    }

    override fun applyTheme(theme: Theme) {
        styleToolbar(theme, viewFilterSelectionBinding.viewFilterToolbar)
        ThemeManager.applyBackgroundColor(binding.root, theme, false)
        binding.appSelection.applyTheme(theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewFilterSelectionBinding = binding.appSelection.binding
        viewFilterSelectionBinding.viewFilterToolbar.visibility = View.VISIBLE
        setSupportActionBar(viewFilterSelectionBinding.viewFilterToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = resources.getString(R.string.hideapps)
        // -1 when the intent has no "app" extra.
        val appId = intent.getIntExtra("app", -1)
        // This empty first pass sets up the selection view before any app data arrives.
        updateAppList(emptyList(), appId)
        // Posting delays the observer registration until the current main-thread message, which
        // includes this onCreate, has finished.
        Handler().post { observeApps(appId) }
        if (!prefs.pushdownHidden) {
            binding.appSelection.showWithTitles(true,
                getString(R.string.onHintTitleHiddenApps), getString(R.string.onHintDescriptionHiddenApps)) {
                // Recorded when the hint is dismissed, so later visits skip it.
                prefs.pushdownHidden = true
            }
        }

        // INVISIBLE hides the clear button but keeps its space in the layout.
        viewFilterSelectionBinding.viewFilterClearButton.visibility = View.INVISIBLE
        viewFilterSelectionBinding.viewFilterTitle.setText(R.string.backToHidden)
    }
}
