/*
 * Shows the launcher's home-screen settings as a Compose screen and sends every user choice either
 * to a Hilt view model or to the navigation handler. The UI state is collected from the view model
 * and drives both an optional dialog and the list of setting rows. The rows are stateless
 * composables that get plain values and callbacks. Pro-only entries are gated in two ways: click
 * targets are swapped for the upgrade destination by proGated, and the rows show a Pro label or
 * lock icon. Items that are plain toggles or setters go straight to view-model methods.
 */
package com.garberia.launcher.settings.homescreen

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.alerts.AlertDialogWithMessage
import app.alerts.ProTextLabel
import app.design.theme.AppTheme
import app.folder.FolderAppScalingDialog
import app.folder.IconSizeDialog
import app.icons.R as IconsR
import navigation.NavigationHandler
import app.resources.R
import com.garberia.launcher.values.Alignment as HorizontalAlignment
import app.settings.SettingsDestination
import javax.inject.Inject
import settings.design.widgets.ExpandableSettingsSection
import settings.design.widgets.SettingsTextDescriptionItemText as SettingsItemSubtitle
import settings.design.widgets.SettingsTextItemText as SettingsItemTitle
import settings.design.widgets.SwitchSettingsItem as SettingsItemToggle
import settings.design.widgets.defaultPaddingProvider
import settings.design.widgets.settingsItem
import settings.design.widgets.settingsItemText
import settings.design.widgets.SettingsScreen

class SettingsHomeScreenActivity : HomeScreenSettingsBase() {
    /**
     * Read only inside click lambdas, so it must be injected before the user taps any navigation
     * row.
     */
    @Inject
    lateinit var navigator: NavigationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // hiltViewModel() resolves the view model for this activity, so the same instance
                // survives recomposition.
                SettingsHomeScreenContent(hiltViewModel())
            }
        }
    }

    /**
     * Stateful entry point: it reads the view model's state, shows any pending dialog and binds
     * each row callback to a view-model method or a navigation call.
     */
    @Composable
    internal fun SettingsHomeScreenContent(viewModel: HomeScreenSettingsViewModel) {
        // Collection runs only while the lifecycle is at least STARTED, and every new state
        // triggers recomposition of everything below.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // At most one dialog is shown per composition. A null or unlisted event falls to else and
        // shows nothing, so a dialog closes only once dismissDialog changes dialogEvent.
        when (uiState.dialogEvent) {
            HomeScreenAction.ProFeatureLocked.INSTANCE -> AlertDialogWithMessage(
                onDismiss = viewModel::dismissDialog,
                onConfirm = { navigator.navigate(SettingsDestination.ProUpgradeDestination(false)); viewModel.dismissDialog() },
                title = stringResource(R.string.pro_dialog_title),
                message = stringResource(R.string.pro_dialog_message),
                confirmButtonLabel = stringResource(R.string.pro_dialog_confirm),
            )
            // Gets the current resize value and writes the chosen one back through setIconResize.
            HomeScreenAction.IconResize.INSTANCE -> IconSizeDialog(
                uiState.homeScreenIconResize,
                viewModel::setIconResize,
                viewModel::dismissDialog,
            )
            // Edits the folder scaling factor held inside homeScreenSettings, not a top-level
            // state field.
            HomeScreenAction.FolderAppScaling.INSTANCE -> FolderAppScalingDialog(
                uiState.homeScreenSettings.folderAppScalingFactor,
                viewModel::setFolderAppScalingFactor,
                viewModel::dismissDialog,
            )
            else -> Unit
        }

        // Each lambda captures this composition's uiState, so proGated checks the Pro status that
        // was current when the screen was last composed.
        SettingsHomeScreenScreen(
            uiState = uiState,
            onAlignmentChange = viewModel::setAlignment,
            onShowAppIconsChange = viewModel::setAppIconsEnabled,
            onShowAppNamesChange = viewModel::setAppTextEnabled,
            onHomeScreenAppsClick = { navigator.navigate(SettingsDestination.ChooseHomeScreenAppsDestination) },
            onIconPackClick = { navigator.navigate(proGated(uiState.isPro, SettingsDestination.IconStyleDestination)) },
            onFontClick = { navigator.navigate(proGated(uiState.isPro, SettingsDestination.StylesAndThemesDestination)) },
            onWallpaperClick = { startActivity(Intent.createChooser(Intent(Intent.ACTION_SET_WALLPAPER), null)) },
            onGesturesClick = { navigator.navigate(proGated(uiState.isPro, SettingsDestination.GesturesDestination)) },
            onIconSizeClick = viewModel::onIconSizeRatioTapped,
            onShowStatusBarChange = viewModel::onShowStatusBarChange,
            onShowClockChange = viewModel::onShowClockChange,
            onShowDateChange = viewModel::onShowDateChange,
            onShowWeatherChange = viewModel::onShowWeatherChange,
            onMoreSettingsClick = { navigator.navigate(SettingsDestination.WidgetsDestination) },
            onBack = { finish() },
        )
    }

    /**
     * Stateless layout that only reads uiState and forwards events. The order of the calls in the
     * SettingsScreen body is the top-to-bottom order of the rows.
     */
    @Composable
    private fun SettingsHomeScreenScreen(
        uiState: UiModel,
        onAlignmentChange: (HorizontalAlignment) -> Unit,
        onShowAppIconsChange: (Boolean) -> Unit,
        onShowAppNamesChange: (Boolean) -> Unit,
        onHomeScreenAppsClick: () -> Unit,
        onIconPackClick: () -> Unit,
        onFontClick: () -> Unit,
        onWallpaperClick: () -> Unit,
        onGesturesClick: () -> Unit,
        onIconSizeClick: () -> Unit,
        onShowStatusBarChange: (Boolean) -> Unit,
        onShowClockChange: (Boolean) -> Unit,
        onShowDateChange: (Boolean) -> Unit,
        onShowWeatherChange: (Boolean) -> Unit,
        onMoreSettingsClick: () -> Unit,
        onBack: () -> Unit,
    ) {
        val homeScreenSettings = uiState.homeScreenSettings
        SettingsScreen(
            title = stringResource(R.string.home_screen),
            onBack = onBack,
        ) {
            HorizontalAlignmentSettingsItem(
                homeScreenSettings.horizontalAlignment,
                onAlignmentChange,
            )
            DisplaySettingsItem(
                homeScreenSettings.homescreenAppIconsEnabled,
                homeScreenSettings.homescreenAppTextEnabled,
                uiState.homeScreenIconResize,
                uiState.isPro,
                onShowAppIconsChange,
                onShowAppNamesChange,
                onIconSizeClick,
            )
            settingsItemText(
                text = stringResource(R.string.home_screen_apps),
                onClick = onHomeScreenAppsClick,
            )
            ProGatedSettingsItem(stringResource(R.string.icon_pack), uiState.isPro, onIconPackClick)
            ProGatedSettingsItem(stringResource(R.string.custom_font), uiState.isPro, onFontClick)
            ProGatedSettingsItem(stringResource(R.string.gestures), uiState.isPro, onGesturesClick)
            settingsItemText(
                text = stringResource(R.string.wallpaper),
                onClick = onWallpaperClick,
            )
            // The toggle is expressed as "shown", the inverse of shouldHideStatusBars. For
            // example, shouldHideStatusBars = true gives checked = false and the status_bar_hidden
            // label.
            SettingsItemToggle(
                text = stringResource(
                    if (!homeScreenSettings.shouldHideStatusBars) R.string.status_bar_shown else R.string.status_bar_hidden
                ),
                checked = !homeScreenSettings.shouldHideStatusBars,
                onCheckedChange = onShowStatusBarChange,
                enabled = true,
            )
            SettingsItemToggle(
                text = stringResource(R.string.show_clock),
                checked = homeScreenSettings.timeWidgetSettings.isVisible,
                onCheckedChange = onShowClockChange,
                enabled = true,
            )
            SettingsItemToggle(
                text = stringResource(R.string.show_date),
                checked = homeScreenSettings.dateWidgetSettings.isVisible,
                onCheckedChange = onShowDateChange,
                enabled = true,
            )
            // Non-Pro users get no weather row at all, while the other Pro entries stay visible
            // with a label.
            if (uiState.isPro) {
                SettingsItemToggle(
                    text = stringResource(R.string.show_weather),
                    checked = homeScreenSettings.weatherWidgetSettings.isVisible,
                    onCheckedChange = onShowWeatherChange,
                    enabled = true,
                )
            }
            settingsItemText(
                text = stringResource(R.string.more_settings),
                onClick = onMoreSettingsClick,
            )
        }
    }

    /**
     * Row with a title and the three-button alignment selector.
     */
    @Composable
    private fun HorizontalAlignmentSettingsItem(
        alignment: HorizontalAlignment,
        onAlignmentChange: (HorizontalAlignment) -> Unit,
    ) {
        settingsItem(height = 16.dp) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all leftover width, so the button group keeps its
                // natural width at the end of the row.
                Box(modifier = Modifier.weight(1f)) {
                    SettingsItemTitle(stringResource(R.string.horizontal_alignment))
                }
                HorizontalAlignmentButtonGroup(alignment, onAlignmentChange)
            }
        }
    }

    /**
     * Segmented control of three 48 dp buttons separated by dividers, drawn inside one shared
     * outline.
     */
    @Composable
    private fun HorizontalAlignmentButtonGroup(
        alignment: HorizontalAlignment,
        onAlignmentChange: (HorizontalAlignment) -> Unit,
    ) {
        val shape = MaterialTheme.shapes.small
        // Clipping and the border use the same shape so the outer corners of the group match its
        // outline.
        Row(
            modifier = Modifier
                .clip(shape)
                .border(1.dp, disabledSegmentBorderColor(), shape),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the outer buttons round their outer corners. The centre button keeps the
            // default RectangleShape, so its selection border is square.
            GroupedIconOptionButton(
                isSelected = alignment == HorizontalAlignment.LEFT,
                icon = painterResource(IconsR.drawable.ic_align_left),
                contentDescription = stringResource(R.string.align_left),
                shape = RoundedCornerShape(topStart = 2.dp, bottomStart = 2.dp),
                onClick = { onAlignmentChange(HorizontalAlignment.LEFT) },
            )
            AlignmentGroupDivider()
            GroupedIconOptionButton(
                isSelected = alignment == HorizontalAlignment.CENTER,
                icon = painterResource(IconsR.drawable.ic_align_center),
                contentDescription = stringResource(R.string.align_center),
                onClick = { onAlignmentChange(HorizontalAlignment.CENTER) },
            )
            AlignmentGroupDivider()
            GroupedIconOptionButton(
                isSelected = alignment == HorizontalAlignment.RIGHT,
                icon = painterResource(IconsR.drawable.ic_align_right),
                contentDescription = stringResource(R.string.align_right),
                shape = RoundedCornerShape(topEnd = 2.dp, bottomEnd = 2.dp),
                onClick = { onAlignmentChange(HorizontalAlignment.RIGHT) },
            )
        }
    }

    /**
     * Square 48 dp icon button whose selected state changes the icon tint and can add an inner
     * border.
     */
    @Composable
    private fun GroupedIconOptionButton(
        isSelected: Boolean,
        icon: Painter,
        contentDescription: String,
        shape: Shape = RectangleShape,
        showBorder: Boolean = true,
        onClick: () -> Unit,
    ) {
        // Selected icons use the link colour and unselected ones use the dimmed outline colour.
        val tint = if (isSelected) {
            AppTheme.colors.link
        } else {
            disabledSegmentBorderColor()
        }
        val borderColor = if (isSelected) AppTheme.colors.link else Color.Transparent
        Box(
            modifier = Modifier
                .size(48.dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // Drawn before the icon so the icon sits on top. The 1 dp padding keeps the 2 dp
            // border inside the group's 1 dp outline.
            if (isSelected && showBorder) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(1.dp)
                        .border(2.dp, borderColor, shape)
                )
            }
            Icon(painter = icon, contentDescription = contentDescription, tint = tint)
        }
    }

    /**
     * Thin vertical separator between grouped buttons.
     */
    @Composable
    private fun AlignmentGroupDivider(
        color: Color = disabledSegmentBorderColor(),
        isInsideSelection: Boolean = false,
    ) {
        // Inside a selection it is 4 dp shorter, which leaves 2 dp at each end because the parent
        // Row centres it vertically, so it stops at the highlight's border.
        VerticalDivider(
            modifier = Modifier.height(if (isInsideSelection) 44.dp else 48.dp),
            color = color,
        )
    }

    /**
     * Text colour at 30% alpha, shared by group outlines, unselected tints and dividers.
     */
    @Composable
    private fun disabledSegmentBorderColor(): Color =
        AppTheme.colors.textPrimary.copy(alpha = 0.3f)

    /**
     * Header with the icon and name toggles. An expandable child row for icon size is shown only
     * while both are on.
     */
    @Composable
    private fun DisplaySettingsItem(
        showAppIcons: Boolean,
        showAppNames: Boolean,
        iconSize: Float,
        isPro: Boolean,
        onShowAppIconsChange: (Boolean) -> Unit,
        onShowAppNamesChange: (Boolean) -> Unit,
        onIconSizeClick: () -> Unit,
    ) {
        // Expanded only when icons and names are both enabled, so turning either off hides the
        // icon-size row.
        ExpandableSettingsSection(
            expanded = showAppIcons && showAppNames,
            header = {
                settingsItem(height = 12.dp) {
                    DisplayButtonGroup(showAppIcons, showAppNames, onShowAppIconsChange, onShowAppNamesChange)
                }
            },
        ) {
            IconSizeChildRow(iconSize, isPro, onIconSizeClick)
        }
    }

    /**
     * Two toggle buttons whose combined selection outline is drawn by DisplaySelectedHighlight
     * instead of by each button.
     */
    @Composable
    private fun DisplayButtonGroup(
        showAppIcons: Boolean,
        showAppNames: Boolean,
        onShowAppIconsChange: (Boolean) -> Unit,
        onShowAppNamesChange: (Boolean) -> Unit,
    ) {
        val shape = MaterialTheme.shapes.small
        Box(
            modifier = Modifier
                .clip(shape)
                .border(1.dp, disabledSegmentBorderColor(), shape)
        ) {
            // The highlight is composed first in the Box, so it lies under the Row of buttons.
            DisplaySelectedHighlight(showAppIcons, showAppNames)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // showBorder = false turns off the per-button border so one highlight can span
                // both buttons when both are selected.
                GroupedIconOptionButton(
                    isSelected = showAppIcons,
                    icon = painterResource(IconsR.drawable.ic_display_icons),
                    contentDescription = stringResource(R.string.display_icons),
                    showBorder = false,
                    onClick = { onShowAppIconsChange(!showAppIcons) },
                )
                // When both are selected the divider takes the highlight colour and is shortened
                // to sit inside the shared border.
                AlignmentGroupDivider(
                    color = if (showAppIcons && showAppNames) {
                        AppTheme.colors.link
                    } else {
                        disabledSegmentBorderColor()
                    },
                    isInsideSelection = showAppIcons && showAppNames,
                )
                GroupedIconOptionButton(
                    isSelected = showAppNames,
                    icon = painterResource(IconsR.drawable.ic_display_names),
                    contentDescription = stringResource(R.string.display_names),
                    showBorder = false,
                    onClick = { onShowAppNamesChange(!showAppNames) },
                )
            }
        }
    }

    // Outline behind the selected display buttons; nothing is drawn when neither is selected.
    @Composable
    private fun DisplaySelectedHighlight(showAppIcons: Boolean, showAppNames: Boolean) {
        // The else branch returns from the composable early, so no Box is emitted when neither
        // button is selected.
        val shape = when {
            showAppIcons && showAppNames -> RoundedCornerShape(2.dp)
            showAppIcons -> RoundedCornerShape(topStart = 2.dp, bottomStart = 2.dp)
            showAppNames -> RoundedCornerShape(topEnd = 2.dp, bottomEnd = 2.dp)
            else -> return
        }
        // 97 dp covers 48 dp + the 1 dp default divider thickness + 48 dp. The names-only case
        // shifts by 49 dp to skip the icons button and its divider.
        val widthModifier = when {
            showAppIcons && showAppNames -> Modifier.width(97.dp)
            showAppIcons -> Modifier.width(48.dp)
            else -> Modifier.offset(x = 49.dp).width(48.dp)
        }
        Box(
            modifier = widthModifier
                .height(48.dp)
                .padding(1.dp)
                .border(2.dp, AppTheme.colors.link, shape)
        )
    }

    /**
     * Child row that shows the icon size as a percentage with an edit or lock icon.
     */
    @Composable
    private fun IconSizeChildRow(iconSize: Float, isPro: Boolean, onClick: () -> Unit) {
        // Multiplies by 100 and truncates toward zero, so 0.755 shows as 75 and 1.0 as 100.
        val percent = (100 * iconSize).toInt()
        // Reads the shared start padding from the composition local so this row lines up with the
        // other settings items.
        val itemPadding = defaultPaddingProvider.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = itemPadding.startPadding)
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.icon_size),
                    style = TextStyle(
                        fontSize = AppTheme.typography.bodyLarge.fontSize * 0.88f,
                        textAlign = TextAlign.Start,
                    ),
                )
                SettingsItemSubtitle("$percent%")
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // For non-Pro users this adds a Pro label and switches the icon to a lock. The
                // same onClick runs either way, so the view model decides what a tap does.
                if (!isPro) {
                    ProTextLabel()
                }
                Icon(
                    imageVector = if (isPro) Icons.Filled.Edit else Icons.Filled.Lock,
                    contentDescription = stringResource(R.string.icon_size),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(25.dp)
                        .clickable(onClick = onClick),
                    tint = AppTheme.colors.link,
                )
            }
        }
    }

    /** Non-Pro users are sent to the upgrade screen instead of [destination]. */
    private fun proGated(isPro: Boolean, destination: SettingsDestination) =
        if (isPro) destination else SettingsDestination.ProUpgradeDestination(false)

    /**
     * Text row for a Pro entry. The click always calls onClick, and callers gate the target with
     * proGated, while the label only marks the row.
     */
    @Composable
    private fun ProGatedSettingsItem(title: String, isPro: Boolean, onClick: () -> Unit) {
        settingsItemText(
            text = title,
            onClick = onClick,
        ) {
            if (!isPro) {
                ProLabel()
            }
        }
    }

    /**
     * BoxScope receiver makes align available, so the label is pinned to the end of the item's
     * trailing content box with 16 dp end padding.
     */
    @Composable
    private fun BoxScope.ProLabel() {
        ProTextLabel(
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
        )
    }
}
