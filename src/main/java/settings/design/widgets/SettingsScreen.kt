/*
 * Lays out a settings page as a full-size surface holding a column with a fixed header row and a
 * scrollable body column. Callers fill the body with rows through the ColumnScope content.
 */
package settings.design.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.design.theme.AppTheme

/**
 * A settings page: a back button and [title] over the scrolling [content], on the theme's
 * background.
 */
@Composable
fun SettingsScreen(
    title: String,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = Surface(Modifier.fillMaxSize(), color = AppTheme.colors.background) {
    Column {
        // Centres the back button and the title on one vertical line.
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                // No content description is set, so screen readers get no label for the icon
                // itself.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(title, style = AppTheme.typography.titleLarge)
        }
        // Only this inner column scrolls, so the header stays in place; rememberScrollState keeps
        // the scroll offset across recompositions.
        Column(Modifier.verticalScroll(rememberScrollState()), content = content)
    }
}
