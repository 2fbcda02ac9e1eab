/*
 * Shows a modal dialog that lists the given fonts as radio rows and reports a tap on any row
 * through onFontSelected. Each row draws the font's name in that font as a preview. The body is a
 * scrollable Column, and the FontFamily for each FontSource is built once per font and remembered
 * for that row's Text. The row shown as selected is the one equal to selectedFont, and custom
 * fonts get an extra label while enabled is false. The dialog has no confirm or dismiss buttons,
 * so apart from row taps, closing goes through onDismissRequest to onDismiss.
 */
package settings.design.widgets

import app.design.theme.AppTheme
import app.settings.FontSource
import app.util.resolveText
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.alerts.ProTextLabel

@Composable
fun showFontPicker(
    title: String,
    fonts: List<FontSource>,
    selectedFont: FontSource,
    enabled: Boolean,
    onFontSelected: (FontSource) -> Unit,
    onDismiss: () -> Unit,
) {
    // Scroll state for the Column, so a long font list can still be reached within the dialog's
    // height.
    val scrollState = rememberScrollState()
    // Zero on start, top and end, so the title gets only its 16.dp bottom gap above the list.
    val defaultPadding = 0.dp

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {},
        containerColor = AppTheme.colors.surface,
        tonalElevation = 6.dp,
        iconContentColor = AppTheme.colors.onSurface,
        shape = MaterialTheme.shapes.medium,
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
            ) {
                Text(title,
                    modifier = Modifier.padding(start = defaultPadding, top = defaultPadding, end = defaultPadding, bottom = 16.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                fonts.forEach { font ->
                    val isSelected = font == selectedFont
                    // Resolve the font family for the preview text
                    val typeface = remember(font) {
                        when (font) {
                            is FontSource.SystemFont -> FontFamily.Default
                            is FontSource.LocalFont -> FontFamily(Font(font.id))
                            is FontSource.CustomFont -> try {
                                val tf = Typeface.createFromFile(font.path)
                                FontFamily(tf)
                            } catch (e: Exception) {
                                // If loading the file throws, the row still renders, with its
                                // preview in the default family.
                                FontFamily.Default
                            }
                        }
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                if (font is FontSource.CustomFont && !enabled) {
                                    onFontSelected(font)
                                } else {
                                    onFontSelected(font)
                                }
                            }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null, so the radio button takes no taps of its own and the
                        // Row's clickable handles taps on the whole row.
                        RadioButton(
                            selected = isSelected,
                            onClick = null,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Display the font name with its preview typeface
                        Text(
                            text = font.name.resolveText(LocalContext.current),
                            modifier = Modifier.weight(1f),
                            fontFamily = typeface
                        )
                        // Show the Pro label on custom fonts when not enabled
                        if (font is FontSource.CustomFont && !enabled) {
                            ProTextLabel()
                        }
                    }
                }
            }
        },
    )
}
