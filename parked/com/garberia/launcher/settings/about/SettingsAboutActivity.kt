/*
 * Builds the About settings screen in Compose and routes each of its callbacks to an action: going
 * back, navigating to the community destination, logging and opening the support URL, launching
 * the bundled licenses activity, and copying the purchase user ID. The version label is computed
 * once, before setContent, so recomposition reuses it instead of querying the package manager
 * again. Failures while launching activities or copying are logged and shown as a short toast, or
 * handed to reportFailure, instead of propagating.
 */
package com.garberia.launcher.settings.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import javax.inject.Inject
import about.SettingsAboutScreen
import app.settings.about.SettingsAboutViewModel
import app.settings.SettingsDestination
import logging.Logger
import navigation.NavigationHandler
import app.purchase.PurchaseService
import remoteconfig.RemoteConfigHelper
import app.intents.StringRes
import ui.SettingsScaffold
import util.reportFailure

class SettingsAboutActivity : BaseActivity() {

    /**
     * Lazily created and scoped to this activity, so it survives configuration changes.
     */
    private val viewModel: SettingsAboutViewModel by viewModels()

    /**
     * These lateinit fields must be injected before onCreate reads them, or access throws.
     */
    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var navigator: NavigationHandler

    @Inject
    lateinit var purchasesApi: PurchaseService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appVersionLabel = getAppVersionLabel()
        setContent {
            SettingsScaffold {
                SettingsAboutScreen(
                    appVersionLabel = appVersionLabel,
                    onBackClick = {
                        onBackPressedDispatcher.onBackPressed()
                    },
                    onCommunityClick = {
                        navigator.navigate(SettingsDestination.CommunityDestination)
                    },
                    showTipJar = remoteConfigHelper.isEnabled,
                    onTipJarClick = {
                        viewModel.logTipJarClick()
                        openUrl(viewModel.getSupportUrl(getString(StringRes.support_url)))
                    },
                    onLicensesClick = {
                        openOpenSourceLicenses()
                    },
                    onCopyUserId = {
                        copyUserIdToClipboardIfAvailable()
                    },
                )
            }
        }
    }

    // Version name followed by the version code in parentheses, or only the code when there is no name.
    private fun getAppVersionLabel(): String {
        // From API 33 the PackageInfoFlags overload is used and the int-flag one is deprecated.
        // Flags of 0 request only basic package info.
        val packageInfo = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L),
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, 0)
            }
        } catch (e: Exception) {
            Logger.error(e, "Error reading app version")
            // Any lookup failure yields an empty label and skips the formatting below.
            return ""
        }
        // orEmpty maps a null name to "", so the blank check below covers both null and empty
        // names.
        val versionName = packageInfo.versionName.orEmpty()
        // longVersionCode exists only from API 28. Example: name "1.4.2" with code 142 gives
        // "1.4.2 (142)", and a null name gives "142".
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
        return if (versionName.isBlank()) {
            versionCode.toString()
        } else {
            "$versionName ($versionCode)"
        }
    }

    private fun openOpenSourceLicenses() {
        runCatching {
            // The activity is addressed by explicit class name in this package. If it isn't
            // present, startActivity throws and the failure branch shows the error toast.
            val intent = Intent().setClassName(
                packageName,
                "com.google.android.gms.oss.licenses.OssLicensesMenuActivity",
            )
            startActivity(intent)
        }.onFailure { throwable ->
            Logger.error(throwable, "Error opening open source licenses")
            Toast.makeText(this, StringRes.generic_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openUrl(url: String) {
        runCatching {
            // If no app can handle the URL, the thrown exception is captured instead of crashing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.reportFailure()
    }

    private fun copyUserIdToClipboardIfAvailable() {
        try {
            // With no user ID the method returns silently, so no toast is shown.
            val userId = purchasesApi.getAppUserId() ?: return
            val copied = copyToClipboard("User ID", userId)
            if (copied) {
                Toast.makeText(this, StringRes.user_id_copied, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, StringRes.generic_error, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Logger.error(e, "Error copying user ID")
            Toast.makeText(this, StringRes.generic_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns false only when the clipboard service is unavailable, which the caller turns into
     * the error toast.
     */
    private fun copyToClipboard(label: String, value: String): Boolean {
        val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
            ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(label, value))
        return true
    }
}
