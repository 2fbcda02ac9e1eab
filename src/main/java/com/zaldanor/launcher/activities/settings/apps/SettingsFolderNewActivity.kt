/*
 * Collects a new folder name and checks that it is not blank and matches no stored item's name,
 * then passes the name, the optional app id and the checkbox state on to
 * SettingsFolderAddToActivity. onCreate reads its extras, or saved state if there are none, and
 * pre-checks the checkbox when the screen was opened from the home screen. Until the hint's Done
 * has been pressed once, a modal is shown first, and paddings and the keyboard wait for that Done;
 * after that they are applied straight away. Any OK result from the next screen closes this one,
 * and an OK result for request 10002 is also passed back to the caller.
 */
package com.zaldanor.launcher.activities.settings.apps

import ui.KeyboardHelper
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.zaldanor.launcher.R
import model.Theme
import app.remote.ThemeManager
import app.storage.readItems
import app.ui.binding.SetupScreenBinding
import app.util3.applyOrientationPaddings

class SettingsFolderNewActivity : SettingsFolderNewBaseActivity() {

    /**
     * Built on first use; LazyThreadSafetyMode.NONE skips locking, which relies on the binding
     * being reached from a single thread.
     */
    private val binding: SetupScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        SetupScreenBinding.inflate(layoutInflater)
    }

    /**
     * Null means no app was given, and it is passed on unchanged to the add-to screen.
     */
    private var appInfoId: Int? = null
    /**
     * When true, the checkbox starts out checked in onCreate.
     */
    private var fromHomeScreen = false

    private fun onSubmitClicked(view: View) {
        // Whitespace counts as blank, so a name of only spaces is rejected here.
        if (binding.folderInput.text.isBlank()) {
            Toast.makeText(this, R.string.onFolderNameRequired, Toast.LENGTH_SHORT).show()
            return
        }

        // Compares with the name of every stored item using exact, case-sensitive equality, so
        // "Games" does not match "games".
        val currentFolders = prefs.readItems()
        for (folder in currentFolders) {
            if (folder.name == binding.folderInput.text.toString()) {
                Toast.makeText(this, R.string.onFolderNameAlreadyExists, Toast.LENGTH_SHORT).show()
                return
            }
        }

        // This screen stays open while the next one runs, and it closes through onActivityResult.
        SettingsFolderAddToActivity.start(
            this,
            binding.folderInput.text.toString(),
            appInfoId,
            binding.checkBox.isChecked
        )
    }

    override fun applyTheme(theme: Theme) {
        styleToolbar(theme, binding.settingsFoldersToolbar)
        bindGuidelines(theme, binding.guidelineTop, binding.guidelineBottom)
        ThemeManager.applyBackgroundColor(binding.root, theme, false)
        binding.subtitleView.setTextColor(theme.textColor)
        binding.folderInput.setTextColor(theme.textColor)
        binding.folderInput.setHintTextColor(theme.textColor)
        binding.folderInput.backgroundTintList = ColorStateList.valueOf(theme.textColor)
        // The title works as the submit button, so its colours are inverted: the background colour
        // at full alpha becomes the text on a solid text-colour fill.
        binding.titleView.setTextColor(ThemeManager.withFullAlpha(theme.backgroundColor))
        binding.titleView.setBackgroundColor(theme.textColor)
        binding.checkBox.setTextColor(theme.textColor)
        binding.checkBox.buttonTintList = ColorStateList.valueOf(theme.textColor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 10002 also sets OK for the caller; an OK result for any other request
        // closes the screen without setting a result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10002) setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Extras take priority over saved state; with neither, appInfoId is null and
        // fromHomeScreen is false.
        with(intent.extras ?: savedInstanceState) {
            // An absent or null id reads back as -1, which stands for no app.
            appInfoId = this?.getInt("EXTRA_APPINFO_ID", -1)?.takeIf { it != -1 }
            fromHomeScreen = this?.getBoolean("EXTRA_FROM_HOME_SCREEN", false) ?: false
        }
        binding.checkBox.isChecked = fromHomeScreen
        // Once Done sets pushdownFolders to true, later visits skip the hint and go straight to
        // the else branch.
        if (!prefs.pushdownFolders) {
            binding.divider.visibility = View.VISIBLE
            binding.modal.show(
                title = getString(R.string.onHintTitle),
                subTitle = getString(R.string.onHintDescription),
                doneLabel = getString(R.string.onCreate),
                animated = false,
                onDone = {
                    binding.root.applyOrientationPaddings(useBottomPadding = true)
                    binding.divider.visibility = View.GONE
                    prefs.pushdownFolders = true
                    KeyboardHelper.showKeyboard(binding.folderInput)
                }
            )
        } else {
            binding.root.applyOrientationPaddings(useBottomPadding = true)
            KeyboardHelper.showKeyboard(binding.folderInput)
        }
        // Tapping the title runs the name checks and, if they pass, opens the next screen.
        binding.titleView.setOnClickListener(::onSubmitClicked)
    }

    companion object {
        /**
         * Uses request 10001; a null appId is stored as a null extra, which getInt reads back as
         * -1, so onCreate turns it into null.
         */
        fun launch(activity: Activity, appId: Int?, fromHomeScreen: Boolean) {
            activity.startActivityForResult(
                Intent(activity, SettingsFolderNewActivity::class.java)
                    .putExtras(
                        bundleOf(
                            "EXTRA_APPINFO_ID" to appId,
                            "EXTRA_FROM_HOME_SCREEN" to fromHomeScreen
                        )
                    ),
                10001)
        }
    }
}
