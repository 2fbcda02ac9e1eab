/*
 * Shows a settings screen for themes, icon packs, fonts and folder animations, and keeps it in
 * step with a view model's UI state and the user's Pro purchase status. onCreate starts collecting
 * the view model's state, and each emission re-binds the shortcut switch and three font previews,
 * whose rows open a font chooser dialog. A choice either saves the font right away or, for a
 * custom font, opens a file picker whose result is imported asynchronously before the preview is
 * updated. onResume re-reads the purchase state so the folder animation row switches between a
 * working toggle and an upgrade prompt. Only one chooser dialog is tracked at a time in
 * fontDialog, and it is dismissed when the activity is destroyed.
 */
package com.zaldanor.launcher.activities.settings.styles

import typography.FontPreviewStyler
import timber.log.Timber
import widgets.SwitchBinder
import com.zaldanor.launcher.databinding.ActivitySettingsStylesThemesBinding
import app.util.resolveText
import app.util.showToastRes
import app.util3.applyOrientationPaddings
import model.Theme
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.ProSignUpActivity
import com.zaldanor.launcher.activities.settings.BaseSettingsActivity
import com.zaldanor.launcher.viewmodel.SettingsStylesThemesViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.garberia.launcher.billing.BillingManager
import com.garberia.launcher.values.Font
import com.garberia.launcher.values.Screen
import adapters.FontListAdapter

class SettingsStylesThemesActivity : BaseSettingsActivity() {

    /**
     * Inflated on first access, which happens in onCreate before setContentView; NONE skips
     * locking because it is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySettingsStylesThemesBinding.inflate(layoutInflater) }
    private val fontViewModel: SettingsStylesThemesViewModel by viewModels()

    @Inject
    lateinit var billingManager: BillingManager

    private val appsViewModel: SettingsStylesThemesViewModel by viewModels()

    override fun inject() {
        (generatedComponent() as SettingsStylesThemesActivity_GeneratedInjector).injectSettingsStylesThemesActivity(this)
    }

    private val activity: SettingsStylesThemesActivity
        get() = this

    private fun bindFolderAnimations(
        binding: ActivitySettingsStylesThemesBinding,
        hasPurchased: Boolean,
        context: Context,
        appsViewModel: SettingsStylesThemesViewModel,
    ) {
        // Listeners are cleared before isChecked is set below, so the programmatic state change
        // cannot fire onFolderAnimationsToggled and write prefs, and a stale upgrade click handler
        // does not survive after a purchase.
        binding.switchFolderAnimations.setOnCheckedChangeListener(null)
        binding.folderAnimationsRow.setOnClickListener(null)

        binding.folderAnimationsLabel.visibility = if (hasPurchased) View.GONE else View.VISIBLE
        binding.switchFolderAnimations.visibility =
            if (hasPurchased) View.VISIBLE else View.GONE

        if (hasPurchased) {
            // Bind the switch state and listener to the settings object
            binding.switchFolderAnimations.apply {
                isEnabled = true
                isChecked = prefs.folderAnimationsEnabled
                text = context.getString(R.string.folder_animations)
                setOnCheckedChangeListener { _, isChecked ->
                    onFolderAnimationsToggled(isChecked)
                }
            }
        } else {
            binding.switchFolderAnimations.apply {
                isEnabled = false
                isChecked = false
                text = context.getString(R.string.folder_animations)
            }

            // Without Pro the disabled switch ignores taps, so the whole row carries the click
            // that leads to the upgrade screen.
            binding.folderAnimationsRow.setOnClickListener {
                onFolderAnimationsLocked(appsViewModel, context)
            }
        }

    }

    private fun onFolderAnimationsToggled(isChecked: Boolean) {
        prefs.folderAnimationsEnabled = isChecked
    }

    private fun onFolderAnimationsLocked(
        appsViewModel: SettingsStylesThemesViewModel,
        context: Context,
    ) {
        // NEW_TASK is set because the passed context need not be an Activity, although here it
        // always is.
        appsViewModel.folderAnimationsProUpgradeTapped()
        val intent =
            Intent(context, ProSignUpActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow act the same as the system back action.
        onBackPressed()
        return true
    }

    override fun applyTheme(theme: Theme) {
        SwitchBinder.apply(
            theme,
            binding.showShortcutIconSwitch,
            binding.switchFolderAnimations
        )
        // Only AppCompatTextViews that are direct children of a LinearLayoutCompat directly under
        // the root layout are recoloured; text views nested any deeper keep their colour.
        binding.settingsStylesThemesLayout.children.forEach { child ->
            if (child is LinearLayoutCompat) {
                child.children.forEach { textView ->
                    if (textView is AppCompatTextView) {
                        textView.setTextColor(theme.textColor)
                    }
                }
            }
        }
        binding.settingsStylesThemesLayout.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paddings are applied before the view is attached, and the bottom inset is included for
        // this screen.
        binding.root.applyOrientationPaddings(useBottomPadding = true)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        binding.backgroundAndThemesItem.setOnClickListener { onThemesClicked(it) }
        binding.iconStylesAndPacksItem.setOnClickListener { onIconPacksClicked(it) }
        binding.helpButton.setOnClickListener { onInfoClicked(it) }

        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, so state keeps binding in
            // the background and stops only on destroy; each emission replaces the preview click
            // listeners with ones that capture the new uiModel.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                fontViewModel.getViewState().collect { uiModel ->
                    bindUiModel(binding, uiModel)
                }
            }
        }

    }

    private var fontDialog: AlertDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps an open chooser from outliving the activity's window.
        fontDialog?.dismiss()
        fontDialog = null
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so returning from the upgrade screen after a purchase rebinds
        // the row at once.
        val hasPurchased = billingManager.hasPurchasedPro()

        binding.switchFolderAnimations.visibility =
            if (hasPurchased) View.VISIBLE else View.GONE

        binding.tvProFolderAnimations.visibility =
            if (!hasPurchased) View.VISIBLE else View.GONE

        bindFolderAnimations(binding, hasPurchased, activity, appsViewModel)
    }

    private fun onThemesClicked(v: View) {
        val intent = Intent(this, SettingsThemesList::class.java)
        startActivityForResult(intent, 0)
    }

    private fun onIconPacksClicked(v: View) {
        val intent = Intent(this, SettingsIconPacksActivity::class.java)
        startActivity(intent)
    }

    private fun onInfoClicked(v: View) {
        showInfoDialog()
    }

    /**
     * Built as a property initializer so each launcher is registered before the activity reaches
     * STARTED, as the result API requires; there is one launcher per Screen value, so getValue in
     * applyFontChoice always finds an entry.
     */
    private val fontLaunchers: Map<Screen, ActivityResultLauncher<String>> =
        Screen.values().associateWith { screen ->
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) {
                    applyFont(screen, uri)
                }
            }
        }

    /**
     * setCustomFont is suspending and reports whether the import worked; only then is the imported
     * customFont chosen for the screen and shown directly in its preview, without waiting for the
     * next state emission. Screens other than the three shown get the selection but no preview
     * update.
     */
    private fun applyFont(screen: Screen, uri: Uri) {
        lifecycleScope.launch {
            if (fontViewModel.setCustomFont(uri)) {
                val def = fontViewModel.customFont
                fontViewModel.setSelectedFont(screen, def)
                val name = def.name.resolveText(activity)
                when (screen) {
                    Screen.HOME -> {
                        binding.homescreenFontPreview.text = name
                        FontPreviewStyler.apply(binding.homescreenFontPreview, def)
                    }
                    Screen.NOTIFICATIONS -> {
                        binding.notificationsFontPreview.text = name
                        FontPreviewStyler.apply(binding.notificationsFontPreview, def)
                    }
                    Screen.APPS -> {
                        binding.appListFontPreview.text = name
                        FontPreviewStyler.apply(binding.appListFontPreview, def)
                    }
                    else -> {}
                }
                // The chooser is closed only on success.
                fontDialog?.dismiss()
            } else {
                showToastRes(R.string.failed_import_font, Toast.LENGTH_SHORT)
            }
        }
    }

    // Returns true when the font chooser dialog should be dismissed.
    private fun applyFontChoice(
        screen: Screen,
        selectedFont: Font,
        newFont: Font,
        proEnabled: Boolean,
        hasSetCustomFont: Boolean,
    ): Boolean {
        // Example: a custom font is tapped while another font is selected and a custom font is
        // already saved, so isNewCustom and useSavedCustomFont are true and with Pro the saved
        // font is applied and the dialog closes. Tapping the custom font when it is already
        // selected makes useSavedCustomFont false, so the picker opens and the dialog stays up
        // until applyFont succeeds.
        val isCustomSelection = newFont is Font.CustomFont
        var dismiss = true
        if (isCustomSelection) {
            val isNewCustom = newFont != selectedFont
            val useSavedCustomFont = isNewCustom && hasSetCustomFont
            dismiss = useSavedCustomFont
            when {
                // Without Pro the upgrade screen opens instead, and the dialog still closes if
                // useSavedCustomFont was true.
                !proEnabled -> {
                    fontViewModel.customFontProUpgradeTapped(screen)
                    startActivity(
                        Intent(this, ProSignUpActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }

                !useSavedCustomFont -> launchFontPicker(fontLaunchers.getValue(screen))
                else -> fontViewModel.setSelectedFont(screen, newFont)
            }
        } else {
            fontViewModel.setSelectedFont(screen, newFont)
        }
        return dismiss
    }

    /**
     * Called for each state emission, so previews and switch always mirror the latest uiModel.
     */
    private fun bindUiModel(binding: ActivitySettingsStylesThemesBinding, uiModel: SettingsStylesThemesViewModel.UiModel) {
        SwitchBinder.bind(binding.showShortcutIconSwitch, uiModel.stylesThemesSettings.shortcutIconEnabled, onChanged = fontViewModel::setShortcutIconEnabled)
        bindFontPreview(binding.homescreenFontPreview, Screen.HOME, uiModel, uiModel.selectedFont)
        bindFontPreview(binding.appListFontPreview, Screen.APPS, uiModel, uiModel.selectedAppListFont)
        bindFontPreview(binding.notificationsFontPreview, Screen.NOTIFICATIONS, uiModel, uiModel.selectedNotificationsFont)
    }

    private fun bindFontPreview(textView: TextView, screen: Screen, uiModel: SettingsStylesThemesViewModel.UiModel, selectedFont: Font) {
        val name = selectedFont.name.resolveText(textView.context)
        textView.text = name
        FontPreviewStyler.apply(textView, selectedFont)
        (textView.parent as LinearLayout).setOnClickListener {
            showFontChooser(
                screen,
                uiModel.fonts,
                selectedFont,
                uiModel.proEnabled,
                uiModel.hasSetCustomFont,
            )
        }
    }

    private fun showInfoDialog() {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.info_about_changing_icon_style)
            .setMessage(R.string.dialog_icon_style_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()

        // The message view exists only after show(), and the movement method makes links in the
        // message clickable.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun launchFontPicker(selectFontLauncher: ActivityResultLauncher<String>) {
        try {
            // The wildcard MIME type lets the user pick any file; an ActivityNotFoundException
            // means no app can handle the content request, which is reported with a toast.
            selectFontLauncher.launch("*/*")
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            showToastRes(R.string.no_file_manager_installed, Toast.LENGTH_SHORT)
        }
    }

    private fun showFontChooser(
        screen: Screen,
        fonts: List<Font>,
        selectedFont: Font,
        proEnabled: Boolean,
        hasSetCustomFont: Boolean,
    ) {
        val adapter = FontListAdapter(
            context = activity,
            fonts,
            selectedFont,
            hasSetCustomFont,
            proEnabled
        )
        // The earlier dialog is dismissed before its reference is replaced, so at most one chooser
        // stays open and tracked.
        fontDialog?.dismiss()
        fontDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.choose_font)
            .setSingleChoiceItems(adapter, fonts.indexOf(selectedFont)) { dialog, which ->
                val newFont = fonts[which]
                // The dialog is closed only when applyFontChoice says so; otherwise it stays open
                // while the picker or upgrade screen runs.
                if (applyFontChoice(screen, selectedFont, newFont, proEnabled, hasSetCustomFont)) {
                    dialog.dismiss()
                }
            }
            .show()
    }

}
