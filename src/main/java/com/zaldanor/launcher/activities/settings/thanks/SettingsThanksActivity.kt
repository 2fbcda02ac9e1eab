/*
 * Builds a settings screen with two entries. A community item opens a thanks dialog whose contact
 * button offers a chooser for a feedback intent, and a licenses item opens the Play Services
 * open-source licenses list. The view binding is inflated lazily on first access in onCreate. A
 * context themed with AppTheme backs both the dialog and the licenses intent.
 */
package com.zaldanor.launcher.activities.settings.thanks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import app.util.showToastRes
import com.zaldanor.launcher.R
import app.di.createFeedbackIntent
import com.zaldanor.launcher.activities.settings.BaseSettingsActivity
import com.zaldanor.launcher.databinding.ActivitySettingsThanksBinding
import model.Theme
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SettingsThanksActivity : BaseSettingsActivity() {

    /**
     * NONE skips synchronization; the binding is read from onCreate and click listeners, which run
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySettingsThanksBinding.inflate(layoutInflater) }

    override fun inject() {
        (generatedComponent() as SettingsThanksActivity_GeneratedInjector).injectSettingsThanksActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Wraps the activity in AppTheme so the dialog and the licenses intent get that style
        // whatever the activity's own theme is.
        val context = ContextThemeWrapper(this, R.style.AppTheme)

        // Set toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        binding.communityItem.setOnClickListener { showContributorsMessage(context) }
        binding.licensesItem.setOnClickListener {
            // The title is set before startActivity so the licenses screen opens with it.
            OssLicensesMenuActivity.setActivityTitle(getString(R.string.open_source_licenses))
            startActivity(Intent(context, OssLicensesMenuActivity::class.java))
        }
    }

    private fun showContributorsMessage(context: Context) {
        val chooserTitle = getString(R.string.contact)

        MaterialAlertDialogBuilder(context)
                .setTitle(R.string.special_thanks)
                .setMessage(R.string.contributors_message)
                .setPositiveButton(R.string.close, null)
                .setNeutralButton(R.string.contact) { _, _ ->
                    val activity = this
                    // If createFeedbackIntent returns null, the safe calls skip both the chooser
                    // and the toast; if startActivity throws, the error is logged and a toast is
                    // shown.
                    createFeedbackIntent(activity, getString(R.string.help_with_localizations), "")
                            ?.runCatching {
                                startActivity(Intent.createChooser(this, chooserTitle))
                            }
                            ?.onFailure {
                                Timber.e(it)
                                activity.showToastRes(R.string.email_us)
                            }
                }
                .show()
    }

    override fun applyTheme(theme: Theme) {
        // no-op
    }
}
