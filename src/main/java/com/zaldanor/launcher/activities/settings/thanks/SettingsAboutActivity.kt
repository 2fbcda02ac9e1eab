/*
 * Builds the About settings screen: a toolbar with up navigation, a contact entry that offers an
 * email chooser, an open-source licenses entry and a version label. Touches on the version row and
 * its label go to the injected GesturesListener, and its gesture Flow is collected in
 * lifecycleScope. A double tap fetches the purchases user id and shows it in a dialog with a copy
 * button. Failures while sending email or building that dialog are logged and never thrown.
 */
package com.zaldanor.launcher.activities.settings.thanks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.settings.BaseSettingsActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

import dagger.hilt.android.AndroidEntryPoint

import com.zaldanor.launcher.databinding.ActivitySettingsAboutBinding

import dialogs.DialogBuilder

import com.garberia.launcher.values.GestureEvent

import intents.createEmailIntent

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.logging.Logger

import com.garberia.launcher.billing.revenuecat.PurchasesApi

import model.Theme

import touch.GesturesListener

import app.util.showToastRes
import app.util3.applySystemBarsPadding

@AndroidEntryPoint
class SettingsAboutActivity : BaseSettingsActivity() {

    @Inject lateinit var purchasesApi: PurchasesApi
    @Inject lateinit var gesturesListener: GesturesListener

    /**
     * NONE skips locking, which holds as long as the binding is first read on the main thread; the
     * first read in onCreate inflates the layout.
     */
    private val binding: ActivitySettingsAboutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsAboutBinding.inflate(layoutInflater)
    }

    override fun inject() {
        (generatedComponent() as SettingsAboutActivity_GeneratedInjector).injectSettingsAboutActivity(this)
    }

    /**
     * Left empty, so calls with a new theme change nothing on this screen.
     */
    override fun applyTheme(theme: Theme) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.applySystemBarsPadding()
        setContentView(binding.root)
        // Dialogs and the licenses intent use this wrapper so they are styled with AppTheme
        // instead of the activity's own theme.
        val themedContext = ContextThemeWrapper(this, R.style.AppTheme)
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        observeGestures()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        binding.communityItem.setOnClickListener {
            showContactDialog(themedContext)
        }
        binding.licensesItem.setOnClickListener {
            // The title is set before the licenses activity starts so that screen shows it.
            OssLicensesMenuActivity.setActivityTitle(getString(R.string.oss_licenses_activity_title))
            startActivity(Intent(themedContext, OssLicensesMenuActivity::class.java))
        }
        binding.versionLabel.text = "8.3.1-7400242132 (2201)"
        // One listener instance serves both the row and the label, and it feeds the gestures Flow
        // that observeGestures collects.
        binding.versionItem.setOnTouchListener(gesturesListener)
        binding.versionLabel.setOnTouchListener(gesturesListener)
    }
    
    private fun observeGestures() {
        // Each emitted gesture is checked in turn, and only a double tap leads to any action.
        gesturesListener.gestures()
            .onEach { gesture ->
                when (gesture) {
                    GestureEvent.DOUBLE_TAP -> showUserIdDialog()
                    else -> {} // Ignore other gestures
                }
            }
            .launchIn(lifecycleScope)
    }
    
    private fun showContactDialog(context: Context) {
        val contactUs = getString(R.string.intent_contactUs)
        DialogBuilder(context)
            .setTitle(R.string.settings_about_intent_contactUs_title)
            .setMessage(R.string.settings_about_intent_contactUs_summary)
            .setNegativeButton(R.string.global_dismiss, null)
            .setPositiveButton(R.string.intent_contactUs) { _, _ ->
                val intent = this.createEmailIntent(getString(R.string.feedback_email), "")
                // When createEmailIntent returns null, pressing the button does nothing.
                if (intent != null) {
                    // If starting the chooser throws, the error is logged and a toast reports that
                    // no email app was found.
                    runCatching {
                        startActivity(Intent.createChooser(intent, contactUs))
                    }.onFailure { error ->
                        Logger.error(error)
                        showToastRes(R.string.settings_toast_noEmailApps)
                    }
                }
            }
            .show()
    }
    
    private fun showUserIdDialog() {
        // Any exception while reading the id, inflating the layout or showing the dialog is
        // logged, so a failed double tap leaves the screen unchanged.
        try {
            // A null user id ends the method silently and no dialog appears.
            val userId = purchasesApi.getUserId() ?: return
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_userid, null)
            val tvUserId = dialogView.findViewById<TextView>(R.id.tvUserId)
            val btnCopy = dialogView.findViewById<ImageButton>(R.id.btnCopy)
            tvUserId.text = userId
            // Selectable text lets the id be copied by hand as well as through the copy button.
            tvUserId.setTextIsSelectable(true)
            btnCopy.setOnClickListener {
                copyToClipboard(userId)
            }

            DialogBuilder(this)
                .setView(dialogView)
                .setDismissButton(getString(R.string.global_dismiss), null)
                .setCancelable(true)
                .show()
        } catch (e: Exception) {
            Logger.error(e, "Error showing user ID dialog")
        }
    }
    
    private fun copyToClipboard(text: String) {
        val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
        // "User ID" is only the clip's label; the copied content is the id text itself.
        val clip = ClipData.newPlainText("User ID", text)
        // getSystemService can return null, and in that case nothing is copied.
        clipboard?.setPrimaryClip(clip)
    }
}
