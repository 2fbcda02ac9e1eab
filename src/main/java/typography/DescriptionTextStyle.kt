package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.design.theme.AppTheme

/** Text under a setting's title: body-medium size in the secondary text colour. */
@Composable
fun descriptionTextStyle(): TextStyle = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.textSecondary)
