/*
 * Keeps seven composable lambdas as values on one object, so each is built once and can be passed
 * wherever a matching content slot is expected. They cover an add icon, a highlighted description,
 * empty column, row and plain blocks, a centring wrapper for a text field, and two label texts.
 */
package app.settings.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.theme.descriptionTextStyle
import app.intents.StringRes
import androidx.compose.ui.res.stringResource

object ComposableSingletons {
  /**
   * The add_widget string is the icon's accessibility label here and the visible text in
   * `lambda-7`.
   */
  val `lambda-1`:
      @Composable
      () -> Unit =
      {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(StringRes.add_widget),
        )
      }

  /**
   * The description goes through highlightedText before display, then descriptionTextStyle is
   * applied.
   */
  val `lambda-2`:
      @Composable
      () -> Unit =
      {
        Text(text = highlightedText(stringResource(StringRes.widgets_description)), style = descriptionTextStyle())
      }

  val `lambda-3`:
      @Composable
      ColumnScope.() -> Unit =
      { }

  /**
   * Receives the inner text field as content and centres it in a full-width Box.
   */
  val `lambda-4`:
      @Composable
      (
      @Composable ()
      -> Unit) -> Unit =
      { innerTextField ->
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
          // Without this call the Box would show nothing.
          innerTextField()
        }
      }

  val `lambda-5`:
      @Composable
      () -> Unit =
      { }

  /**
   * The RowScope receiver lets this fit a row-based content slot.
   */
  val `lambda-6`:
      @Composable
      RowScope.() -> Unit =
      {
        Text(
            text = stringResource(StringRes.widgets_action),
        )
      }

  val `lambda-7`:
      @Composable
      () -> Unit =
      {
        Text(
            text = stringResource(StringRes.add_widget),
        )
      }
}
