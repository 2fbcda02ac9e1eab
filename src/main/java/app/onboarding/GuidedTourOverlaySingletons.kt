/*
 * Holds shared composable content for a guided-tour overlay button: a localized "try now" label
 * drawn white, underlined and medium weight.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.R

internal object GuidedTourOverlaySingletons {
    /**
     * Being one stored value, the same lambda is passed wherever it is used; its RowScope receiver
     * lets it fill row-scoped slots such as a Material button's content.
     */
    val buttonContent: @Composable (RowScope.() -> Unit) = @Composable {
            // The explicit size, line height and letter spacing override the matching values from
            // labelLarge.
            Text(
                text = stringResource(R.string.try_now),
                style = MaterialTheme.typography.labelLarge,
                color = Color.White,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.1.em,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline
            )
        }

}
