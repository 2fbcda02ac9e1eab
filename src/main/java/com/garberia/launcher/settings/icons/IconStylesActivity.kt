/*
 * Shows the icon-style settings screen in Compose and applies icon packs, whether picked from the
 * list or named by an APPLY_ICONS intent. A package name from such an intent is put into
 * pendingPackName by onCreate or onNewIntent. An effect keyed on that flow then passes the name to
 * the view model and clears it. Content reads the view model's state and shows a loading dialog
 * while a load is pending; otherwise it hands settings, packs and the resolved selection to
 * ContentScaffold, whose switches, radio groups and buttons call back into the view model. A
 * separate collector turns the view model's apply results into toasts and may close the screen.
 */
package com.garberia.launcher.settings.icons

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings.IconSettings
import app.settings.IconStyle
import com.garberia.launcher.settings.icons.IconStylesViewModel.UiEvent
import app.alerts.LoadingDialog
import com.garberia.launcher.common.widgets.LabeledRadioButton
import designsystem.R
import app.customitems.IconPackApp
import app.design.theme.AppTheme
import icons.rememberGrayscaleColorFilter
import icons.rememberIconPackPainter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.util.showToastRes
import settings.design.widgets.SettingsScreen
import settings.design.widgets.SwitchSettingsItem
import settings.design.widgets.settingsItem

class IconStylesActivity : IconStylesSettingsBase() {

    /**
     * The viewModels() delegate keeps one instance per activity across configuration changes, so
     * the pending flag and pack list survive a rotation.
     */
    private val viewModel: IconStylesViewModel by viewModels()

    /**
     * Package name of an icon pack requested through an APPLY_ICONS intent.
     * It is applied once by the composition and then cleared.
     */
    private val pendingPackName = MutableStateFlow<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent so the first composition already sees any requested pack;
        // any launch whose action is not APPLY_ICONS leaves this null.
        pendingPackName.value = extractPackName(intent)
        setContent {
            AppTheme {
                val pendingPack by pendingPackName.collectAsStateWithLifecycle()
                // Keyed on Unit, this collector starts once with the composition and keeps
                // listening for the view model's effects until the composition is disposed.
                LaunchedEffect(Unit) {
                    viewModel.effects.collect { event ->
                        when (event) {
                            is UiEvent.ShowIconPackApplySuccess -> {
                                // Every success shows the same applied text whatever the event
                                // holds, and only the finish flag changes what happens next.
                                showToastRes(R.string.icon_pack_applied, Toast.LENGTH_SHORT)
                                // The activity closes only when the event asks for it; otherwise
                                // the user stays on the settings screen after the toast.
                                if (event.shouldExit) finish()
                            }

                            UiEvent.ShowIconPackApplyFailed -> showToastRes(R.string.icon_pack_not_applied)
                        }
                    }
                }
                // Each new non-null name restarts this effect. Setting the flow back to null
                // restarts it once more, and that run returns at once. For example, an intent
                // naming pack X runs the tracking and loading calls for X and then clears the
                // flow, so later recompositions do not apply X again.
                LaunchedEffect(pendingPack) {
                    val packName = pendingPack ?: return@LaunchedEffect
                    viewModel.trackIconPackApply(packName)
                    viewModel.loadExternalIconPack(packName)
                    pendingPackName.value = null
                }
                Content(viewModel)
            }
        }
    }

    /**
     * Updates the pending pack when an APPLY_ICONS intent reaches a running instance.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents with any other action are ignored, so the activity intent and any pending name
        // stay unchanged; setIntent makes later intent reads see this intent.
        if (intent.action == "com.zaldanor.launcher.APPLY_ICONS") {
            setIntent(intent)
            pendingPackName.value = extractPackName(intent)
        }
    }

    private fun extractPackName(intent: Intent?): String? {
        // A null intent gives a null action, which fails this check, so the function returns null.
        if (intent?.action != "com.zaldanor.launcher.APPLY_ICONS") return null
        // Removing the extra means reading the same Intent object again yields null, so one
        // request cannot be applied twice.
        val packageName = intent.getStringExtra("packageName")
        // Clear the extra after reading it.
        if (packageName != null) {
            intent.removeExtra("packageName")
        }
        return packageName
    }

    @Composable
    private fun Content(viewModel: IconStylesViewModel) {
        // This holds only the user's tap in the list; it uses remember rather than
        // rememberSaveable, so it is lost when the activity is recreated.
        var selectedPack by remember { mutableStateOf<IconPackApp?>(null) }
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        // The destructuring order is pending flag, icon settings, then the pack list.
        val (pending, settings, packs) = state
        // The pack is matched by package name, not by object identity, so a refreshed list that
        // holds new IconPackApp instances still resolves the user's choice.
        val selectedCandidate = packs.firstOrNull { it.packageName == selectedPack?.packageName }
        // If the user has not tapped a pack, or the tapped pack is no longer listed, the pack
        // recorded in the state's selectedPackage is shown instead; if neither matches, nothing is
        // selected.
        val selected = selectedCandidate ?: packs.firstOrNull { it.packageName == state.selectedPackage }
        // The time-out effect reads this after its delay, so it sees the latest pending value
        // rather than the one captured when it started.
        val currentPending by rememberUpdatedState(pending)

        // A tap whose package left the list is dropped here. Otherwise it would come back as the
        // selection if a pack with that package name were listed again later.
        LaunchedEffect(selectedPack, selectedCandidate) {
            if (selectedPack != null && selectedCandidate == null) selectedPack = null
        }

        // If loading is still in progress after ten seconds, report the time-out.
        LaunchedEffect(pending) {
            if (pending) {
                delay(10_000)
                if (currentPending) viewModel.onLoadTimedOut()
            }
        }

        // The early return skips the scaffold while loading, but the effects above stay active and
        // the time-out can still fire.
        if (pending) {
            LoadingDialog()
            return
        }

        // Reset is enabled by the state's isPackSelected, not by the local tap. Reset clears the
        // local tap before calling the view model, so the selection falls back to the state's
        // package.
        ContentScaffold(
            settings = settings,
            resetEnabled = state.isPackSelected,
            packs = packs,
            selected = selected,
            onIconsEnabled = viewModel::setIconsEnabled,
            onForceIcons = viewModel::setForceAppIcons,
            onPackSelected = { selectedPack = it },
            onTreatment = viewModel::setIconStyle,
            onCompat = viewModel::setRecursiveSearch,
            onApply = {
                if (selected != null) {
                    // Apply does nothing when no pack resolves, which matches the button being
                    // disabled in that case.
                    viewModel.trackIconPackApply(selected.packageName)
                    viewModel.applyIconPackAsync(selected)
                }
            },
            onReset = {
                selectedPack = null
                viewModel.awaitPackLoadTimeout()
            },
        )
    }

    @Composable
    private fun ContentScaffold(
        settings: IconSettings,
        resetEnabled: Boolean,
        packs: List<IconPackApp>,
        selected: IconPackApp?,
        onIconsEnabled: (Boolean) -> Unit,
        onForceIcons: (Boolean) -> Unit,
        onPackSelected: (IconPackApp) -> Unit,
        onTreatment: (IconStyle) -> Unit,
        onCompat: (Boolean) -> Unit,
        onApply: () -> Unit,
        onReset: () -> Unit,
    ) {
        // The icons-enabled flag gates both sections and the apply button, and every list and
        // radio callback below checks it again.
        val enabled = settings.iconsEnabled
        SettingsScreen(
            title = stringResource(R.string.icon_styles_title),
            onBack = ::finish,
        ) {
            // This switch, like the next one, is always enabled, so icons can be turned back on
            // while the sections below are disabled.
            SwitchSettingsItem(
                text = stringResource(R.string.icons_enabled_title),
                description = stringResource(R.string.icons_enabled_summary),
                checked = enabled,
                onCheckedChange = onIconsEnabled,
                enabled = true,
            )
            SwitchSettingsItem(
                text = stringResource(R.string.force_app_icons_title),
                description = stringResource(R.string.force_app_icons_summary),
                checked = settings.forceAppIcons,
                onCheckedChange = onForceIcons,
                enabled = true,
            )
            settingsItem(showBottomDivider = true, enabled = enabled) {
                Column(modifier = Modifier.wrapContentHeight()) {
                    Text(
                        text = stringResource(R.string.icon_treatment_title),
                        style = AppTheme.typography.titleMedium,
                    )
                    Text(stringResource(R.string.icon_treatment_summary))
                    val currentTreatment = settings.style
                    Column {
                        // The enum's declaration order sets the order of the radio buttons. Each
                        // when on IconStyle here, at the preview and in IconPackList is an
                        // exhaustive expression, so a new style needs a branch in all three before
                        // the file compiles.
                        IconStyle.values().forEach { treatment ->
                            val label = when (treatment) {
                                IconStyle.FULL_COLOR -> stringResource(R.string.icon_treatment_full_color)
                                IconStyle.GRAYSCALE -> stringResource(R.string.icon_treatment_grayscale)
                            }
                            LabeledRadioButton(
                                selected = treatment == currentTreatment,
                                text = label,
                                onClick = { if (enabled) onTreatment(treatment) },
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The preview text and drawable are picked as a pair from the current
                        // style, and the text also serves as the image's content description.
                        val (previewTextId, previewImageId) = when (settings.style) {
                            IconStyle.FULL_COLOR ->
                                R.string.icon_treatment_full_color_preview to R.drawable.icon_treatment_full_color_preview
                            IconStyle.GRAYSCALE ->
                                R.string.icon_treatment_grayscale_preview to R.drawable.icon_treatment_grayscale_preview
                        }
                        val previewText = stringResource(previewTextId)
                        // The padding is applied after size, so it eats into the 48dp box: 48
                        // minus 16 at the end leaves 32dp of width, and 48 minus 8 at top and
                        // bottom leaves 32dp of height for the drawing.
                        Image(
                            painter = painterResource(previewImageId),
                            contentDescription = previewText,
                            modifier = Modifier
                                .size(48.dp)
                                .padding(end = 16.dp)
                                .padding(vertical = 8.dp),
                        )
                        Text(
                            text = previewText,
                            fontStyle = FontStyle.Italic,
                            style = AppTheme.typography.bodySmall,
                        )
                    }
                }
            }
            settingsItem(showBottomDivider = false, enabled = enabled) {
                Column(modifier = Modifier.wrapContentHeight()) {
                    Text(
                        text = stringResource(R.string.icon_packs_title),
                        style = AppTheme.typography.titleMedium,
                    )
                    Text(stringResource(R.string.icon_packs_summary))
                    Text(stringResource(R.string.icon_packs_hint))
                    // The switch itself is always enabled, but its callback reaches onCompat only
                    // while icons are enabled; otherwise the toggle is dropped.
                    SwitchSettingsItem(
                        text = stringResource(R.string.compatibility_mode_title),
                        description = stringResource(R.string.compatibility_mode_summary),
                        checked = settings.recursiveSearch,
                        onCheckedChange = { if (enabled) onCompat(it) },
                        enabled = true,
                    )
                    // With no packs installed, a note is shown in place of the list.
                    if (packs.isEmpty()) {
                        Text(
                            text = stringResource(R.string.no_icon_packs_installed),
                            fontStyle = FontStyle.Italic,
                        )
                    } else {
                        IconPackList(
                            selected = selected,
                            packs = packs,
                            treatment = settings.style,
                            onPackSelected = { if (enabled) onPackSelected(it) },
                        )
                    }
                }
            }
            // Apply needs icons enabled and a resolved pack. That pack may come from the state's
            // selectedPackage even when the user has tapped nothing.
            val applyEnabled = enabled && selected != null
            Button(
                onClick = onApply,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                enabled = applyEnabled,
                shape = MaterialTheme.shapes.small,
            ) {
                Text(text = stringResource(R.string.apply_icon_pack))
            }
            Button(
                onClick = onReset,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                enabled = resetEnabled,
                shape = MaterialTheme.shapes.small,
            ) {
                Text(text = stringResource(R.string.reset_icons))
            }
        }
    }

    @Composable
    private fun IconPackList(
        selected: IconPackApp? = null,
        packs: List<IconPackApp>,
        treatment: IconStyle,
        onPackSelected: (IconPackApp) -> Unit,
    ) {
        // The grayscale filter is remembered regardless of style, but it is applied only when the
        // style is GRAYSCALE; full colour passes null.
        val grayscaleFilter = rememberGrayscaleColorFilter()
        val colorFilter = when (treatment) {
            IconStyle.FULL_COLOR -> null
            IconStyle.GRAYSCALE -> grayscaleFilter
        }
        Column(modifier = Modifier.selectableGroup()) {
            // The selected pack was picked from this same list, so equality holds for the chosen
            // instance even without a custom equals.
            packs.forEach { pack ->
                IconPackRow(
                    selected = pack == selected,
                    pack = pack,
                    colorFilter = colorFilter,
                    onClick = onPackSelected,
                )
            }
        }
    }

    @Composable
    private fun IconPackRow(
        selected: Boolean,
        pack: IconPackApp,
        colorFilter: ColorFilter?,
        onClick: (IconPackApp) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxWidth()
                .selectable(
                    selected = selected,
                    role = Role.RadioButton,
                    onClick = { onClick(pack) },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When the pack has no painter, the placeholder drawable is drawn instead.
            val packIcon = rememberIconPackPainter(pack.packageName)
            // With size 56dp, 16dp end padding and 8dp vertical padding, the drawn icon is 40dp
            // square. Its weight of 0.5 against the label's 2 without fill lets the icon take up
            // to a fifth of the spare width.
            val iconModifier = Modifier
                .size(56.dp)
                .weight(0.5f, fill = false)
                .padding(end = 16.dp)
                .padding(vertical = 8.dp)
            Image(
                painter = packIcon ?: painterResource(R.drawable.icon_pack_placeholder),
                contentDescription = pack.label,
                modifier = iconModifier,
                colorFilter = colorFilter,
            )
            Text(
                text = pack.label,
                modifier = Modifier.weight(2f, fill = false),
                fontSize = 16.sp,
            )
            // The radio has no click handler, so taps go only through the row's selectable
            // modifier. The radio serves only to show the row's state, which avoids handling a
            // click twice.
            RadioButton(
                selected = selected,
                onClick = null,
                modifier = Modifier,
            )
        }
    }
}
