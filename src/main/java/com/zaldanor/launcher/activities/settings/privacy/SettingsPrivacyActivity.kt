/*
 * Runs the recent-apps privacy settings screen, with one entry that opens the privacy policy
 * screen and one that clears stored recent-app data after the user confirms. onCreate inflates the
 * binding, sets up the toolbar and reads the stored recent-app IDs into recentApps before wiring
 * the two click handlers. When the list is empty and the stored count is zero, the clear entry is
 * drawn at half alpha and tapping it shows a toast instead of the dialog. Confirming the dialog
 * resets the list and the count through RecentAppDataClearer, reapplies the theme so the entry
 * dims, and logs an analytics event.
 */
package com.zaldanor.launcher.activities.settings.privacy

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.garberia.launcher.settings.privacy.PrivacyPolicyActivity
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.zaldanor.launcher.activities.settings.BaseSettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import com.zaldanor.launcher.databinding.ActivitySettingsPrivacyBinding as SettingsPrivacyBinding
import insets.applyCutoutPaddingOnly
import javax.inject.Inject
import navbar.makeLockViewNavBarTransparent
import recentapps.RecentAppDataClearer
import model.Theme
import app.remote.ThemeManager

@AndroidEntryPoint
class SettingsPrivacyActivity : BaseSettingsActivity() {

    /**
     * NONE skips locking, so the binding should only be read on the thread that runs the lifecycle
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsPrivacyBinding.inflate(layoutInflater) }

    /**
     * Null until onCreate fills it, so applyTheme and showClearConfirmation, which use !!, must
     * not run earlier.
     */
    private var recentApps: List<String>? = null
    /**
     * Held so that a new toast can replace an earlier one and onDestroy can cancel any toast still
     * showing.
     */
    private var toast: Toast? = null

    @Inject lateinit var analyticsLogger: AnalyticsLogger

    override fun inject() =
        (generatedComponent() as SettingsPrivacyActivity_GeneratedInjector).injectSettingsPrivacyActivity(this)

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun applyTheme(theme: Theme) {
        bindGuidelines(theme, binding.guidelineTop, binding.guidelineBottom)
        ThemeManager.applyBackgroundColor(binding.root, theme, true)
        styleToolbar(theme, binding.settingsPrivacyToolbar)
        binding.apply {
            settingsPrivacyPrivacyPolicy.setTextColor(theme.textColor)
            // Dimmed only when both the ID list is empty and the count is 0; if either one has
            // data, the entry keeps full colour.
            settingsPrivacyClearRecently.setTextColor(if (recentApps!!.isEmpty() && prefs.recentAppsCount == 0) {
                ThemeManager.withHalfAlpha(theme.textColor)
            } else theme.textColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.root.applyCutoutPaddingOnly(true)

        window?.let {
            makeLockViewNavBarTransparent(it, false)
        }

        setContentView(binding.root)

        setSupportActionBar(binding.settingsPrivacyToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(resources.getString(com.zaldanor.launcher.R.string.recentappsdata))

        // map builds a new list of string IDs once, so later changes to prefs are not seen here
        // until onCreate runs again.
        recentApps = prefs.recentAppIds.map { it.toString() }

        binding.settingsPrivacyClearRecently.setOnClickListener(this::onClearClicked)
        binding.settingsPrivacyPrivacyPolicy.setOnClickListener(this::onPrivacyPolicyClicked)
    }

    private fun onClearClicked(view: View) {
        showClearConfirmation()
    }

    private fun onPrivacyPolicyClicked(view: View) {
        startActivity(
            Intent(
                this,
                PrivacyPolicyActivity::class.java
            )
        )
    }

    private fun showNothingToClearToast() {
        // Cancelling the previous toast keeps repeated taps from queuing several long toasts.
        toast?.cancel()
        toast = Toast.makeText(baseContext, getString(com.zaldanor.launcher.R.string.nothing_to_clear), Toast.LENGTH_LONG)
        toast?.show()
    }

    private fun showClearConfirmation() {
        // Uses the same test as applyTheme, so an entry drawn dimmed never opens the dialog.
        if (recentApps!!.isEmpty() && prefs.recentAppsCount == 0) {
            showNothingToClearToast()
        } else {
            var dialog: Dialog
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(this)
            builder.setTitle(getString(com.zaldanor.launcher.R.string.clear_recent_apps_dialog_title))
            builder.setMessage(getString(com.zaldanor.launcher.R.string.clear_recent_apps_dialog_content))
            builder.setPositiveButton(
                getString(com.zaldanor.launcher.R.string.ok)
            ) { di: DialogInterface?, _: Int ->
                onClearConfirmed(
                    di
                )
            }
            builder.setNegativeButton(
                getString(com.zaldanor.launcher.R.string.cancel),
                DialogInterface.OnClickListener { di, i -> onClearCancelled(di) })

            // Create the AlertDialog
            dialog = builder.create()
            // A touch outside the dialog does not dismiss it, so the user has to pick a button or
            // press back.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    private fun onClearCancelled(di: DialogInterface?) {
        // de nada
    }

    private fun onClearConfirmed(di: DialogInterface?) {
        val clearer = RecentAppDataClearer()
        // The list is copied and then emptied, so recentApps becomes an empty list rather than
        // null and the later !! reads still hold.
        val cleared = recentApps?.toMutableList()
        cleared?.clear()
        recentApps = cleared
        clearer.setRecentAppList(cleared!!)
        clearer.setRecentAppsCleared(true)
        // Setting the count to 0 along with the empty list makes both halves of the
        // nothing-to-clear test true, so the applyTheme call below dims the entry.
        clearer.setRecentAppCount(0)
        applyTheme(ThemeManager.currentTheme)

        analyticsLogger.log(AnalyticsEvent.CLEAR_RECENT_APP_DATA)
    }

    override fun onDestroy() {
        // Cancels any toast still on screen so it does not stay up after the activity is
        // destroyed.
        toast?.cancel()
        toast = null
        super.onDestroy()
    }
}
