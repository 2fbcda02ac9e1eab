/*
 * Settings screen with two switches, one for app search and one for hidden-app search, whose
 * stored values are read and written through the inherited appPreferences(). onCreate inflates the
 * binding, installs the toolbar and binds both switches to their saved state. Turning a switch on
 * saves at once. Turning it off opens a confirm dialog, and only Accept saves the change. On every
 * onResume the purchase state from billingManager decides whether the hidden-app switch is shown
 * or a pro prompt row that opens ProSignUpActivity, and applyTheme recolours the layout, toolbar,
 * switches and text.
 */
package com.zaldanor.launcher.activities.settings.apps

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import billing.BillingManager
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.ProSignUpActivity
import com.google.android.material.appbar.MaterialToolbar
import databinding.SettingsAppsSearchBinding
import javax.inject.Inject
import logging.Logger
import model.Theme
import navigation.Navigator
import settings.AppSettings
import theme.ThemeManager
import ui.prepareRootView
import viewmodel.ProFeatureViewModel
import widget.SwitchThemer

class SettingsAppsSearchActivity :
    BaseSettingsAppsSearchActivity(){
    /**
     * Inflated on first access and then reused, so onCreate, onResume, applyTheme and the switch
     * handlers all work on the same views; NONE skips locking, so it must only be touched from the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsAppsSearchBinding.inflate(layoutInflater) }
    private val viewModel: ProFeatureViewModel by viewModels()

    @Inject lateinit var billingManager: BillingManager
    @Inject lateinit var navigator: Navigator
    @Inject
    lateinit var appSettings: AppSettings
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Applies the theme in layers: the layout and its toolbar, then both switches, then text
     * colour for plain text views.
     */
    override fun applyTheme(theme: Theme) {
        Logger.log("applyTheme")

        val settingsAppsLayout: LinearLayoutCompat = binding.settingsAppsLayout
        ThemeManager.applyTheme(settingsAppsLayout, theme, true)

        val searchSettings: MaterialToolbar = binding.searchSettings
        applyToolbarTheme(theme, searchSettings)

        val switches =
            arrayOf(binding.switchHiddenAppSearch, binding.switchAppSearchEnabled)
        SwitchThemer.applyTheme(theme, switches)

        // Walks only two levels: direct AppCompatTextView children and the text views inside
        // direct LinearLayoutCompat children; text views nested deeper keep their colour.
        settingsAppsLayout.children.forEach {
            run {
                if (it is AppCompatTextView) {
                    it.setTextColor(theme.textColor)
                } else if (it is LinearLayoutCompat) {
                    it.children.forEach {
                        if (it is AppCompatTextView) {
                            it.setTextColor(theme.textColor)
                        }
                    }
                }
            }
        }

        binding.settingsAppsLayout.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view is prepared before it is attached with setContentView.
        prepareRootView(binding.root)

        setContentView(binding.root)

        this.setSupportActionBar(binding.searchSettings)
        val actionBar = this.supportActionBar
        // The switches are bound only when an action bar is present after setSupportActionBar.
        actionBar?.let {
            it.s(true)
            it.t(true)
            it.y(getString(R.string.settings_apps_subtitle1))
            bindHiddenAppSearchSwitch(binding)
            bindAppSearchSwitch(binding)
        }

        this.setSupportActionBar(binding.searchSettings)
        this.supportActionBar?.s(true)
        this.supportActionBar?.t(true)
        this.supportActionBar?.y(getString(R.string.settings_apps_subtitle1_extra_information))


    }

    /**
     * Runs on every return to the screen, so a purchase made in ProSignUpActivity shows up when
     * the user comes back. Purchased means the switch is shown and the prompt and badge are
     * hidden; otherwise it is the reverse.
     */
    override fun onResume() {
        super.onResume()
        val wasPurchased = billingManager.hasPurchased()

        if (wasPurchased){
            binding.proPrompt.visibility = View.GONE
            binding.switchHiddenAppSearch.visibility = View.VISIBLE
            binding.proBadge.visibility = View.GONE
        }else{
            binding.proPrompt.visibility = View.VISIBLE
            binding.switchHiddenAppSearch.visibility = View.GONE
            binding.proBadge.visibility = View.VISIBLE
        }

        updateProButtonState(binding, wasPurchased)
        Logger.log("onResume $wasPurchased")
    }

    /**
     * When purchased, the row gets no click listener and is neither clickable nor focusable;
     * otherwise a click records the feature and opens the sign-up screen.
     */
    private fun updateProButtonState(binding: SettingsAppsSearchBinding, wasPurchased: Boolean) {
        if (wasPurchased) {
            binding.proFeatureRow.apply {
                isClickable = false
                isFocusable = false
                setOnClickListener(null)
            }
        } else {
            binding.proFeatureRow.setOnClickListener(createProSignUpClickListener(this@SettingsAppsSearchActivity, ProFeatureViewModel.ProFeature.HIDDEN_APP_SEARCH_TOGGLE))
        }
    }

    private fun bindHiddenAppSearchSwitch(binding: SettingsAppsSearchBinding) {
        // The checked state and label are set before the listener is attached, so loading the
        // saved value does not save anything or open the dialog.
        binding.switchHiddenAppSearch.isChecked = appPreferences().isHiddenAppSearchEnabled()
        if (binding.switchHiddenAppSearch.isChecked) {
            binding.switchHiddenAppSearch.text = getString(R.string.settings_hidden_apps_search_is_on)
        } else {
            binding.switchHiddenAppSearch.text = getString(R.string.settings_hidden_apps_search_is_off)
        }
        binding.switchHiddenAppSearch.setOnCheckedChangeListener { _, isChecked ->
            onHiddenAppSearchToggled(this, binding, isChecked)
        }


    }
    private fun bindAppSearchSwitch(binding: SettingsAppsSearchBinding) {
        // Same order as the hidden-app switch: state and label first, listener last.
        binding.switchAppSearchEnabled.isChecked = appPreferences().isAppSearchEnabled()
        if (binding.switchAppSearchEnabled.isChecked) {
            binding.switchAppSearchEnabled.text = getString(R.string.settings_app_search_is_on)
        } else {
            binding.switchAppSearchEnabled.text = getString(R.string.settings_app_search_is_off)
        }
        binding.switchAppSearchEnabled.setOnCheckedChangeListener { _, isChecked ->
            onAppSearchToggled(this, binding, isChecked)
        }
    }

    /**
     * Shows a modal yes/no dialog and passes true for the positive button and false for the
     * negative one to onDialogClick.
     */
    private fun showConfirmDialog(
        title: String,
        message: String,
        onDialogClick: (Boolean) -> Unit,
    ) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.dialog_confirm_positive_button)) { _, _ -> onDialogClick.invoke(true) }
            .setNegativeButton(getString(R.string.dialog_confirm_negative_button)) { _, _ -> onDialogClick.invoke(false) }
            .create()
        // Touching outside cannot dismiss it, so the answer has to come from a button.
        dialog.setCanceledOnTouchOutside(false)
        // Consume the back key so the dialog has to be answered with a button
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        dialog.show()
    }

    companion object {
        /**
         * Handles the hidden-app switch. Turning it on stores true right away. Turning it off
         * stores false only after confirmation. On decline the switch is checked again, and that
         * runs this handler with isChecked true, which stores true and restores the "on" label.
         */
        private fun SettingsAppsSearchActivity.onHiddenAppSearchToggled(
            context: SettingsAppsSearchActivity,
            binding: SettingsAppsSearchBinding,
            isChecked: Boolean
        ) {
            if (isChecked) {
                context.appPreferences().setHiddenAppSearchEnabled(isChecked)
                binding.switchHiddenAppSearch.text = context.getString(R.string.settings_hidden_apps_search_is_on)
            } else {
                context.showConfirmDialog(
                    title = context.getString(R.string.settings_confirm_dialog_hidden_apps_search),
                    message = context.getString(R.string.settings_confirm_dialog_hidden_apps_search_explanation)
                ) { accepted ->
                    if (accepted) {
                        // isChecked is false here, so this stores false.
                        context.appPreferences().setHiddenAppSearchEnabled(isChecked)
                        binding.switchHiddenAppSearch.text = context.getString(R.string.settings_hidden_apps_search_is_off)
                    } else {
                        binding.switchHiddenAppSearch.isChecked = true
                    }
                }
            }
        }
        /**
         * Same flow as the hidden-app handler. Declining re-checks the switch, which calls this
         * handler again with isChecked true and sets the "on" label.
         */
        private fun SettingsAppsSearchActivity.onAppSearchToggled(
            context: SettingsAppsSearchActivity,
            binding: SettingsAppsSearchBinding,
            isChecked: Boolean
        ) {
            if (isChecked){
                context.appPreferences().setAppSearchEnabled(isChecked)
                binding.switchAppSearchEnabled.text = context.getString(R.string.settings_app_search_is_on)
            }else{
                context.showConfirmDialog(
                    title = context.getString(R.string.settings_confirm_dialog_app_search),
                    message = context.getString(R.string.settings_confirm_dialog_app_search_explanation)
                ) { accepted ->
                    if (accepted) {
                        context.appPreferences().setAppSearchEnabled(isChecked)
                        binding.switchAppSearchEnabled.text = context.getString(R.string.settings_app_search_is_off)
                    } else {
                        binding.switchAppSearchEnabled.isChecked = true
                    }
                }
            }
        }
        /**
         * Returns a Kotlin function that is used as the row's click listener. It reports the
         * feature to the view model before starting the sign-up activity.
         */
        private fun createProSignUpClickListener(
            context: SettingsAppsSearchActivity,
            feature: ProFeatureViewModel.ProFeature
        ): (View) -> Unit {
            return { _ ->
                context.viewModel.onProFeatureClicked(feature)

                // The activity is started from the application context, which Android only allows
                // together with FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(
                    Intent(
                        context.applicationContext,
                        ProSignUpActivity::class.java
                    )
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
