/*
 * Lists apps so the user can mark which ones count as exceptions to the notification filter. The
 * screen binds an empty list first, then rebinds on every emission of the view model's read()
 * LiveData. Apps that are hidden (unless hidden notifications are allowed) or already allowed by
 * the filter are locked and cannot be toggled. Done writes the whole list back with updateAll and
 * closes the screen.
 */
package com.zaldanor.launcher.activities

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import app.home.isAllowedByFilter
import model.Theme
import app.remote.ThemeManager
import app.ui.binding.AppSelectionBinding
import app.util.applySystemBarStyle
import com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationsPrioritizedActivity : NotificationsPrioritizedActivityBase() {
    private val viewModel by viewModels<NotificationsFilterExceptionsViewModel>()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AppSelectionBinding.inflate(layoutInflater) }

    private fun onItemClicked(appInfo: AppInfo, pos: Int) {
        // Flips the flag, but a locked app always ends up false: false and unlocked becomes true,
        // true becomes false, and locked becomes false.
        appInfo.filter = !appInfo.filter && !(binding.appSelection.lockedApps.contains(appInfo))
    }

    private fun onDoneClicked(list: List<AppInfo>) {
        // GlobalScope keeps the write running after finish() destroys the activity on the next
        // line.
        GlobalScope.launch(viewModel.coroutineContext.primaryProvider) {
            viewModel.updateAll(list)
        }
        finish()
    }

    private fun bindApps(binding: AppSelectionBinding, list: List<AppInfo>) {
        binding.appSelection.run {
            // Apps that cannot be toggled in the selection list
            lockedApps = list.filter {
                (!prefs.allowHiddenAppNotifications && it.hidden) || isAllowedByFilter(prefs, it)
            }
            // Shown items are those not yet marked and not locked, ordered by home screen
            // position.
            val appSelection = list.filterNot {
                it.filter || lockedApps.contains(it)
            }.sortedWith { a, b -> compareValues(a.homeScreenOrder, b.homeScreenOrder) }

            hideOnDone = false
            setupSelection(
                appSelection,
                list,
                getString(R.string.notificationsPrioritizedActivity_filterMode),
                getString(R.string.notificationsPrioritizedActivity_filterModeListHeader),
                "%d",
                this@NotificationsPrioritizedActivity::onItemClicked,
                this@NotificationsPrioritizedActivity::onDoneClicked
            )

            // Inside run, this.binding is the selection view's own binding, so this hides that
            // view's filter toolbar.
            this.binding.viewFilterToolbar.visibility = View.GONE
        }
    }

    override fun applyTheme(theme: Theme) {
        binding.appSelection.applyTheme(theme)
        ThemeManager.applyBackgroundColor(binding.root, theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let { window ->
            window.applySystemBarStyle(false)
        }

        applyTheme(ThemeManager.activeTheme)

        // An early empty bind sets up the selection view before any data arrives.
        bindApps(binding, emptyList())

        // Observation is deferred to a later main-thread message. Each emission recomputes
        // lockedApps and rebuilds the selection.
        Handler().post {
            viewModel.read().observe(this) { list ->
                bindApps(binding, list)
            }
        }
    }
}
