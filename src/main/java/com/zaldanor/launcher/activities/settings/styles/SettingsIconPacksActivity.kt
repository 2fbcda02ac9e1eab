/*
 * Lets the user pick an icon pack and a default icon style, saves both to prefs and applies the
 * pack through the view model. On creation it first applies any package named in the launching
 * intent, then builds the screen. Installed apps observed from AppInfoManager are filtered against
 * the packs the view model reports as supported and become radio buttons, with a label-to-package
 * map kept alongside. Done or back reads both radio groups, stores the style index, then applies
 * the chosen pack behind a loader and finishes on success. Setup also clears every installed app's
 * custom icon fields once.
 */
package com.zaldanor.launcher.activities.settings.styles

import app.remote.ThemeManager
import app.util.applySystemBarStyle
import app.util.showToastText
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.zaldanor.launcher.activities.settings.BaseSettingsActivity
import com.zaldanor.launcher.databinding.ActivityIconPacksBinding
import com.zaldanor.launcher.util.dp
import com.zaldanor.launcher.viewmodel.SettingsIconPacksViewModel
import model.Theme
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.widget.Toast
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.scale
import androidx.core.view.children
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsIconPacksActivity : BaseSettingsActivity(), View.OnClickListener {
    @Inject
    lateinit var appInfoManager: AppInfoManager

    @Inject
    lateinit var dispatchers: CoroutineContextProvider

    /**
     * Inflated on first access; the lazy skips locking, so it relies on being touched from a
     * single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityIconPacksBinding.inflate(layoutInflater) }
    private val viewModel: SettingsIconPacksViewModel by viewModels()

    private val settings get() = prefs

    override fun inject() {
        (generatedComponent() as SettingsIconPacksActivity_GeneratedInjector).injectSettingsIconPacksActivity(this)
    }

    // Keep track of the package names we have already added to the UI.
    private val addedPackages = HashSet<String>()

    // Map of app labels to package names (for convenience)
    private val packageByLabel = HashMap<CharSequence, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.applySystemBarStyle(padding = true)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // Runs before setupViews, so a pack named in the intent starts applying, with the loader
        // text set, before the lists are built.
        applyPackageFromIntent()
        setupViews()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed so that getPackageNameExtra reads this new intent and not the one
        // that first started the activity.
        setIntent(intent)
        applyPackageFromIntent()
    }

    override fun applyTheme(theme: Theme) {
        bindGuidelines(theme, binding.guidelineTop, binding.guidelineBottom)
        ThemeManager.applyBackgroundColor(binding.root, theme, false)

        binding.apply {
            toolbar.setBackgroundColor(theme.backgroundColor)
            toolbar.setTitleTextColor(theme.textColor)
            addIconPack.setTextColor(theme.textColor)
            divider.setBackgroundColor(theme.textColor)
            chooseDefaultIconStyle.setTextColor(theme.textColor)
            divider2.setBackgroundColor(theme.textColor)
            moreIconPacks.setTextColor(theme.textColor)
            done.setBackgroundColor(theme.textColor)
            done.setTextColor(ThemeManager.withFullAlpha(theme.backgroundColor))
            loaderModal.applyTheme()

            // Only radio buttons already in the group are restyled here; buttons added later get
            // their colours in createIconPackRadio.
            binding.iconPackStyles.children.forEach { v ->
                if (v is RadioButton) {
                    v.setTextColor(theme.textColor)
                    v.compoundDrawablePadding = 24.dp
                    v.buttonTintList = ColorStateList.valueOf(ThemeManager.currentTheme.textColor)
                }
            }

            binding.iconPackGroup.children.forEach { v ->
                if (v is RadioButton) {
                    v.setTextColor(theme.textColor)
                    v.compoundDrawablePadding = 24.dp
                    v.buttonTintList = ColorStateList.valueOf(ThemeManager.currentTheme.textColor)
                }
            }
        }
    }

    override fun onBackPressed() {
        saveSelectionAndApply()
    }

    override fun onClick(v: View) {
        saveSelectionAndApply()
    }

    /**
     * Style is stored as the checked radio's child index in string form, so the third child saves
     * "2", which setupViews later maps back. If no pack radio is checked, nothing is applied and
     * the activity stays open.
     */
    private fun saveSelectionAndApply() {
        // First save the style change
        binding.iconPackStyles.children.forEachIndexed { index, view ->
            if (view is RadioButton && view.isChecked) {
                settings.iconPackStyle = index.toString()
            }
        }

        // Then handle the icon pack selection
        binding.iconPackGroup.children.forEachIndexed { index, view ->
            if (view is RadioButton && view.isChecked) {
                // The group's first child is taken as the option for no pack, stored as an empty
                // pack name.
                if (index == 0) {
                    settings.iconPackName = ""
                    finish()
                }

                val label = view.text
                // Keys come from the label shown on each added button; if two packs share a label,
                // the map keeps the package added last, and labels never added give null so
                // nothing is applied.
                val packageName = packageByLabel[label]

                if (packageName != null) {
                    binding.loaderModal.visibility = View.VISIBLE
                    binding.loaderModal.showText("")
                    applyIconPack(packageName)
                }
            }
        }
    }

    private fun applyPackageFromIntent(): Boolean {
        val targetPackage = getPackageNameExtra()
        if (targetPackage != null) {
            applyIconPack(targetPackage)
            return true
        }
        return false
    }

    private fun getPackageNameExtra(): String? {
        // Null when the activity was started without a "packageName" string extra.
        return intent?.getStringExtra("packageName")
    }

    private fun applyIconPack(packageName: String) {
        binding.loaderModal.showText("Applying...")

                // Tied to lifecycleScope, so the work is cancelled if the activity is destroyed.
                // On failure the loader is hidden and the selections stay, so the user can pick
                // again.
                lifecycleScope.launch {
            val icons = appInfoManager.readAll() ?: emptyList()
            // The pack load runs on the injected primaryProvider dispatcher; only its Boolean
            // result returns to this coroutine.
            val success = withContext(dispatchers.primaryProvider) {
                viewModel.loadIconsFromPack(packageName)
            }

            if (success) {
                // Finish the activity with a success message
                showToastText(getString(R.string.icon_pack_apply_success), Toast.LENGTH_SHORT)
                finish()
            } else {
                showToastText(getString(R.string.icon_pack_apply_fail), Toast.LENGTH_SHORT)
                binding.loaderModal.hide()
            }
        }
    }

    /**
     * Build a RadioButton for an icon pack entry.
     * This function assumes that the package icon can be loaded via PackageManager.
     */
    private suspend fun createIconPackRadio(appInfo: AppInfo): RadioButton {
        val wrapper = ContextThemeWrapper(this, R.style.TextAppearance_RadioButton)
        return RadioButton(wrapper).apply {
            // Same label choice as the packageByLabel key in setupViews, so the lookup at save
            // time matches this text.
            text = appInfo.customLabel ?: appInfo.label
            setTextAppearance(R.style.TextAppearance_RadioButton)
            setTextColor(ThemeManager.currentTheme.textColor)
            buttonTintList = ColorStateList.valueOf(ThemeManager.currentTheme.textColor)

            // Load the package icon
            val icon = withContext(dispatchers.primaryProvider) {
                // getApplicationInfo throws NameNotFoundException if the package is gone, and that
                // propagates out of this suspend call to the launching coroutine.
                val pkgInfo: ApplicationInfo = packageManager.getApplicationInfo(appInfo.packageName, 0)
                val packIcon: Drawable = pkgInfo.loadIcon(packageManager)
                // toBitmap renders at the drawable's intrinsic size and scale then forces a
                // square, so at density 3 every icon becomes 144 by 144 pixels whatever its
                // aspect.
                val bitmap = packIcon.toBitmap().scale(48.dp, 48.dp)

                return@withContext BitmapDrawable(this@SettingsIconPacksActivity.resources, bitmap)
            }

            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            compoundDrawablePadding = 24.dp
            // The params type is LinearLayout's, with a 24dp start margin and 8dp top margin per
            // entry.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 24.dp
                topMargin = 8.dp
            }
        }
    }

    private fun observeIconPacks() {
        // Clears the loading flag and sets the preview scale and both offsets to -1F before the
        // app list is touched.
        settings.iconPackLoading = false
        settings.previewScale = -1F
        settings.previewOffsetX = -1F
        settings.previewOffsetY = -1F

        val installed = appInfoManager.read()
        installed.observe(this) { icons ->
            // reset apps installed first, once: applying a pack writes the apps again
            installed.removeObservers(this)
            icons.forEach { app ->
                app.customIcon = null
                app.customLabel = null
                app.customIconBack = null
                app.customIconMask = null
            }

            // The cleared list is written back on primaryProvider via update.
            lifecycleScope.launch(dispatchers.primaryProvider) {
                appInfoManager.update(icons)
            }
        }
    }

    private fun setupViews() {
        binding.apply {
            done.setOnClickListener(this@SettingsIconPacksActivity)

            // The notice is shown until its done action sets pushdownIcons; the blocker view stays
            // visible until then.
            if (!settings.pushdownIcons) {
                val title = getString(R.string.icon_pack_notice_title)
                val description = getString(R.string.icon_pack_notice_description)
                val action = getString(R.string.dialog_ok)

                binding.pushdownCTABlocker.visibility = View.VISIBLE
                binding.pushDownModalIcons.show(
                    title = title,
                    subTitle = description,
                    doneLabel = action,
                    animated = false
                ) {
                    settings.pushdownIcons = true
                    binding.pushdownCTABlocker.visibility = View.GONE
                }
            }

            // Observe the apps and add the installed icon packs
            appInfoManager.read().observe(this@SettingsIconPacksActivity) { icons ->
                // For each installed icon pack, add a radio option.
                // Do our work in a coroutine to allow suspend functions.
                lifecycleScope.launch {
                    // Fetched again on each emission, so packs supported after a later emission
                    // are still picked up.
                    val installedPackages = viewModel.loadSupportedIconPacks()
                    icons.forEach { app ->
                        // Proceed if the package is installed and hasn't been added yet.
                        if (app.packageName in installedPackages && app.packageName !in addedPackages) {
                            addedPackages.add(app.packageName)
                            // The map key must match the text set in createIconPackRadio, which
                            // prefers the custom label, so the lookup at save time finds it.
                            packageByLabel[app.customLabel ?: app.label] = app.packageName

                            val radioButton = createIconPackRadio(app)

                            // Added before checking, because RadioGroup gives a child without an
                            // id a generated one when it is added, and check needs that id.
                            binding.iconPackGroup.addView(radioButton)

                            // Pre-select the radio button if this pack is already applied.
                            if (settings.iconPackName == app.packageName) {
                                binding.iconPackGroup.check(radioButton.id)
                            }
                        }
                    }
                }
            }

            // Restore the saved style selection
            if (settings.iconPackStyle.length == 1) {
                if (settings.iconPackStyle == "1") {
                    // Indexing the group with get throws IndexOutOfBoundsException if it has fewer
                    // children than the stored index needs.
                    iconPackStyles.check(iconPackStyles[1].id)
                } else if (settings.iconPackStyle == "2") {
                    iconPackStyles.check(iconPackStyles[2].id)
                }
            }

            // -1 means no style is checked; the first child is then checked and "0" saved, so a
            // style is always stored once setup ends.
            if (iconPackStyles.checkedRadioButtonId == -1) {
                settings.iconPackStyle = "0"
                iconPackStyles.check(iconPackStyles[0].id)
            }

            // Runs last, after the app-list observer above is registered, and reads the installed
            // apps on its own.
            observeIconPacks()
        }
    }
}
