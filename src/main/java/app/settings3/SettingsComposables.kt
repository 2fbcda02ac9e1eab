/*
 * Shares composable content for settings screens; the text button label reads its text from string
 * resources and its colour from the app theme.
 */
package app.settings3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.design.theme.AppTheme

internal object SettingsComposables {
  // Label content of the settings text button.
  val textButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.settings_text_button),
      color = AppTheme.colors.buttonText,
    )
  }
}
