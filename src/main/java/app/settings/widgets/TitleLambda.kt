/*
 * Draws an info icon tinted with the theme's tertiary accent and padded by the medium spacing. The
 * title is used only as its content description.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.theme.AppTheme

@Composable
fun TitleLambda(title: String) {
    Icon(
        imageVector = Icons.Default.Info,
        contentDescription = title,
        modifier = Modifier.padding(Dimens.SpacingMedium),
        tint = AppTheme.colors.accentTertiary
    )
}
