/*
 * Activity for the Pro upgrade screen. onCreate inflates the layout, wires the buttons, registers
 * the activity as a PurchaseListener and picks colors, visible views and feature rows from
 * billingManager.connect(). A purchase starts in startPurchase, and its outcome comes back later
 * through onPurchaseResult. The restore flow runs from a dialog to one of three paths: restart the
 * app, open a system details screen, or check for a restored purchase. The intent extra read by
 * shouldReturnResult decides whether a success finishes with RESULT_OK or restarts the app.
 */
package com.zaldanor.launcher.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.billing.ui.BillingErrorDialogFactory
import intents.createAppDetailsIntent
import intents.openWebsite
import app.purchase.PurchaseListener
import app.purchase.PurchaseManager
import app.purchase.PurchaseService
import com.garberia.launcher.values.Product.Id as PurchaseRequest
import app.ui.binding.ButtonsLayoutBinding
import com.garberia.launcher.common.extensions.withExceptionLogged as handleFailure
import app.util3.applySystemBarsPadding
import app.util3.makeToast
import app.viewmodels.RestorePurchasesViewModel
import app.analytics.AnalyticsLogger
import view.feature.FeatureItemView as FeatureView
import com.garberia.launcher.common.utils.IsOnline as OnlineChecker
import app.model2.ProVsFreeItem as FeatureItem
import model.Theme
import restart.ContextLauncher
import app.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProSignUpActivity : ProSignUpActivityBase(), PurchaseListener {

    /**
     * These are lateinit, so reading one before it has been injected throws
     * UninitializedPropertyAccessException; onCreate reads billingManager right away.
     */
    @Inject lateinit var billingManager: PurchaseManager
    @Inject lateinit var isOnline: OnlineChecker
    @Inject lateinit var purchasesApi: PurchaseService
    @Inject lateinit var analyticsLogger: AnalyticsLogger

    private val viewModel: RestorePurchasesViewModel by viewModels()
    /**
     * NONE skips synchronization, so only main-thread access is expected. The first access in
     * onCreate inflates the binding, and every later access reuses that same instance.
     */
    private val binding: ButtonsLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ButtonsLayoutBinding.inflate(layoutInflater)
    }

    /**
     * RESULT_OK tells a caller that started this screen with createIntent(returnResult = true)
     * that it closed on the Pro path.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Read from the launching intent on every access, and false when the extra is absent.
     */
    private val shouldReturnResult: Boolean
        get() = intent.getBooleanExtra(EXTRA_RETURN_RESULT_ON_PRO_ACQUIRED, false)

    private fun finishActivity() {
        finish()
    }

    /**
     * Each button first records its choice through trackRestoreOption, after trackRestoreTapped
     * has already logged the dialog opening.
     */
    private fun showClearCacheDialog() {
        viewModel.trackRestoreTapped()
        AlertDialog.Builder(this)
            .setTitle(com.zaldanor.launcher.R.string.clear_cache_dialog_title)
            .setMessage(com.zaldanor.launcher.R.string.something_went_wrong)
            .setNegativeButton(com.zaldanor.launcher.R.string.restore_clear_cache) { _, _ ->
                viewModel.trackRestoreOption(RestorePurchasesViewModel.RestoreOption.REOPEN)
                tryRestartApp()
            }
            .setPositiveButton(com.zaldanor.launcher.R.string.details) { _, _ ->
                viewModel.trackRestoreOption(RestorePurchasesViewModel.RestoreOption.CLEAR_CACHE)
                makeToast(com.zaldanor.launcher.R.string.details_toast)
                // One handler serves two failures: a null intent, which has nothing to log, and a
                // thrown exception, which gets logged. Its (Throwable?) -> Unit type is also
                // accepted by onFailure.
                var onError = { error: Throwable? ->
                    error?.let { throwable -> Logger.e(throwable) }
                    makeToast(com.zaldanor.launcher.R.string.something_went_wrong)
                    Unit
                }
                runCatching {
                    // If createAppDetailsIntent returns null, the elvis calls onError(null). If
                    // startActivity throws, runCatching catches it and onFailure passes the
                    // exception to the same handler.
                    createAppDetailsIntent("com.google.android.gms")?.let(::startActivity)
                        ?: onError(null)
                }.onFailure(onError)
            }
            .setNeutralButton(com.zaldanor.launcher.R.string.restore_purchase) { _, _ ->
                viewModel.trackRestoreOption(
                    RestorePurchasesViewModel.RestoreOption.RESTORE_PURCHASE,
                )
                // checkProStatus suspends, so it runs in lifecycleScope, which is cancelled when
                // the activity is destroyed.
                lifecycleScope.launch { checkProStatus() }
            }
            .show()
    }

    private fun startPurchase() {
        // The purchase outcome arrives later through onPurchaseResult, not from this call.
        lifecycleScope.launch { billingManager.purchase(this@ProSignUpActivity, PurchaseRequest.PRO) }
    }

    /**
     * When connect() is true the price text is cleared. Otherwise it is formatted with the result
     * of viewModel.restorePurchases(), and button2 is enabled again.
     */
    private fun loadPriceText() {
        lifecycleScope.launch {
            if (billingManager.connect()) {
                binding.textView7.text = ""
            } else {
                binding.textView7.text = getString(
                    com.zaldanor.launcher.R.string.price_format,
                    viewModel.restorePurchases(),
                )
                binding.button2.isEnabled = true
            }
        }
    }

    // Finishes the screen only when the restart attempt failed.
    private fun tryRestartApp() {
        // runCatching keeps an exception from restart from propagating out of the dialog click or
        // coroutine.
        val result = runCatching { ContextLauncher.restart(this) }.handleFailure()
        if (result.exceptionOrNull() != null) finish()
    }

    /**
     * A restored purchase leads to onProAcquired; any other result offers the web-browser dialog.
     */
    private suspend fun checkProStatus() {
        when {
            viewModel.checkRestoredPurchase() -> onProAcquired()
            else -> showWebBrowserDialog()
        }
    }

    private fun showWebBrowserDialog() {
        AlertDialog.Builder(this)
            .setTitle(com.zaldanor.launcher.R.string.restore_purchase)
            .setMessage(com.zaldanor.launcher.R.string.restore_web_browser_description)
            .setPositiveButton(com.zaldanor.launcher.R.string.button_open) { _, _ ->
                viewModel.trackRestoreOption(
                    RestorePurchasesViewModel.RestoreOption.WEB_BROWSER_WORKAROUND,
                )
                // openWebsite returns false when it could not open the configured address, and the
                // user then sees a toast.
                if (!openWebsite(this, viewModel.remoteConfigValue)) {
                    makeToast(com.zaldanor.launcher.R.string.something_went_wrong)
                }
            }
            .show()
    }

    /**
     * On the returnResult path, purchasesApi.logOut() runs before finishing with RESULT_OK.
     * Otherwise the app restarts, and the screen closes only if that restart throws.
     */
    private fun onProAcquired() {
        makeToast(com.zaldanor.launcher.R.string.restored_purchase)
        when {
            shouldReturnResult -> {
                purchasesApi.logOut()
                finishWithResult()
            }

            else -> tryRestartApp()
        }
    }

    /**
     * Intentionally a no-op: this screen ignores theme changes from the base class.
     */
    override fun applyTheme(theme: Theme) = Unit

    override fun onPurchaseResult(
        manager: PurchaseManager,
        code: Int,
        message: String?,
        responseCode: Int,
    ) {
        // If supportsFeature(code) is false, the screen closes, with RESULT_OK only when the
        // caller asked for a result. If it is true, the user sees an error. For example, when
        // isOnline() returns true, a billing error dialog is built from message and responseCode;
        // when it returns false, a no-connection toast appears instead.
        when (manager.supportsFeature(code)) {
            false -> when {
                shouldReturnResult -> finishWithResult()
                else -> finish()
            }

            else -> lifecycleScope.launch {
                // isOnline is called as a function inside the coroutine, so the check may suspend
                // without blocking the main thread.
                when (isOnline()) {
                    true -> with(BillingErrorDialogFactory) {
                        this@ProSignUpActivity.createBillingErrorDialog(
                        message,
                        responseCode,
                        analyticsLogger
                    ) }.show()

                    else -> makeToast(com.zaldanor.launcher.R.string.no_internet_connection)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Insets padding is applied to the root before it becomes the content view.
        binding.root.applySystemBarsPadding()
        setContentView(binding.root)

        binding.imageButton.setOnClickListener { finishActivity() }

        // Enabled here unconditionally; loadPriceText may set it to true again once its coroutine
        // finishes.
        binding.button2.isEnabled = true
        binding.button2.setOnClickListener { startPurchase() }
        binding.button1.setOnClickListener { showClearCacheDialog() }
        binding.textView4.movementMethod = LinkMovementMethod.getInstance()
        binding.textView3.movementMethod = LinkMovementMethod.getInstance()

        // Paired with removeListener in onDestroy, so purchase callbacks reach this activity only
        // while it exists.
        billingManager.addListener(this)

        loadPriceText()

        // A true result gives the success color, shows textView4 and textView3 and hides the rest.
        // A false result mirrors each visibility and uses the setup background.
        if (billingManager.connect()) {
            binding.containerLayout
                .setBackgroundColor(ContextCompat.getColor(this, com.zaldanor.launcher.R.color.pro_success_color))

            binding.textView11.visibility = View.GONE
            binding.textView6.visibility = View.GONE
            binding.textView9.visibility = View.GONE
            binding.textView4.visibility = View.VISIBLE
            binding.textView10.visibility = View.GONE
            binding.textView8.visibility = View.GONE
            binding.textView3.visibility = View.VISIBLE
            binding.linearLayout1.visibility = View.GONE
        } else {
            binding.containerLayout
                .setBackgroundColor(ContextCompat.getColor(this, com.zaldanor.launcher.R.color.activity_setup_background))

            binding.textView11.visibility = View.VISIBLE
            binding.textView6.visibility = View.VISIBLE
            binding.textView9.visibility = View.VISIBLE
            binding.textView4.visibility = View.GONE
            binding.textView10.visibility = View.VISIBLE
            binding.textView8.visibility = View.VISIBLE
            binding.textView3.visibility = View.GONE
            binding.linearLayout1.visibility = View.VISIBLE
        }

        // connect() is called again here, and every feature row receives the result.
        val hasPro = billingManager.connect()
        // 17 rows: the first 10 are marked as both free and paid, and the last 7 as paid only.
        for (item in listOf(
            FeatureItem(getString(com.zaldanor.launcher.R.string.browse_app), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.organize_home), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.change_appearance), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.manage_archived_apps), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.uses_default_grid), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.access_multiple_screens), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.organize_assistant), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.one_handed_mode), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.hide_notifications), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.track_battery), isFree = true, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.modify_app_grid), isFree = false, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.dictate_app_info), isFree = false, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.keep_home_screen), isFree = false, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.customize_container), isFree = false, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.always_make_changes), isFree = false, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.access_local_settings), isFree = false, isPaid = true),
            FeatureItem(getString(com.zaldanor.launcher.R.string.limit_exceeded), isFree = false, isPaid = true),
        )) {
            // A fresh view per row, created without XML attributes.
            val featureFree = FeatureView(this, null)
            featureFree.text = item.text
            featureFree.setIsFreeFeature(item.isFree)
            featureFree.setIsPaidFeature(item.isPaid)
            featureFree.hasPro = hasPro

            // Rows are appended in list order below whatever linearLayout2 already holds.
            binding.linearLayout2.addView(featureFree)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so button1's visibility is recomputed each time the screen comes back to
        // the foreground.
        binding.button1.isVisible = viewModel.isBillingDisconnected
    }

    companion object {
        /**
         * Package-prefixed key, private so that callers must go through createIntent.
         */
        private const val EXTRA_RETURN_RESULT_ON_PRO_ACQUIRED =
            "com.zaldanor.launcher.extra.RETURN_RESULT_ON_PRO_ACQUIRED"

        /**
         * Pass returnResult = true when the caller wants RESULT_OK back. With false, a restored
         * purchase restarts the app instead of returning.
         */
        fun createIntent(context: Context, returnResult: Boolean): Intent =
            Intent(context, ProSignUpActivity::class.java)
                .putExtra(EXTRA_RETURN_RESULT_ON_PRO_ACQUIRED, returnResult)
    }
}
