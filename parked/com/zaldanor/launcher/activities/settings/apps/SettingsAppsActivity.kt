/*
 * Shows the app-list settings screen: each switch starts from the value in settings() and writes
 * changes back, either directly or through the view model. Turning off folder A–Z order or
 * recent-app tracking first needs a confirmation dialog. Each onResume asks billingManager for the
 * purchase state again and then swaps the locked and unlocked views and the click listeners.
 * Pro-gated entries open their real screens after a purchase, and the Pro sign-up screen
 * otherwise. Rescan runs syncAllAppInfo.syncAll in lifecycleScope, and the shared toast field
 * holds the latest message so rescan and onDestroy can cancel it.
 */
package com.zaldanor.launcher.activities.settings.apps

import viewmodel.SettingsAppsViewModel
import switches.bind
import switches.themeSwitches
import ui.applyInsets
import ui.makeText
import sync.SyncAllAppInfo
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import databinding.SettingsAppsBinding
import theming.ThemeManager
import themes.Theme
import billing.BillingManager
import logging.Logger

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.garberia.launcher.settings.search.SettingsAppsSearchActivity
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.ProSignUpActivity
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsAppsActivity : BaseSettingsActivity() {

    @Inject
    lateinit var syncAllAppInfo: SyncAllAppInfo

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Inflated on first access. NONE skips locking because the binding is only touched from the
     * main thread, including the lifecycleScope coroutine in rescanApps.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsAppsBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity, so the same view model instance outlives configuration changes.
     */
    private val viewModel by viewModels<SettingsAppsViewModel>()

    /**
     * Holds the most recent message from makeText. It is cancelled before each replacement and in
     * onDestroy, so at most one rescan message from this screen is held at a time.
     */
    private var toast: Toast? = null

    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Sends the toolbar up arrow through the same path as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Colors only reach AppCompatTextView views that sit directly inside a LinearLayoutCompat
     * child of settingsAppsLayout. Text views nested deeper, or placed directly in the layout,
     * keep whatever ThemeManager gave them.
     */
    override fun applyTheme(theme: Theme) {
        Logger.log("applyTheme")
        ThemeManager.applyTo(binding.settingsAppsLayout, theme, true)
        applyToolbarTheme(theme, binding.settingsAppsToolbar)
        theme.themeSwitches(binding.switchAppListScreen,binding.switchTrackRecentApp,binding.switchFolderAppsOrder,binding.switchAdvancedSearchEnabled,binding.switchAlwaysShowKeyboard,binding.switchShowFolderAppsInRecents,binding.switchShowIconInAppList)
        binding.settingsAppsLayout.children.forEach{
            if (it is LinearLayoutCompat) {
                it.children.forEach {
                    if (it is AppCompatTextView) {
                        it.setTextColor(theme.textColor)
                    }
                }
            }
        }
        // Forces a redraw after the text colors change in place.
        binding.settingsAppsLayout.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Insets are applied to the root before it becomes the content view, on the left edge
        // only.
        applyInsets(binding.root, left = true)
        setContentView(binding.root)

        setSupportActionBar(binding.settingsAppsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = resources.getString(R.string.settings_apps)

        // setSwitchFolderAppsAzListMessage, setTrackRecentAppMessage and initAdvancedSearchSwitch
        // set isChecked before they attach a listener. Loading the stored value therefore never
        // runs a handler or writes back to settings().
        bindAppListSwitch(binding)
        bindShowIconSwitch(binding)
        setSwitchFolderAppsAzListMessage(binding)
        setTrackRecentAppMessage(binding)
        initAdvancedSearchSwitch(binding)

        bindKeyboardSwitch(binding, viewModel)
        bindShowFolderAppsInRecentsSwitch(binding, viewModel)

        binding.advancedSearchButton.setOnClickListener(::onAdvancedSearchClick)

    }

    override fun onDestroy() {
        super.onDestroy()
        toast?.cancel()
        toast = null
    }

    /**
     * The purchase state is read again on every resume, so coming back from ProSignUpActivity
     * after buying unlocks the entries without recreating the screen.
     */
    override fun onResume() {
        super.onResume()
        val isPro = billingManager.hasPurchased()
        if (isPro){
            binding.folderAppsOrderLocked.visibility = View.GONE
            binding.switchFolderAppsOrder.visibility = View.VISIBLE
            binding.proHintFirst.visibility = View.GONE
            binding.proHintSecond.visibility = View.GONE
            binding.proHintThird.visibility = View.GONE
        }else{
            binding.folderAppsOrderLocked.visibility = View.VISIBLE
            binding.switchFolderAppsOrder.visibility = View.GONE
            binding.proHintFirst.visibility = View.VISIBLE
            binding.proHintSecond.visibility = View.VISIBLE
            binding.proHintThird.visibility = View.VISIBLE
        }
        setProVisible(isPro)
        // Listeners are set again on every resume, so a tap follows the latest purchase state
        // instead of the one seen in onCreate.
        initOnClickListener(binding,isPro)
        Logger.log("onResume $isPro")
    }

    /**
     * With a purchase, the hidden-apps and text-size buttons open their screens directly.
     * folderFilterAzButton only gets a listener in the unpurchased branch. Rescan is wired the
     * same way in both cases.
     */
    private fun initOnClickListener(binding: SettingsAppsBinding,hasPurchased: Boolean) {
        if (hasPurchased) {
            binding.hiddenAppsButton.setOnClickListener(::onHideAppsClick)
            binding.appListTextSizeButton.setOnClickListener(::onFontSizeClick)
        } else {
            // Without a purchase, these entries lead to the Pro sign-up screen instead
            val hiddenAppsSelectionClickListener =
                createProSignUpClickListener(SettingsAppsViewModel.Entry.HIDDEN_APPS_SELECTION)

            binding.hiddenAppsButton.setOnClickListener {
                onHiddenAppsSelectionClick(hiddenAppsSelectionClickListener, it)
            }

            val folderFilterClickListener =
                createProSignUpClickListener(SettingsAppsViewModel.Entry.FOLDER_FILTER_AZ)
            binding.folderFilterAzButton.setOnClickListener {
                onFolderFilterClick(folderFilterClickListener, it)
            }

            val appListTextSizeClickListener =
                createProSignUpClickListener(SettingsAppsViewModel.Entry.APP_LIST_TEXT_SIZE)
            binding.appListTextSizeButton.setOnClickListener {
                onAppListTextSizeClick(appListTextSizeClickListener, it)
            }
        }
        binding.rescanAppsButton.setOnClickListener {
            onRescanClick(binding, it)
        }
    }

    private fun onHideAppsClick(view: View) {
        val intent = Intent(baseContext, SettingsHideActivity::class.java)
        startActivityForResult(intent, 10001)
    }

    private fun onFontSizeClick(view: View) {
        val intent = SettingsHomeAppNumberFontSizeActivity.createIntent(this, true)
        startActivity(intent)
    }

    private fun onHiddenAppsSelectionClick(listener: (View) -> Unit, view: View) {
        listener.invoke(view)
    }

    private fun onFolderFilterClick(listener: (View) -> Unit, view: View) {
        listener.invoke(view)
    }

    private fun onAppListTextSizeClick(listener: (View) -> Unit, view: View) {
        listener.invoke(view)
    }

    private fun onRescanClick(binding: SettingsAppsBinding, view: View) {
        rescanApps(binding)
    }

    /**
     * The returned lambda first reports the entry to the view model, then starts ProSignUpActivity
     * with FLAG_ACTIVITY_NEW_TASK. For example, tapping the folder filter without a purchase
     * reports FOLDER_FILTER_AZ and then opens sign-up.
     */
    private fun createProSignUpClickListener(
        entry: SettingsAppsViewModel.Entry
    ): (View) -> Unit {
        return {
            viewModel.onEntryClicked(entry)
            startActivity(
                Intent(applicationContext, ProSignUpActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * isEnabled means the list is visible, the inverse of the stored hidden flag. Turning the list
     * on is saved at once. Turning it off is only saved once the dialog is answered.
     */
    private fun onAppListHidden(isEnabled: Boolean) {
        if(isEnabled) {
            settings().setAppListHidden(false)
        } else {
            AlertDialog.Builder(this)
                .setMessage(R.string.settings_apps_set_visbility_message)
                .setPositiveButton(R.string.genericClear, ::onAppListHiddenConfirmed)
                .setNegativeButton(android.R.string.cancel, ::onAppListHiddenCancelled)
                .show()
        }
    }

    private fun onAppListHiddenConfirmed(dialog: DialogInterface, which: Int) {
        // Both dialog buttons set the switch and the stored flag together, so the two agree
        // whatever the switch showed while the dialog was open.
        binding.switchAppListScreen.isChecked = false
        settings().setAppListHidden(true)
    }

    private fun onAppListHiddenCancelled(dialog: DialogInterface, which: Int) {
        binding.switchAppListScreen.isChecked = true
        settings().setAppListHidden(false)
    }

    private fun onAdvancedSearchClick(view: View) {
        val intent = Intent(this, SettingsAppsSearchActivity::class.java)
        startActivity(intent)
    }

    /**
     * Disabling the button first means repeated taps cannot start a second sync while one is
     * running. One analytics event is logged per accepted tap.
     */
    private fun rescanApps(binding: SettingsAppsBinding) {
        binding.rescanAppsButton.isEnabled = false
        analyticsLogger.log(
            AnalyticsEvent.RESCAN_APPS,
            mapOf(
                "reason" to "settings_apps"
            )
        )

        // The spin animation, toasts and re-enabling all run in this coroutine around syncAll. The
        // button stays disabled and spinning until syncAll returns.
        lifecycleScope.launch {
            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate)
            binding.rescanAppsButton.startAnimation(animation)
            // Cancelling the previous toast before assigning a new one stops a stale message from
            // staying on screen behind the new one.
            toast?.cancel()
            toast = makeText(
                this@SettingsAppsActivity,
                R.string.genericScanningApps,
                Toast.LENGTH_SHORT
            )
            syncAllAppInfo.syncAll()
            binding.rescanAppsButton.clearAnimation()
            binding.rescanAppsButton.isEnabled = true
            toast?.cancel()
            toast = makeText(
                this@SettingsAppsActivity,
                R.string.genericScanningAppsDone,
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun initAdvancedSearchSwitch(binding: SettingsAppsBinding) {
        binding.switchAdvancedSearchEnabled.isChecked = settings().isAdvancedSearchEnabled()
        binding.switchAdvancedSearchEnabled.setOnCheckedChangeListener(::onAdvancedSearchChecked)
    }

    /**
     * Every toggle is written straight to settings, with no confirmation.
     */
    private fun onAdvancedSearchChecked(buttonView: CompoundButton, isChecked: Boolean) {
        settings().setAdvancedSearchEnabled(isChecked)
    }
    private fun bindKeyboardSwitch(
        binding: SettingsAppsBinding,
        viewModel: SettingsAppsViewModel,
    ) {
        // Keyboard changes go through the view model, unlike the icon switch below, which writes
        // settings() directly.
        binding.switchAlwaysShowKeyboard.bind(
            data = settings().isAlwaysShowKeyboard(),
        ) {
            viewModel.setAlwaysShowKeyboard(it)
        }
    }

    private fun bindAppListSwitch(binding: SettingsAppsBinding) {
        binding.switchAppListScreen.bind(
            data = !settings().isAppListHidden(),
            onSwitchClicked = ::onAppListHidden
        )
    }

    private fun setSwitchFolderAppsAzListMessage(binding: SettingsAppsBinding) {
        // The label follows the state: the A–Z text when checked, the manual text when unchecked.
        binding.switchFolderAppsOrder.isChecked = settings().isFolderAppsAzOrder()
        if (binding.switchFolderAppsOrder.isChecked) {
            binding.switchFolderAppsOrder.text = getString(R.string.change_folder_apps_name_az)
        } else {
            binding.switchFolderAppsOrder.text = getString(R.string.change_folder_apps_name_manual)
        }
        binding.switchFolderAppsOrder.setOnCheckedChangeListener { it, isChecked ->
            onFolderAppsAzChecked(
                binding,
                it,
                isChecked
            )
        }

    }

    private fun onFolderAppsAzChecked(
        binding: SettingsAppsBinding,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Checking applies at once. Unchecking leaves the stored value true until the dialog is
        // answered. If the user answers No, isChecked goes from false back to true. That fires
        // this listener again with true, which writes true and restores the A–Z label.
        if (isChecked) {
            settings().setFolderAppsAzOrder(isChecked)
            binding.switchFolderAppsOrder.text = getString(R.string.change_folder_apps_name_az)
        } else {
            val title = getString(R.string.confirm_change_folder_apps_name_manual_title)
            val body = getString(R.string.confirm_change_folder_apps_name_manual_body)
            showConfirmDialog(title, body) {
                if (it) {
                    settings().setFolderAppsAzOrder(false)
                    binding.switchFolderAppsOrder.text = getString(R.string.change_folder_apps_name_manual)
                } else {
                    binding.switchFolderAppsOrder.isChecked = true
                }
            }
        }
    }


    private fun bindShowFolderAppsInRecentsSwitch(
        binding: SettingsAppsBinding,
        viewModel: SettingsAppsViewModel
    ) {
        binding.switchShowFolderAppsInRecents.bind(
            data = settings().isShowFolderAppsInRecents(),
            onSwitchClicked = viewModel::setShowFolderAppsInRecents
        )
    }

    private fun bindShowIconSwitch(binding: SettingsAppsBinding) {
        binding.switchShowIconInAppList.bind(
            data = settings().isShowIconInAppList(),
        ) {
            settings().setShowIconInAppList(it)
        }
    }

    private fun setTrackRecentAppMessage(binding: SettingsAppsBinding) {
        // The switch shows tracking as enabled, the inverse of the stored disabled flag, and its
        // label reads yes or no to match.
        binding.switchTrackRecentApp.isChecked = !settings().isRecentAppTrackingDisabled()
        if (binding.switchTrackRecentApp.isChecked) {
            binding.switchTrackRecentApp.text = getString(R.string.yes)
        } else {
            binding.switchTrackRecentApp.text = getString(R.string.no)
        }
        binding.switchTrackRecentApp.setOnCheckedChangeListener { it, isChecked ->
            onTrackRecentAppChecked(binding, it, isChecked)
        }
    }

    private fun onTrackRecentAppChecked(
        binding: SettingsAppsBinding,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            // isChecked is true here, so !isChecked stores false and tracking is re-enabled.
            settings().setRecentAppTrackingDisabled(!isChecked)
            binding.switchTrackRecentApp.text = getString(R.string.yes)
        } else {
            val title = getString(R.string.confirm_change_track_recent_app_title)
            val body = getString(R.string.confirm_change_track_recent_app_body)
            // Declining re-checks the switch. This runs the listener again with true, which stores
            // tracking as enabled and sets the yes label, so the stored flag and the UI stay in
            // step.
            showConfirmDialog(title, body) {
                if (it) {
                    settings().setRecentAppTrackingDisabled(true)
                    binding.switchTrackRecentApp.text = getString(R.string.no)
                } else {
                    binding.switchTrackRecentApp.isChecked = true
                }
            }
        }
    }

    /**
     * Outside taps and the back key are both ignored, so the dialog closes only through a button.
     * Each dialog thus calls onDialogClicked exactly once, with true or false, and a switch is
     * never left unchecked with its stored value unchanged.
     */
    private fun showConfirmDialog(
        dialogTitle: String,
        message: String,
        onDialogClicked: (Boolean) -> Unit
    ) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(dialogTitle)
            .setMessage(message)
            .setPositiveButton(getString(R.string.dialog_positive)) { dialogInterface, which ->
                onDialogClicked(true)

            }
            .setNegativeButton(getString(R.string.settingsHomeNo)) { dialogInterface, which ->
                onDialogClicked(false)

            }
            .create()
        dialog.apply {
            setCanceledOnTouchOutside(false)
            // Swallow the back key so the dialog can only be closed through its buttons
            setOnKeyListener { dialogInterface, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    true
                } else {
                    false
                }
            }
            show()
        }
    }
    /**
     * The Pro status view is shown only when a purchase exists, and hidden otherwise.
     */
    private fun setProVisible(hasPurchased: Boolean) {
        binding.proStatus.visibility = if (hasPurchased)  View.VISIBLE else View.GONE
    }
}
