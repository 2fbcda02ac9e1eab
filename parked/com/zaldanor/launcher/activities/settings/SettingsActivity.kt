/*
 * Builds the launcher's main settings screen: it inflates the layout, binds the inner list of
 * rows, and wires each row to a sub-screen, a system settings page, an external link, a dialog or
 * a share chooser. Most click handlers report to SettingsViewModel first and then perform the
 * action. Two streams feed the screen while it runs: the Pro purchase flow shows or hides the Pro
 * rows, and the app list from AppsViewModel updates a count that is handed to the view model on
 * close. applyTheme recolors the toolbar, the wallpaper layers and the rows, and it reads
 * viewSettingsBinding, which onCreate assigns.
 */
package com.zaldanor.launcher.activities.settings

import databinding.ActivitySettingsBinding
import databinding.ViewSettingsBinding

import helpers.RemoteConfigHelper
import helpers.isAppVisible

import extensions.applyBottomInsets
import extensions.applyTopInsets
import extensions.navigateTo

import themes.Theme

import viewmodels.SettingsViewModel
import viewmodels.AppsViewModel

import theming.ThemeManager

import factories.ViewModelFactory

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels

import com.garberia.launcher.R
import com.garberia.launcher.settings.backuprestore.BackupRestoreSettingsActivity
import com.garberia.launcher.settings.jalnezo.SettingsJalneZoActivity
import com.garberia.launcher.settings.gestures.SettingsGesturesActivity
import com.garberia.launcher.settings.widgets.SettingsWidgetsActivity
import com.zaldanor.launcher.activities.ProSignUpActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsAppsActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsAppsSearchActivity
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenActivity
import com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterActivity
import com.zaldanor.launcher.activities.settings.privacy.SettingsPrivacyActivity
import com.zaldanor.launcher.activities.settings.thanks.SettingsAboutActivity
import com.zaldanor.launcher.views.settings.SettingsItemView
import com.google.android.gms.activity

import intents.openAppLanguageSettings
import intents.openDefaultLauncherSettings
import intents.openPlayStore
import intents.openStylesAndThemes
import intents.openUrl

import androidx.lifecycle.Lifecycle

import drawables.RadioDrawable

import reset.resetApp

import results.logFailure

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsActivity : BaseSettingsActivity() {

    /**
     * Inflated on first access with no locking, which is enough because it is only touched from
     * the main thread; onCreate's inset calls are the first use.
     */
    private val activityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Binds only the inner list found inside settingsContents, so the row views are reached
     * through this binding, not activityBinding; it must be assigned before anything reads it.
     */
    private lateinit var viewSettingsBinding: ViewSettingsBinding

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val settingsViewModel: SettingsViewModel by viewModels()

    private val appsViewModel: AppsViewModel by viewModels()


    /**
     * Count of non-excluded apps that isAppVisible rejects, e.g. 8 non-excluded with 5 visible
     * gives 3.
     */
    var otherAppCount = 0L

    var visibleAppCount = 0

    /**
     * Copy of otherAppCount taken on each app-list update; it stays 0 if the list never emits
     * before the screen is closed.
     */
    var appCountSnapshot = 0L

    private fun onCloseClicked(view: View) {
        // Reports the latest snapshot before finishing, so the view model sees the value from the
        // most recent app-list update.
        settingsViewModel.onSettingsClosed(appCountSnapshot)
        finish()
    }

    private fun onProSignUpClicked() {
        settingsViewModel.onGoProClicked()
        navigateTo(ProSignUpActivity::class, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun onWebsiteClicked() {
        settingsViewModel.onWebsiteClicked()
        openUrl(this, buildTrackedUrl("https://www.homescreen.example", "settings_footer"))
    }

    private fun onTwitterClicked() {
        settingsViewModel.onTwitterClicked()
        openUrl(this, buildTrackedUrl("https://twitter.com/examplehome", "settings_footer"))
    }

    private fun onYoutubeClicked() {
        settingsViewModel.onYoutubeClicked()
        openUrl(
            this,
            buildTrackedUrl("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", "settings_footer")
        )
    }

    /**
     * Appends a fresh query string with "?", so base must not already carry one; for example, base
     * plus "settings_footer" yields base +
     * "?utm_campaign=…&utm_source=home_app&utm_medium=app&utm_content=settings_footer".
     */
    private fun buildTrackedUrl(base: String, content: String): String {
        return base +
            "?utm_campaign=8.0.1-6108538602" +
            "&utm_source=home_app" +
            "&utm_medium=app" +
            "&utm_content=" + content
    }

    override fun applyTheme(theme: Theme) {
        applyThemeToGuidelines(theme, activityBinding.guidelineTop, activityBinding.guidelineBottom)
        ThemeManager.applyWallpaperColor(activityBinding.wallpaperColor, theme, true)
        ThemeManager.applyDefaultWallpaper(activityBinding.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor)
        activityBinding.closeButton.setColorFilter(theme.textColor)
        activityBinding.settingTitle.setTextColor(theme.textColor)
        // Only direct children of the list are passed in; applyThemeToViews handles the nesting
        // below them.
        viewSettingsBinding.settingsItemsList.children.forEach { view ->
            applyThemeToViews(theme, view)
        }
        // Forces a redraw of the whole layout once the colors above have changed.
        activityBinding.settingsActivityLayout.invalidate()
        viewSettingsBinding.beforeLauncher.refreshTheme()
        // The dark theme gets the plain logo and the light theme gets the black variant, so the
        // logo contrasts with the background.
        if (!ThemeManager.isLightTheme()) {
            viewSettingsBinding.beforeLogo.setImageResource(com.garberia.launcher.R.drawable.ic_settings_before_logo_top)
        } else {
            viewSettingsBinding.beforeLogo.setImageResource(com.garberia.launcher.R.drawable.ic_settings_before_logo_top_black)
        }
    }

    // Recursively colors the settings rows; radio options are dimmed and disabled without Pro.
    private fun applyThemeToViews(theme: Theme, view: View) {
        // Container views are walked depth-first, so rows nested at any depth are reached; a view
        // matching none of the branches is left unchanged.
        if (view is LinearLayout) {
            view.children.forEach {
                applyThemeToViews(theme, it)
            }
        } else if (view is LinearLayoutCompat) {
            view.children.forEach {
                applyThemeToViews(theme, it)
            }
        } else if (view is SettingsItemView) {
            view.binding.title.setTextColor(theme.textColor)
        } else if (view is RadioGroup) {
            view.children.forEach {
                if (it is RadioButton) {
                    if (!proManager.isPro()) {
                        // Alpha 128 of 255 gives about half opacity; the color comes from
                        // ThemeManager.currentTheme rather than the theme argument.
                        val color = ColorUtils.setAlphaComponent(ThemeManager.currentTheme.textColor, 128)
                        it.setTextColor(color)
                        it.setButtonDrawable(RadioDrawable(this, color))
                        it.isEnabled = false
                        it.isClickable = false
                    } else {
                        it.setTextColor(theme.textColor)
                        it.setButtonDrawable(RadioDrawable(this, ThemeManager.currentTheme.textColor))
                        it.isEnabled = true
                        it.isClickable = true
                    }
                } else if (it is TextView) {
                    if (!proManager.isPro()) {
                        it.setTextColor(ColorUtils.setAlphaComponent(ThemeManager.currentTheme.textColor, 128))
                    } else {
                        it.setTextColor(theme.textColor)
                    }
                }
            }
        }
    }

    private fun setupSystemSettingsItem() {
        viewSettingsBinding.settingsSystemItem.setOnItemClickListener {
            // FLAG_ACTIVITY_NEW_TASK opens the system settings in their own task, not on top of
            // this activity's stack.
            startActivity(
                Intent(Settings.ACTION_SETTINGS).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
            settingsViewModel.onSystemSettingsClicked()
        }
    }

    private fun onPurchaseProResult(hasPurchased: Boolean) {
        // With hasPurchased true, the premium banner and go-Pro row are hidden and the Pro
        // features row and its divider are shown; false reverses each of the four.
        viewSettingsBinding.apply {
            settingPaidPremiumPro.isGone = hasPurchased
            goProItem.isGone = hasPurchased
            yourProFeatures.isVisible = hasPurchased
            yourProFeaturesDivider.isGone = !hasPurchased
        }
    }

    /**
     * Package name of the current default home app, or an empty string if none resolves.
     */
    private fun getDefaultHomePackage(): String {
        val pm: PackageManager = applicationContext.packageManager
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_HOME)
        // With MATCH_DEFAULT_ONLY the lookup only returns activities that accept the default
        // category; when no default home is set, the result may be the system chooser rather than
        // a launcher.
        val resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // A null resolution at either level falls back to the empty string.
        return resolveInfo?.activityInfo?.packageName ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity.onCreate(this)
        super.onCreate(savedInstanceState)
        // Insets are attached to the toolbar and contents before the view is set as content, so
        // they are in place for the first layout pass.
        activityBinding.toolbarContainer.applyTopInsets()
        activityBinding.settingsContents.applyBottomInsets()
        setContentView(activityBinding.root)

        viewSettingsBinding = ViewSettingsBinding.bind(activityBinding.settingsContents.findViewById(R.id.settings_items_list))

        activityBinding.closeButton.setOnClickListener { onCloseClicked(it) }
        setupSystemSettingsItem()

        lifecycleScope.launch {
            // Collection runs only while the screen is resumed: it is cancelled on pause and
            // restarted on the next resume, so the Pro rows are recomputed every time the screen
            // returns to the front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                settingsViewModel.proPurchasedFlow().collect(this@SettingsActivity::onPurchaseProResult)
            }
        }

        initialized = true

        viewSettingsBinding.apply {
            stylesThemesItem.setOnItemClickListener { openStylesAndThemes(this@SettingsActivity) }
            homeScreenSetting.setOnItemClickListener {
                navigateTo(SettingsHomeScreenActivity::class)
            }
            notificationsItem.setOnItemClickListener {
                navigateTo(SettingsNotificationFilterActivity::class)
            }
            appSetting.setOnItemClickListener {
                navigateTo(SettingsAppsActivity::class)
            }
            searchSetting.setOnItemClickListener {
                navigateTo(SettingsAppsSearchActivity::class)
            }
            gesturesSetting.setOnItemClickListener {
                navigateTo(SettingsGesturesActivity::class)
            }
            widgetsSetting.setOnItemClickListener {
                navigateTo(SettingsWidgetsActivity::class)
            }
            jalneZoSetting.setOnItemClickListener {
                navigateTo(SettingsJalneZoActivity::class)
            }
            privacyItem.setOnItemClickListener {
                navigateTo(SettingsPrivacyActivity::class)
            }
            aboutItem.setOnItemClickListener {
                navigateTo(SettingsAboutActivity::class)
            }
            backupItem.setOnItemClickListener {
                settingsViewModel.onBackupRestoreClicked()
                navigateTo(BackupRestoreSettingsActivity::class)
            }
            // Nothing is reset until the user confirms; the positive button calls resetApp, and
            // cancel only dismisses the dialog.
            resetItem.setOnItemClickListener {
                AlertDialog.Builder(this@SettingsActivity)
                    .setMessage(R.string.reset_dialog_msg)
                    .setPositiveButton(android.R.string.ok) { _, _ -> resetApp(this@SettingsActivity) }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog?.dismiss() }
                    .show()
            }
            settingsProHitbox.setOnClickListener { onProSignUpClicked() }

            yourProFeatures.setOnItemClickListener {
                settingsViewModel.onGoProClicked()
                navigateTo(ProSignUpActivity::class)
            }

            // Tied to this activity's lifecycle, so the callback runs on each emission while the
            // activity is active and stops once it is destroyed.
            appsViewModel.apps.observe(this@SettingsActivity) { apps ->
                val otherApps = apps.filter { !it.isExcluded }
                val visibleApps = otherApps.filter { isAppVisible(proManager, it) }
                // For example, 10 apps with 2 excluded leave 8; if 5 of those are visible,
                // visibleAppCount is 5 and otherAppCount is 3.
                visibleAppCount = visibleApps.size
                otherAppCount = otherApps.size - visibleAppCount.toLong()
                appCountSnapshot = otherAppCount
                settingsViewModel.onAppCountUpdated(appCountSnapshot)
            }

            newFeatures.setOnItemClickListener {
                settingsViewModel.onNewFeaturesClicked()
                openUrl(this@SettingsActivity, "https://groups.google.com/forum/m/#!forum/example-beta-testers")
            }
            beforeLogo.setOnClickListener { onWebsiteClicked() }
            twitterLogo.setOnClickListener { onTwitterClicked() }
            youtubeLogo.setOnClickListener { onYoutubeClicked() }
            intoPlayStore.setOnItemClickListener {
                settingsViewModel.onRateAppClicked()
                openPlayStore(this@SettingsActivity, "settings_review")
            }
            shareApp.setOnItemClickListener {
                settingsViewModel.onShareAppClicked()
                // The value held in packageName is the whole formatted share message; if building
                // it throws, the failure is logged and a fixed store link is shared instead.
                val packageName = runCatching {
                    getString(
                        R.string.share_this_app_msg,
                        settingsViewModel.shareLink(),
                    )
                }
                    .logFailure()
                    .getOrDefault("https://play.google.com/store/apps/details?id=com.example.launcher")
                val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, packageName)
                // Wrapping in a chooser makes the system always ask which app receives the text.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_this_app)))
            }
            defaultSetting.setOnItemClickListener {
                settingsViewModel.onDefaultLauncherClicked()
                openDefaultLauncherSettings(this@SettingsActivity, this@SettingsActivity)
            }
            // Opens the same default-launcher settings as defaultSetting but without reporting a
            // view-model event.
            beforeLauncher.setOnItemClickListener {
                openDefaultLauncherSettings(this@SettingsActivity, this@SettingsActivity)
            }
            // The banner is shown only when isOtherLauncher accepts the resolved package; an empty
            // string is passed when no home activity resolves.
            beforeLauncher.isVisible = isOtherLauncher(getDefaultHomePackage())
            // Per-app language settings exist from API 33 on; below that, the item and its divider
            // keep the visibility set in the layout and get no click listener.
            if (Build.VERSION.SDK_INT >= 33) {
                appLanguageItem.visibility = View.VISIBLE
                appLanguageItemDivider.visibility = View.VISIBLE

                appLanguageItem.setOnItemClickListener {
                    openAppLanguageSettings(this@SettingsActivity)
                }
            }

            // The remote flag controls the section header and the row together, so they never
            // appear without each other.
            if (remoteConfigHelper.isNewFeaturesEnabled()) {
                vwInterested.visibility = View.VISIBLE
                newFeatures.visibility = View.VISIBLE
            } else {
                vwInterested.visibility = View.GONE
                newFeatures.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Kept in the companion object, so the flag belongs to the class for the life of the
         * process rather than to one activity instance.
         */
        private var initialized = false
    }

}
