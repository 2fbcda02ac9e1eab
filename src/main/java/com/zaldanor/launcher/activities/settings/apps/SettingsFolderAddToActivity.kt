/*
 * Shows an app picker for one named folder, preselects the apps already stored for that folder
 * plus an optional app passed in, and on confirmation creates the folder with the chosen apps and
 * finishes with RESULT_OK. Callers go through start, which checks the name and packs the extras.
 * onCreate reads those extras, loads the stored ids from prefs and seeds the adapter's selection.
 * The view model's live data then rebinds the list each time app info changes. Apps are matched by
 * keys computed from package name, activity name and uid.
 */
package com.zaldanor.launcher.activities.settings.apps

import app.adapters.AppSelectionAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.backup.UpsertFolder
import app.ui.binding.AppSelectionBinding
import com.zaldanor.launcher.databinding.ViewFilterSelectionBinding
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import app.logging.Logger
import app.intents.ProviderHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Theme
import app.remote.ThemeManager
import app.storage.readItems
import app.util.applySystemBarStyle
import app.viewmodels.AppInfoRankingViewModel

class SettingsFolderAddToActivity : SettingsFolderAddToBaseActivity() {
    private val viewModel: AppInfoRankingViewModel by viewModels()
    private val binding: AppSelectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        AppSelectionBinding.inflate(layoutInflater)
    }
    @Inject lateinit var upsertFolder: UpsertFolder
    @Inject
    lateinit var dispatchers: ProviderHolder
    private lateinit var viewFilterSelectionBinding: ViewFilterSelectionBinding

    lateinit var folderName: String
    /**
     * Holds app keys in stored order, with an app passed in at launch placed at index 0.
     */
    private var selectedAppIds: MutableList<Int> = mutableListOf()
    private var addToHomeScreen = false

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    private fun observeApps() {
        viewModel.getAppInfoLiveData().observe(this) { appInfos ->
            this@SettingsFolderAddToActivity.bindAppList(appInfos)
        }
    }

    /**
     * Hidden apps become locked and are kept out of the initial selection. Stored ids are walked
     * in reverse, and each resolves to the first app whose computed key matches; ids with no
     * matching app are dropped. For example, ids [7, 3] where only an app with key 3 is present
     * give a selection of just that app.
     */
    private fun bindAppList(appInfos: List<AppInfo>) {
        val hiddenAppInfo = appInfos.filter { it.hidden }
        binding.appSelection.lockedApps = hiddenAppInfo
        val selection = selectedAppIds
            .reversed()
            .mapNotNull { id ->
                appInfos.firstOrNull { appInfo ->
                    AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid) == id &&
                        !binding.appSelection.lockedApps.contains(appInfo)
                }
            }
        binding.appSelection.hideOnDone = false
        binding.appSelection.mode = AppSelectionAdapter.ViewMode.FOLDER
        binding.appSelection
            .setupSelection(
                selection,
                appInfos,
                getString(R.string.set_new_app_collection_title),
                getString(R.string.add_app_dialog_name),
                "%d",
                { appInfo: AppInfo, position: Int ->
                    binding.appSelection.adapter.toggleSelection(
                        AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid),
                    )
                },
            ) { apps ->
                val setAppCollection = {
                    upsertFolder.createFolder(folderName, apps, addToHomeScreen)
                    finishWithResult()
                }
                // For the home screen, counters are bumped on primaryProvider before the folder is
                // created on secondaryProvider. Otherwise the folder is created directly on the
                // thread that runs the confirm callback.
                if (addToHomeScreen) {
                    lifecycleScope.launch(dispatchers.primaryProvider) {
                        viewModel.bumpAppInfoCounters()
                        withContext(dispatchers.secondaryProvider) {
                            setAppCollection()
                        }
                    }
                } else {
                    setAppCollection()
                }
            }
    }

    /**
     * Up navigation behaves exactly like a back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun applyTheme(theme: Theme) {
        styleToolbar(theme, viewFilterSelectionBinding.viewFilterToolbar)
        ThemeManager.applyBackgroundColor(viewFilterSelectionBinding.root, theme, false)
        binding.appSelection.applyTheme(theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.applySystemBarStyle(false)

        viewFilterSelectionBinding = binding.appSelection.binding
        viewFilterSelectionBinding.viewFilterToolbar.visibility = View.VISIBLE
        setSupportActionBar(viewFilterSelectionBinding.viewFilterToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = resources.getString(R.string.add_app_dialog_name)
        // Builds the selection UI before any data arrives; at this point selectedAppIds is still
        // empty.
        bindAppList(emptyList())
        // Posting delays the first live-data bind until after onCreate returns, so folderName and
        // selectedAppIds are set before bindAppList resolves the selection.
        Handler().post { observeApps() }
        // Extras come from the intent, falling back to saved state. Having neither throws
        // IllegalStateException, and a missing folder name throws IllegalArgumentException.
        val extras = intent.extras ?: savedInstanceState ?: throw IllegalStateException()
        folderName = extras.getString("EXTRA_FOLDER_NAME", null) ?: throw IllegalArgumentException()
        addToHomeScreen = extras.getBoolean("EXTRA_ADD_TO_HOME_SCREEN", false)
        // Takes the ids of the first stored folder whose name matches; when no folder matches, it
        // starts empty.
        selectedAppIds = prefs.readItems()
            .firstOrNull { it.name == folderName }
            ?.appInfoIds?.toMutableList() ?: mutableListOf()

        // Add any initially selected app from opening the activity
        val initialAppLaunchId = extras.getInt("EXTRA_APPINFO_ID", -1)
        // -1 marks that no app was passed; a null appInfoId from start reads back as this default.
        if (initialAppLaunchId != -1) {
            selectedAppIds.add(0, initialAppLaunchId)
        }

        // The adapter receives its own ArrayList copy, so later changes to selectedAppIds do not
        // reach it.
        binding.appSelection.adapter.setSelectedIds(ArrayList(selectedAppIds))
        viewFilterSelectionBinding.viewFilterClearButton.visibility = View.INVISIBLE
        viewFilterSelectionBinding.viewFilterTitle.setText(R.string.folder_title)
    }

    companion object {
        fun start(
            activity: Activity,
            folderName: String,
            appInfoId: Int? = null,
            addToHomeScreen: Boolean = false,
        ) {
            // A blank name is logged and nothing is launched.
            if (folderName.isBlank()) {
                Logger.e(IllegalStateException("A non-blank folder name is required to create a folder!"))
                return
            }
            val intent = Intent(activity, SettingsFolderAddToActivity::class.java)
                .putExtras(
                    bundleOf(
                        "EXTRA_FOLDER_NAME" to folderName,
                        "EXTRA_APPINFO_ID" to appInfoId,
                        "EXTRA_ADD_TO_HOME_SCREEN" to addToHomeScreen,
                    ),
                )
            // The caller gets RESULT_OK with this request code once the folder has been created.
            activity.startActivityForResult(intent, 10002)
        }
    }
}
