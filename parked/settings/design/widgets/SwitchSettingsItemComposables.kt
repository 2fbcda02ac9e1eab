/*
 * Holds one shared composable lambda for the switch settings item: an icon with no content
 * description, sized to SwitchDefaults.IconSize and tinted with the theme's primary text colour.
 */
package settings.design.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.theme.AppTheme

/**
 * Composable lambdas used by the switch settings item.
 */
internal object SwitchSettingsItemComposables {
  val lambda1: @Composable () -> Unit = {
    Icon(
      imageVector = H.b_2.a(F.b_2.a_2.a),
      contentDescription = null,
      modifier = Modifier.size(SwitchDefaults.IconSize),
      tint = AppTheme.colors.textPrimary,
    )
  }
}
