/*
 * Renders the privacy settings page: a header, a tappable policy link and two switches for
 * analytics and crash reporting. The screen keeps no state of its own. Switch positions come from
 * the Boolean parameters and every change goes out through the toggle callbacks, so the caller
 * must pass the new value back in for a switch to move. The link is built as an annotated string
 * whose annotation spans the whole link text, and a tap on it calls onPrivacyClick.
 */
package settings.privacy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.design.theme.AppTheme
import com.zaldanor.launcher.R.string as StringRes
import settings.design.widgets.SettingsScreen
import settings.design.widgets.settingsItemText
import settings.design.widgets.SwitchSettingsItem

@Composable
fun PrivacyPolicyScreen(
    analyticsEnabled: Boolean,
    onAnalyticsToggle: (Boolean) -> Unit,
    crashReportingEnabled: Boolean,
    onCrashReportingToggle: (Boolean) -> Unit,
    onPrivacyClick: () -> Unit,
    onBack: () -> Unit,
) {
    SettingsScreen(
        title = stringResource(StringRes.privacy_policy_title),
        onBack = onBack,
    ) {
        settingsItemText(
            text = stringResource(StringRes.privacy_header),
        )
        val linkText = stringResource(StringRes.privacy_policy_link)
        // The style and the annotation both cover the range from 0 up to linkText.length, with the
        // end exclusive. For example, a 14-character link is tappable at offsets 0 through 13.
        val privacyText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = AppTheme.colors.link,
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append(linkText)
            }
            // This tag must match the tag queried in onClick; the annotation value
            // "privacy_policy" is never read.
            addStringAnnotation(
                tag = "PRIVACY_LINK",
                annotation = "privacy_policy",
                start = 0,
                end = linkText.length,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp, bottom = 16.dp),
        ) {
            ClickableText(
                text = privacyText,
                onClick = { offset ->
                    // Only react to taps that land on the link annotation.
                    if (privacyText.getStringAnnotations("PRIVACY_LINK", offset, offset).firstOrNull() != null) {
                        onPrivacyClick()
                    }
                },
            )
        }
        SwitchSettingsItem(
            text = stringResource(StringRes.analytics_setting),
            checked = analyticsEnabled,
            onCheckedChange = { onAnalyticsToggle(it) },
            enabled = true,
        )
        SwitchSettingsItem(
            text = stringResource(StringRes.crash_reporting_setting),
            checked = crashReportingEnabled,
            onCheckedChange = { onCrashReportingToggle(it) },
            enabled = true,
        )
    }
}
