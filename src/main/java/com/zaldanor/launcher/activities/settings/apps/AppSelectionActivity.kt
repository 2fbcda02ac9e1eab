package com.zaldanor.launcher.activities.settings.apps

import app.adapters.AppSelectionAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garberia.launcher.models.AppInfo
import app.ui.binding.AppSelectionBinding
import com.zaldanor.launcher.databinding.ViewFilterSelectionBinding
import kotlinx.coroutines.launch
import app.selection.OpCode
import app.remote.ThemeManager
import model.Theme
import timber.log.Timber
import kotlin.properties.Delegates

/**
 * The App Selection activity lets the user pick apps from a list and returns the ids of the
 * chosen apps as the activity result, together with the op code and request key that came in
 * with the request.
 *
 * Hidden apps can be shown as locked apps, which the user is unable to select.
 */
class AppSelectionActivity : AppSelectionBaseActivity() {

    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        AppSelectionBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<AppSelectionViewModel>()
    private lateinit var viewFilterSelectionBinding: ViewFilterSelectionBinding

    /**
     * Operation code is used to distinguish between different actions that use the Activity Result
     * Contracts mechanism as a means to communicate information.
     */
    private lateinit var selectionOperation: OpCode

    /**
     * Request key allows the receiver to verify the source of the request.
     */
    private lateinit var requestKey: String

    // max number of selections the user should be able make
    private var maxSelections by Delegates.notNull<Int>()

    // whether hidden apps should be shown but locked
    private var lockHiddenApps by Delegates.notNull<Boolean>()

    override fun applyTheme(theme: Theme) {
        styleToolbar(theme, viewFilterSelectionBinding.viewFilterToolbar)
        ThemeManager.applyBackgroundColor(viewFilterSelectionBinding.wallpaperColor, theme, true)
        ThemeManager.applyThemeImage(viewFilterSelectionBinding.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor)

        viewBinding.appSelection.applyTheme(theme)
    }

    /**
     * Going back still returns the op code and request key with an empty id array, so the receiver
     * can match the cancel to its request.
     */
    override fun onBackPressed() {
        val bundle = bundleOf(
            "op_code" to selectionOperation,
            "request_key" to requestKey,
            "result" to IntArray(0)
        )

        setResult(Activity.RESULT_CANCELED, Intent().putExtras(bundle))

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // All four lateinit and notNull fields are set here before any use; applyTheme,
        // onBackPressed and presentSelection read them and would throw if called earlier.
        val filters = with(viewModel) { intent.getAppSelectionArgs(savedInstanceState) }.also {
            this.selectionOperation = it.selectionOperation
            this.requestKey = it.requestKey
            this.maxSelections = it.maxSelections
            this.lockHiddenApps = it.lockHiddenApps
        }

        // Must be assigned before applyTheme runs, since applyTheme reads this binding to style
        // the toolbar and wallpaper.
        viewFilterSelectionBinding = viewBinding.appSelection.binding

        // re-inject the toolbar for this activity
        viewFilterSelectionBinding.viewFilterToolbar.visibility = View.VISIBLE

        setSupportActionBar(viewFilterSelectionBinding.viewFilterToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = filters.title

        lifecycleScope.launch {
            // This block runs again each time the activity is resumed, so the lists are reloaded
            // and setApps is called afresh, picking up apps installed or hidden while away.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // load the pre-selected apps first, then all the apps that can be chosen
                val selected = viewModel.getSelectedApps(filters.selectedAppIds)
                // Selected apps are loaded before the full list so presentSelection gets both at
                // once; an empty selectedAppIds simply shows nothing pre-selected.
                val all = viewModel.getAppsById(filters.appIds, filters.showHiddenApps)

                presentSelection(
                    toSelect = selected,
                    all = all,
                    title = filters.listTitle
                )
            }
        }
    }

    /**
     * Called when the view should be presented with the set of selected Apps from the user.
     */
    private fun presentSelection(
        toSelect: List<AppInfo>,
        all: List<AppInfo>,
        title: String
    ) {
        // Only a limit of exactly 1 turns on single selection; any other value, including 0 or a
        // negative, leaves every tap independent and maxSelections is not checked anywhere else
        // here.
        val singleSelection = maxSelections == 1

        // Locked apps are only taken from the loaded list, so when hidden apps are not shown this
        // leaves the locked list empty.
        if (lockHiddenApps) {
            viewBinding.appSelection.lockedApps = all.filter { it.hidden }
        }
        viewBinding.appSelection.hideOnDone = false
        viewBinding.appSelection.mode = AppSelectionAdapter.ViewMode.SINGLE_SELECT

        viewBinding.appSelection.setupSelection(
            toSelect,
            all,
            title,
            "",
            onItemClicked = { appInfo, position ->
                Timber.d("Selected #$position: $appInfo")
                if (singleSelection) {
                    // clear every other selection so only the tapped app stays selected
                    viewBinding.appSelection.selected
                        .filter { it != appInfo }
                        .map { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
                        .forEach { viewBinding.appSelection.setItemChecked(it, false) }
                    // Recording the tapped app's id after clearing the others keeps the view's
                    // single-select state in step with the one app still marked selected.
                    viewBinding.appSelection.singleSelectAppId =
                        AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid)
                }
            }
        ) { selectedAppInfos ->
            val bundle = bundleOf(
                "op_code" to selectionOperation,
                "request_key" to requestKey,
                "result" to selectedAppInfos
                    .map { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
                    .toIntArray()
            )

            // Each id in the result array is built the same way as in single-select mode, from
            // package, activity and user serial.
            setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
            finish()
        }
    }
}
