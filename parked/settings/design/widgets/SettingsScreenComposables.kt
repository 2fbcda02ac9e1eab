/*
 * Holds fixed composable lambdas for the settings screen as properties of one object, so each is
 * built once and reused wherever it is referenced. Three draw nothing, and the others draw a
 * described icon, a text label, a button that shows that label, and a full-width header strip.
 */
package settings.design.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.theme.AppTheme

/**
 * Composable lambdas used by the settings screen.
 */
internal object SettingsScreenComposables {
  val lambda1: @Composable () -> Unit = {}

  val lambda2: @Composable () -> Unit = {}

  val lambda3: @Composable () -> Unit = {}

  val lambda4: @Composable () -> Unit = {
    Icon(
      imageVector = G.a_2.a(F.a_2.a),
      contentDescription = "Localized description",
    )
  }

  val lambda5: @Composable RowScope.() -> Unit = {
    Text(text = "Action!")
  }

  /**
   * The click handler is a no-op, and lambda5 supplies the button's row content.
   */
  val lambda6: @Composable () -> Unit = {
    Button(
      onClick = {},
      content = lambda5,
    )
  }

  val lambda7: @Composable () -> Unit = {
    Text(
      text = "Above Column Content",
      modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .background(AppTheme.colors.background),
    )
  }
}
