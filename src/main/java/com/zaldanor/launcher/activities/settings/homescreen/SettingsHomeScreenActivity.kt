/*
 * Settings screen for home screen layout that shows view-model state in toggle groups, switches
 * and Pro-gated rows, and sends user edits back to the view model. onCreate wires the toggle
 * groups' change flows to view-model updates, then collects viewState and runs bindUiModel on each
 * emission. bindUiModel resets the controls and reattaches the row click listeners each time, so
 * every listener sees the latest Pro status. Icon size is the exception: it is read from and
 * written to prefs.homeScreenIconResize directly, not through the view model.
 */
package com.zaldanor.launcher.activities.settings.homescreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garberia.launcher.settings.widgets.SettingsWidgetsActivity
import com.garberia.launcher.values.Alignment
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.ProSignUpActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldanor.launcher.databinding.ActivitySettingsHomeScreenBinding as SettingsHomeScreenBinding
import app.design.theme.AppTheme
import overlays.showComposeDialog
import app.folder.FolderAppScalingDialog
import app.folder.IconSizeDialog
import app.util3.applySystemBarsPadding
import com.zaldanor.launcher.activities.settings.BaseSettingsActivity
import com.zaldanor.launcher.activities.settings.homescreen.extensions.checkedChanges
import com.zaldanor.launcher.activities.settings.homescreen.extensions.itemChecked
import app.util.startActivityOfClass as launchActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.Theme
import app.remote.ThemeManager
import widgets.SwitchBinder

class SettingsHomeScreenActivity : BaseSettingsActivity() {

    override fun inject() =
        (generatedComponent() as SettingsHomeScreenActivity_GeneratedInjector).injectSettingsHomeScreenActivity(this)

    /**
     * Shared with the click listeners and dialogs, which hand user choices back to the view model.
     */
    private val viewModel: SettingsHomeScreenViewModel by viewModels()

    /**
     * Thread-safety is off because the binding is only touched on the main thread; inflation
     * happens on first access, which is setContentView in onCreate.
     */
    private val binding: SettingsHomeScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsHomeScreenBinding.inflate(layoutInflater)
    }

    /**
     * Runs on every viewState emission, so each step must be safe to repeat with the same or a
     * changed model.
     */
    private fun bindUiModel(binding: SettingsHomeScreenBinding, uiModel: UiModel) {
        when (uiModel.homeScreenSettings.horizontalAlignment) {
            Alignment.LEFT -> binding.horizontalAlignmentToggleGroup.check(R.id.horizontal_align_left_button)
            Alignment.CENTER -> binding.horizontalAlignmentToggleGroup.check(R.id.horizontal_align_center_button)
            Alignment.RIGHT -> binding.horizontalAlignmentToggleGroup.check(R.id.horizontal_align_right_button)
        }

        // Selection-required is dropped so both buttons can be cleared and then re-checked from
        // state, and restored afterwards so the user cannot leave both unchecked; e.g. icons on
        // and text off leaves only the first button checked.
        binding.displaySettingGroup.apply {
            isSelectionRequired = false
            uncheck(R.id.show_first_display_setting_button)
            uncheck(R.id.show_second_display_setting_button)
            if (uiModel.homeScreenSettings.homescreenAppIconsEnabled) {
                check(R.id.show_first_display_setting_button)
            }
            if (uiModel.homeScreenSettings.homescreenAppTextEnabled) {
                check(R.id.show_second_display_setting_button)
            }
            isSelectionRequired = true
        }

        // The icon size row is shown only when icons and text are both enabled; icons on with text
        // off hides it.
        updateIconSizeContainer(binding, uiModel.homeScreenSettings.homescreenAppIconsEnabled && uiModel.homeScreenSettings.homescreenAppTextEnabled)

        SwitchBinder.bind(binding.autoRotateScreenToggle, uiModel.homeScreenSettings.autoRotateScreen, viewModel::updateRotateScreen)
        SwitchBinder.bind(binding.showHomeScreenAnimationToggle, uiModel.homeScreenSettings.showHomeScreenAnimation, viewModel::updateShowHomeScreenAnimation)
        SwitchBinder.bind(binding.fillScreenToggle, uiModel.homeScreenSettings.appsFillScreenWidth, viewModel::updateAppsFillScreenWidth)

        binding.legacyFolderAppLayoutToggle.isVisible = uiModel.isPro

        binding.iconSizeProLabel.isVisible = !uiModel.isPro

        binding.iconSizeImage.setImageResource(
            if (uiModel.isPro) R.drawable.ic_resize_24 else R.drawable.ic_resize_unlocked_24
        )

        // Shown as a truncated percentage, e.g. a stored 1.155 becomes 115%.
        binding.iconSizeValue.text = "${(prefs.homeScreenIconResize * 100).toInt()}%"

        SwitchBinder.bind(binding.legacyFolderAppLayoutToggle, uiModel.homeScreenSettings.legacyHomescreenFolderAppLayoutEnabled, viewModel::updateLegacyHomescreenFolderAppLayout)

        applyTheme(ThemeManager.activeTheme)

        binding.settingPaidPremiumPro.isVisible = !uiModel.isPro
        binding.verticalSettingPaidPremiumPro.isVisible = !uiModel.isPro
        binding.folderAppScalingPaidPremiumPro.isVisible = !uiModel.isPro
        // Listeners are replaced on each bind, so the closure's isPro is current; non-Pro taps
        // report to the view model and then open the sign-up screen in a new task.
        binding.appNumberFontSizeRow.setOnClickListener {
            if (uiModel.isPro) {
                launchActivity(SettingsHomeAppNumberFontSizeActivity::class)
            } else {
                viewModel.onHomescreenTextSizeSettingTapped()
                launchActivity(ProSignUpActivity::class, Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        binding.resetRow.setOnClickListener { showResetDialog() }
        binding.verticalSpacingRow.setOnClickListener {
            if (uiModel.isPro) {
                launchActivity(SettingsHomeVerticalSpacingActivity::class)
            } else {
                viewModel.onVerticalSpacingProClicked()
                launchActivity(ProSignUpActivity::class, Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        binding.folderAppScalingRow.setOnClickListener {
            if (uiModel.isPro) {
                showFolderAppScalingDialog(uiModel.homeScreenSettings.folderAppScalingFactor)
            } else {
                viewModel.onFolderAppScalingProClicked()
                launchActivity(ProSignUpActivity::class, Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        // Pro users open the resize dialog from the icon image only, so the container is made
        // inert.
        if (uiModel.isPro) {
            binding.iconSizeContainer.isClickable = false
            binding.iconSizeContainer.isFocusable = false
            binding.iconSizeContainer.setOnClickListener(null)
            binding.iconSizeImage.isClickable = true
            binding.iconSizeImage.isFocusable = true
            binding.iconSizeImage.setOnClickListener { showIconResizeDialog() }
        } else {
            // For non-Pro users the whole container opens sign-up; the image is made non-clickable
            // so taps on it fall through to the container.
            binding.iconSizeContainer.isClickable = true
            binding.iconSizeContainer.isFocusable = true
            binding.iconSizeContainer.setOnClickListener {
                viewModel.onIconSizeProClicked()
                launchActivity(ProSignUpActivity::class, Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            binding.iconSizeImage.isClickable = false
            binding.iconSizeImage.isFocusable = false
            binding.iconSizeImage.setOnClickListener(null)
        }

        // The visibility check keeps repeated emissions from reopening the modal while it is
        // already showing.
        if (uiModel.showFirstView && binding.pushDownModal.visibility != View.VISIBLE) {
            showPushdownCta(binding)
        }
    }

    private fun updateIconSizeContainer(
        binding: SettingsHomeScreenBinding,
        shouldShow: Boolean
    ) {
        // The first child of the alignment container is the transition root; if it is not a
        // ViewGroup the method returns without changing the row's visibility at all.
        val containerParent = binding.horizontalAlignmentContainer.getChildAt(0) as? ViewGroup ?: return
        val isVisible = binding.iconSizeContainer.isVisible
        // Skipping when the state already matches avoids starting a transition on every bind.
        if (isVisible == shouldShow) return
        // Animate the layout change of the icon size row
        TransitionManager.beginDelayedTransition(
            containerParent,
            AutoTransition().setDuration(150)
        )
        binding.iconSizeContainer.isVisible = shouldShow
    }

    /**
     * The scale is the value captured when the row was tapped; each change goes to the view model
     * immediately.
     */
    private fun showFolderAppScalingDialog(initialScale: Float) {
        binding.root.showComposeDialog { onDismiss ->
            AppTheme {
                FolderAppScalingDialog(
                    scale = initialScale,
                    onChange = { viewModel.updateFolderAppScale(it) },
                    onDismiss = onDismiss
                )
            }
        }
    }

    /**
     * Every change is written to prefs at once, but the percentage label is refreshed only on
     * dismiss, because prefs changes do not come through viewState.
     */
    private fun showIconResizeDialog() {
        binding.root.showComposeDialog { onDismiss ->
            AppTheme {
                IconSizeDialog(
                    iconSize = prefs.homeScreenIconResize,
                    onChange = { prefs.homeScreenIconResize = it },
                    onDismiss = {
                        binding.iconSizeValue.text = "${(prefs.homeScreenIconResize * 100).toInt()}%"
                        onDismiss()
                    }
                )
            }
        }
    }

    /**
     * The blocker view is made visible before the modal and hidden again only from onDone,
     * together with recording the acknowledgement.
     */
    private fun showPushdownCta(binding: SettingsHomeScreenBinding) {

        val title = getString(R.string.pushdown_cta_title)
        val body = getString(R.string.pushdown_cta_body)
        val dismissButtonText = getString(R.string.dismiss)

        binding.pushdownCTABlocker.visibility = View.VISIBLE

        binding.pushDownModal.show(
            title = title,
            subTitle = body,
            doneLabel = dismissButtonText,
            animated = true,
            onDone = {
                viewModel.onboardingAcknowledged()
                binding.pushdownCTABlocker.visibility = View.GONE
            }
        )
    }

    /**
     * Only the positive button resets; the null cancel listener just closes the dialog.
     */
    private fun showResetDialog() {
        val dialog = MaterialAlertDialogBuilder(this)
            .setMessage(getString(R.string.reset_home_screen_question))
            .setNegativeButton(getString(R.string.cancel), null)
            .setPositiveButton(getString(R.string.reset)) { _, _ ->
                viewModel.resetHomeScreen()
            }
            .create()

        // The message view exists only once the dialog is shown, so line spacing is adjusted here,
        // at 1.25 times the normal spacing.
        dialog.setOnShowListener {
            dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(0f, 1.25f)
        }

        dialog.show()
    }

    /**
     * Used both by the toolbar up arrow and by the custom back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Restyles the four switches; bindUiModel calls this with ThemeManager.activeTheme on every
     * emission.
     */
    override fun applyTheme(theme: Theme) {
        SwitchBinder.apply(
            theme,
            binding.autoRotateScreenToggle,
            binding.showHomeScreenAnimationToggle,
            binding.fillScreenToggle,
            binding.legacyFolderAppLayoutToggle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This first access to binding triggers the lazy inflation.
        setContentView(binding.root)

        binding.root.applySystemBarsPadding()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.backButton.setOnClickListener { onSupportNavigateUp() }
        binding.widgetsButton.setOnClickListener { launchActivity(SettingsWidgetsActivity::class) }

        // Maps the checked button id to an alignment, falling back to LEFT for any other id; the
        // collection is cancelled with lifecycleScope.
        binding.horizontalAlignmentToggleGroup.itemChecked()
            .map { id ->
                when (id) {
                    R.id.horizontal_align_center_button -> Alignment.CENTER
                    R.id.horizontal_align_left_button -> Alignment.LEFT
                    R.id.horizontal_align_right_button -> Alignment.RIGHT
                    else -> Alignment.LEFT
                }
            }
            .onEach { viewModel.updateHorizontalAlignment(it) }
            .launchIn(lifecycleScope)

        // Each emission pairs a button id with its new checked state; ids other than the two
        // display buttons are ignored.
        binding.displaySettingGroup.checkedChanges()
            .onEach { (checkedId, isChecked) ->
                when (checkedId) {
                    R.id.show_first_display_setting_button -> viewModel.updateFirstDisplaySetting(isChecked)
                    R.id.show_second_display_setting_button -> viewModel.updateSecondDisplaySetting(isChecked)
                    else -> {}
                }
            }
            .launchIn(lifecycleScope)

        lifecycleScope.launch {
            // With CREATED, collection continues while the activity is stopped and ends when it is
            // destroyed, so bindUiModel can run in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.viewState.collect { uiModel ->
                    bindUiModel(binding, uiModel)
                }
            }
        }
    }
}
