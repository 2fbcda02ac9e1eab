package app.alerts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.design.theme.AppTheme

/** The small label shown beside an option that needs Pro. */
@Composable
fun ProTextLabel(modifier: Modifier = Modifier) = Text(
    stringResource(R.string.pro_label),
    modifier = modifier,
    style = AppTheme.typography.labelMedium,
    color = AppTheme.colors.accentTertiary,
)
