/*
 * Renders a full-height bottom sheet where the user picks which settings pages go into a backup,
 * then confirms. The sheet holds no state of its own: the caller passes the selected and disabled
 * key sets plus per-key descriptions, and every tap only reports a page's enum name through a
 * callback. The caller must update selectedOptionKeys for a checkbox to change and must close the
 * sheet itself after onConfirm. Each SettingsPage is identified by its name throughout, as
 * selection key, disabled key, description key and list item key.
 */
package app.settings.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.alerts.ResponsiveLauncherModalBottomSheet
import app.design.theme.AppTheme
import app.settings.SettingsPage
import settings.design.widgets.SettingsItem

/**
 * options defaults to every SettingsPage entry; a list that repeats an entry would give the
 * LazyColumn duplicate keys, which Compose rejects.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupOptionsBottomSheet(
    onDismiss: () -> Unit,
    selectedOptionKeys: Set<String>,
    disabledOptionKeys: Set<String>,
    disabledOptionDescriptions: Map<String, String>,
    onOptionToggle: (String) -> Unit,
    onToggleAll: () -> Unit,
    onConfirm: () -> Unit,
    options: List<SettingsPage> = SettingsPage.entries
) {
    // skipPartiallyExpanded with fillMaxHeight opens the sheet straight to full height instead of
    // stopping at a half-expanded state.
    ResponsiveLauncherModalBottomSheet(
        modifier = Modifier.fillMaxHeight(),
        onDismissRequest = onDismiss,
        skipPartiallyExpanded = true,
        windowInsets = WindowInsets.navigationBars,
        shape = RectangleShape,
        tonalElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The app bar is built with zero window insets, so only the navigation-bar insets
            // given to the sheet apply.
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.backup_options_title))
                },
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onToggleAll) {
                        // Select-all is delegated to onToggleAll; what it toggles, and whether it
                        // respects disabled keys, is decided by the caller.
                        Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null)
                    }
                    TextButton(
                        onClick = onConfirm,
                        enabled = selectedOptionKeys.isNotEmpty()
                    ) {
                        Text(text = stringResource(R.string.confirm))
                    }
                },
                windowInsets = WindowInsets(0, 0, 0, 0)
            )
            if (options.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(R.string.backup_options_empty))
                }
            } else {
                // weight(1f) lets the list take the height left below the app bar and scroll
                // inside it.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimensions.horizontalPadding),
                    contentPadding = PaddingValues(vertical = 8.dp)
                ) {
                    // With three options, indices 0 and 1 get a divider and index 2, the last,
                    // does not.
                    itemsIndexed(options, key = { _, option -> option.name }) { index, option ->
                        val isSelected = option.name in selectedOptionKeys
                        val isEnabled = option.name !in disabledOptionKeys

                        // A page missing from disabledOptionDescriptions shows an empty
                        // description; the map is read for every page, not only disabled ones.
                        SettingsItem(
                            title = stringResource(option.titleRes()),
                            description = disabledOptionDescriptions[option.name] ?: "",
                            showDivider = index < options.lastIndex,
                            enabled = isEnabled,
                            // Disabled options ignore clicks on the row
                            onClick = {
                                if (isEnabled) {
                                    onOptionToggle(option.name)
                                }
                            }
                        ) {
                            // The checkbox ignores the new checked value and just reports the key,
                            // so its state comes only from selectedOptionKeys; when disabled,
                            // Material3 does not fire onCheckedChange.
                            Checkbox(
                                checked = isSelected,
                                onCheckedChange = { onOptionToggle(option.name) },
                                enabled = isEnabled
                            )
                        }
                    }
                }
            }
        }
    }
}
