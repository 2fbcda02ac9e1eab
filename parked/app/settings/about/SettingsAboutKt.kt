/*
 * Builds the settings "About" screen from caller-supplied strings, flags and callbacks, and holds
 * no state of its own beyond one interaction source. SettingsAboutScreen lists the privacy,
 * licenses and version rows, plus a tip jar row when showTipJar is true. The same flag decides
 * which row gets the supporter flag. The version row is a hand-built focusable column. It calls
 * onVersionClick when a confirm key is released or the row is double-tapped.
 */
package app.settings.about

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.design.theme.AppTheme
import app.intents.StringRes
import settings.design.widgets.SettingsItem
import settings.design.widgets.SettingsScreen
import settings.design.widgets.settingsItemText

@Composable
internal fun SettingsAboutScreen(
    versionName: String,
    onBack: () -> Unit,
    onPrivacyClick: () -> Unit,
    showTipJar: Boolean,
    onTipJarClick: () -> Unit,
    onLicensesClick: () -> Unit,
    onVersionClick: () -> Unit,
) {
    SettingsScreen(
        title = stringResource(StringRes.settings_about_title),
        onBack = onBack,
    ) {
        // isSupporter is the inverse of showTipJar, so the privacy row gets the flag only when the
        // tip jar row is hidden.
        settingsItemText(
            title = stringResource(StringRes.settings_privacy),
            isSupporter = !showTipJar,
            isTv = true,
            onClick = onPrivacyClick,
        )
        settingsItemText(
            title = stringResource(StringRes.settings_licenses),
            isSupporter = false,
            isTv = true,
            onClick = onLicensesClick,
        )
        // highlighted follows showTipJar, so the version row and the tip jar row get the supporter
        // flag together.
        SettingsVersionItem(
            title = stringResource(StringRes.settings_version),
            version = versionName,
            highlighted = showTipJar,
            onClick = onVersionClick,
        )
        // The tip jar row is added last, after the version row, and only when the caller enables
        // it.
        if (showTipJar) {
            settingsItemText(
                title = stringResource(StringRes.settings_tip_jar),
                description = stringResource(StringRes.settings_tip_jar_description),
                isSupporter = true,
                onClick = onTipJarClick,
            )
        }
    }
}

@Composable
private fun SettingsVersionItem(
    title: String,
    version: String,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    // The key, focus and tap handling is added by hand on the Column rather than given as an
    // onClick.
    SettingsItem(0.dp, false, isSupporter = highlighted) {
        // Remembered so that the focus interactions from focusable feed the indication on every
        // recomposition; a new source each time would lose the focus highlight.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp)
                // Read title and version as one accessibility node
                .semantics(mergeDescendants = true) {}
                .indication(interactionSource, LocalIndication.current)
                .focusable(interactionSource = interactionSource)
                // Confirm keys (D-pad center, Enter) act as a click when released
                .onKeyEvent { keyEvent ->
                    if (
                        keyEvent.type == KeyEventType.KeyUp &&
                        (
                            keyEvent.key == Key.DirectionCenter ||
                            keyEvent.key == Key.Enter ||
                            keyEvent.key == Key.NumPadEnter
                        )
                    ) {
                        // Only key-up fires, so holding a confirm key triggers a single click on
                        // release.
                        onClick()
                        true
                    } else {
                        // Unhandled keys, such as D-pad arrows, are not consumed, so focus can
                        // still move away from the row.
                        false
                    }
                }
                .pointerInput(Unit) {
                    // Only a double tap calls onClick, and a single tap does nothing, so one touch
                    // on the version row has no effect.
                    detectTapGestures(onDoubleTap = { onClick() })
                },
        ) {
            // Both texts sit inside the merged semantics node, so accessibility services read the
            // title and version together.
            Text(
                text = title,
                style = TextStyle(
                    color = AppTheme.colors.textPrimary,
                ),
            )
            Text(
                text = version,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    color = AppTheme.colors.textSecondary,
                    fontStyle = FontStyle.Italic,
                ),
            )
        }
    }
}
