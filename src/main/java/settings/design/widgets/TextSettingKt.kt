/*
 * Provides the two text pieces of a settings row. The title is sized from the theme's bodyLarge,
 * and the description is built from descriptionTextStyle. Both are start-aligned and wrap their
 * content.
 */
package settings.design.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.theme.AppTheme
import typography.descriptionTextStyle

@Composable
internal fun SettingsTextItemText(
    text: String,
) = Text(
    text,
    modifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight(Alignment.CenterVertically),
    style = TextStyle(
        fontSize = AppTheme.typography.bodyLarge.fontSize,
        textAlign = TextAlign.Start,
    ),
)

/**
 * The copy keeps the rest of the shared description style and only forces start alignment. The 8
 * dp top padding separates the description from the title above it.
 */
@Composable
internal fun SettingsTextDescriptionItemText(
    text: String
) = Text(
    text,
    modifier = Modifier
        .wrapContentWidth()
        .padding(top = 8.dp),
    style = descriptionTextStyle().copy(textAlign = TextAlign.Start),
)
