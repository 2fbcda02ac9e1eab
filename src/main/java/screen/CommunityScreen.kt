/*
 * Builds the community settings page from two clickable rows inside SettingsScreen; each row turns
 * its click into an outside intent.
 */
package screen

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.util.showToastRes
import com.zaldanor.launcher.R
import intents.createEmailIntent
import intents.openWebsite
import settings.design.widgets.SettingsScreen
import settings.design.widgets.settingsItemText

/**
 * The community page: write to the team by email, or open the beta testers' forum.
 */
@Composable
fun CommunityScreen(onBack: () -> Unit) {
    // Captured during composition so the click lambdas can start activities and show toasts.
    val context = LocalContext.current
    SettingsScreen(title = stringResource(R.string.community_title), onBack = onBack) {
        settingsItemText(
            text = stringResource(R.string.settings_about_intent_contactUs_title),
            subtitle = stringResource(R.string.settings_about_intent_contactUs_summary),
            showBottomDivider = true,
            onClick = {
                val intent = context.createEmailIntent(context.getString(R.string.feedback_email), "")
                if (intent == null || runCatching {
                        // The chooser lets the user pick a mail app. If starting it throws,
                        // runCatching turns that into a failure instead of a crash.
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.intent_contactUs)))
                    }.isFailure
                ) {
                    // One toast covers both cases: no intent was built, or starting the chooser
                    // failed.
                    context.showToastRes(R.string.settings_toast_noEmailApps)
                }
            },
        )
        settingsItemText(
            text = stringResource(R.string.community_beta_forum),
            onClick = { openWebsite(context, "https://community.example/forum/beta-testers") },
        )
    }
}
