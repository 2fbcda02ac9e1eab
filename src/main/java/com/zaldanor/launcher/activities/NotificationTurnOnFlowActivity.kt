/*
 * Shows a looping explainer video for notification access, with a tappable subtitle that opens a
 * confirmation dialog leading to the notification-listener settings for
 * BeforeNotificationListenerService. The view model's connection LiveData closes the screen once
 * it reports true. The video starts in onResume and is stopped in onDestroy. Theme colors and a
 * larger Japanese/Korean text size are applied to the same title and subtitle views.
 */
package com.zaldanor.launcher.activities

import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.notifications.settings.openNotificationListenerSettings
import app.remote.ThemeManager
import app.ui.binding.VideoPageBinding
import app.util.applySystemBarStyle
import app.util3.applyOrientationPaddings
import app.util3.makeToast
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.zaldanor.launcher.R
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel
import java.util.Locale
import model.Theme

class NotificationTurnOnFlowActivity : NotificationTurnOnFlowActivityBase() {
    private val viewModel by viewModels<NotificationTurnOnFlowViewModel>()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { VideoPageBinding.inflate(layoutInflater) }

    private fun createPromptDialog(): AlertDialog {
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(app.R.string.app_install_permission_prompt_title))
            .setMessage(getString(app.R.string.app_install_permission_prompt_text))
            .setNegativeButton(getString(app.R.string.app_install_permission_prompt_cancel), null)
            .setPositiveButton(getString(app.R.string.app_install_permission_prompt_confirm)) { _, _ ->
                viewModel.analyticsLogger.logEvent(AnalyticsEvents.INSTALL_NOTIFICATION_ACCESS_ENABLE_PROMPT)
                // The trailing lambda logs the no-settings-activity event and shows a toast; when
                // it runs is left to openNotificationListenerSettings.
                openNotificationListenerSettings(this, BeforeNotificationListenerService::class.java, true) {
                    viewModel.analyticsLogger.logEvent(AnalyticsEvents.INSTALL_NOTIFICATION_ACCESS_NO_SETTINGS_ACTIVITY)
                    makeToast(R.string.filterActivity_noAppSelection)
                }
            }
            .create()
        // A tap outside the dialog does not dismiss it, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun applyTheme(theme: Theme) {
        bindGuidelines(theme, binding.startGuideline, binding.endGuideline)
        ThemeManager.applyBackgroundColor(binding.root, theme, false)

        binding.captionView.setTextColor(theme.textColor)
        binding.titleView.setTextColor(theme.textColor)
        // The subtitle is drawn inverted, with theme text color behind and background color in
        // front; alpha is forced to full so the text stays opaque even when the theme background
        // is translucent.
        binding.subtitleView.setTextColor(ThemeManager.withFullAlpha(theme.backgroundColor))
        binding.subtitleView.setBackgroundColor(theme.textColor)

        // Rerun after theming so the Japanese/Korean size override is applied again whenever the
        // theme is reapplied.
        applyLocaleTextSize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyOrientationPaddings(true)

        window?.let { window ->
            window.applySystemBarStyle(false)
        }
        applyLocaleTextSize()

        binding.subtitleView.setOnClickListener {
            createPromptDialog().show()
        }
        // Only a true value closes the screen; false emissions are ignored and the screen stays
        // open.
        viewModel.notificationListenerConnectionLiveData.observe(this) {
            if (it) {
                finish()
            }
        }

        // A null controller means no playback controls appear over the video.
        binding.videoView.setMediaController(null)
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
        }
        binding.videoView.setKeepScreenOn(true)
        // The URI is built from the app's package name and the raw resource id, so the video plays
        // from the APK itself.
        binding.videoView.setVideoPath("android.resource://" + packageName + "/" + R.raw.notifications_access)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping after super.onDestroy releases the player when the activity goes away.
        binding.videoView.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // Starting here rather than in onCreate restarts playback whenever the user comes back,
        // for example from the settings screen.
        binding.videoView.start()
        binding.videoView.requestFocus()
    }

    fun applyLocaleTextSize() {
        val iso3Language = Locale.getDefault().isO3Language
        // Compares three-letter ISO 639-2 codes ("jpn", "kor"); any other language keeps the
        // layout's size, and nothing resets the 18sp value once it is set.
        if (iso3Language == Locale.JAPANESE.isO3Language || iso3Language == Locale.KOREAN.isO3Language) {
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
    }
}
