package settings.design.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.design.theme.AppTheme

/**
 * A type of settings screen item widget that may be expanded and collapsed.
 *
 * This item acts a collapsing section where the main [header] content of the widget is always
 * visible and there's a collapsed [content] that may be expanded and collapsed.
 *
 * @param expanded State defining whether this item is expanded or not.
 * @param showTopDivider Whether to show a top divider for this item.
 * @param showBottomDivider Whether to show a bottom divider for this item.
 * @param animated Whether expanding and collapsing should use an animation.
 * @param header Content widget that is always visible.
 * @param content Content shown while this item is expanded.
 */
@Composable
internal fun ExpandableSettingsSection(
  expanded: Boolean,
  showTopDivider: Boolean = false,
  showBottomDivider: Boolean = true,
  animated: Boolean = true,
  header: (@Composable () -> Unit)? = null,
  content: @Composable ColumnScope.() -> Unit,
) {
  Column {
    // Dividers are drawn at 30% alpha of textPrimary, so they follow the theme's text colour in
    // light and dark modes.
    if (showTopDivider) {
      Divider(
        modifier = Modifier.alpha(0.3f),
        thickness = 1.dp,
        color = AppTheme.colors.textPrimary,
      )
    }

    // A null header renders nothing, leaving only the dividers and the expandable content.
    header?.invoke()

    nestedSettingsItemLayout {
      // With animation, AnimatedVisibility keeps the content composed while it animates out;
      // without it, collapsing removes the content at once.
      if (animated) {
        AnimatedVisibility(
          visible = expanded,
        ) {
          Column {
            content()
          }
        }
      } else {
        if (expanded) {
          Column {
            content()
          }
        }
      }
    }

    if (showBottomDivider) {
      Divider(
        modifier = Modifier.alpha(0.3f),
        thickness = 1.dp,
        color = AppTheme.colors.textPrimary,
      )
    }
  }
}

/**
 * Not referenced by any code in this file.
 */
private val spacing = 20.dp
