/*
 * Draws one settings row with a title and, under it, the current font's name rendered in that font
 * as a preview. Tapping anywhere on the row calls onClick.
 */
package settings.design.widgets

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.design.theme.AppTheme
import app.render.support.FontCache
import app.settings.FontSource
import app.settings.FontWeight
import app.util.resolveText

@Composable
fun showFontSettingItem(
    text: String,
    font: FontSource,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    // Fetched from FontCache at normal weight, with false passed as the last argument, then
    // wrapped in a FontFamily for the preview text.
    val typeface: Typeface = FontCache.getTypeface(context, font, FontWeight.NORMAL, false)

    // enabled only sets the opacity, which is 0.5 when false. The clickable below is attached
    // either way, so taps still reach onClick.
    val alpha = if (enabled) 1f else 0.5f

    // The start inset stacks startPadding from the provider with the 10.dp horizontal padding, so
    // a startPadding of 8.dp gives 18.dp. Because clickable comes before both paddings, the tap
    // and ripple area spans the full row width.
    val rowPadding = defaultPaddingProvider.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha)
            .clickable(onClick = onClick)
            .padding(start = rowPadding.startPadding)
            .padding(horizontal = 10.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the text column take the row's remaining width.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(vertical = 16.dp),
        ) {
            // Title
            Text(text = text,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Show the font name with the applied typeface for preview

            Text(text = font.name.resolveText(context),
                style = MaterialTheme.typography.bodyMedium,
                fontFamily = FontFamily(typeface),
                color = AppTheme.colors.textSecondary,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp))
        }
    }
}
