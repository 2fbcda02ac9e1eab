/*
 * Compose building blocks for settings rows: settingsItem wraps any content in a padded box, while
 * settingsItemText draws a title, an optional subtitle and trailing content through
 * settingsRowLayout. Both read their paddings from defaultPaddingProvider, which
 * nestedSettingsItemLayout overrides for everything composed inside it. A non-null height replaces
 * both the top and bottom padding, and enabled=false dims the item to half opacity. Optional 1 dp
 * dividers at 30% opacity can be drawn above and below, outside that padding and dimming.
 */
package settings.design.widgets

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.theme.AppTheme

/**
 * Evaluated on the first read of ItemHeight, which then returns the same 32 dp every time.
 */
private val heightLazy = lazy { 32.dp }

private val largePadding = 24.dp
private val smallPadding = 8.dp
private val tinyPadding = 4.dp

// Paddings used by the settings items below; ItemHeight above and below unless a layout is provided.
val defaultPaddingProvider = staticCompositionLocalOf {
    SettingsItemLayout()
}

// Provides indented, tighter paddings to the settings items inside the content.
@SuppressLint("ComposableNaming")
@Composable
fun nestedSettingsItemLayout(content: @Composable () -> Unit) {
    // Nesting replaces the outer layout instead of adding to it, so a second level keeps a 24 dp
    // start indent rather than 48 dp.
    CompositionLocalProvider(defaultPaddingProvider provides SettingsItemLayout(
        itemTopPadding = smallPadding,
        itemBottomPadding = smallPadding,
        rowBottomPadding = tinyPadding,
        startPadding = largePadding,
    ), content = content)
}

@SuppressLint("ComposableNaming")
@Composable
fun settingsItem(
    height: Dp? = null,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    if (showTopDivider) {
        Divider(
            modifier = Modifier.alpha(0.3f),
            thickness = 1.dp,
            color = AppTheme.colors.divider,
        )
    }

    // Read from the nearest nestedSettingsItemLayout; outside one ItemHeight goes above and below.
    val layout = defaultPaddingProvider.current
    // height is used as padding on each side, not as total height: height = 16.dp puts 16 dp above
    // and 16 dp below the content.
    val topPadding = height ?: layout.itemTopPadding
    val bottomPadding = height ?: layout.itemBottomPadding
    val alpha = if (enabled) 1f else 0.5f
    // Start padding comes before alpha, so the indent lies outside the dimmed area; the dividers
    // sit outside this Box and are neither indented nor dimmed.
    Box(
        modifier = Modifier
            .padding(start = layout.startPadding)
            .padding(top = topPadding, bottom = bottomPadding)
            .fillMaxWidth()
            .alpha(alpha),
        content = content
    )

    if (showBottomDivider) {
        Divider(
            modifier = Modifier.alpha(0.3f),
            thickness = 1.dp,
            color = AppTheme.colors.divider,

            )
    }
}

/**
 * Shares settingsItem's divider, padding and dimming rules, but the top and bottom padding go to
 * the text column inside the row, so trailing content is centred against the padded text.
 * clickEnabled follows enabled unless it is given, so a disabled item also ignores clicks by
 * default.
 */
@SuppressLint("ComposableNaming")
@Composable
fun settingsItemText(
    text: String,
    subtitle: String = "",
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    enabled: Boolean = true,
    clickEnabled: Boolean = enabled,
    onClick: () -> Unit = {},
    height: Dp? = null,
    content: @Composable BoxScope.() -> Unit = {}
) {
    if (showTopDivider) {
        Divider(
            modifier = Modifier.alpha(0.3f),
            thickness = 1.dp,
            color = AppTheme.colors.divider,
        )
    }

    val layout = defaultPaddingProvider.current
    val topPadding = height ?: layout.itemTopPadding
    val bottomPadding = height ?: layout.itemBottomPadding
    val alpha = if (enabled) 1f else 0.5f
    // This chain begins the row's modifier, so the start indent stays outside the clickable area.
    val modifier = Modifier
        .padding(start = layout.startPadding)
        .alpha(alpha)

    settingsRowLayout(
        text = text,
        subtitle = subtitle,
        modifier = modifier,
        topPadding = topPadding,
        bottomPadding = bottomPadding,
        rowBottomPadding = layout.rowBottomPadding,
        clickEnabled = clickEnabled,
        onClick = onClick,
        content = content
    )


    if (showBottomDivider) {
        Divider(
            modifier = Modifier.alpha(0.3f),
            thickness = 1.dp,
            color = AppTheme.colors.divider,
        )
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun settingsRowLayout(
    text: String,
    subtitle: String = "",
    modifier: Modifier = Modifier,
    topPadding: Dp,
    bottomPadding: Dp,
    rowBottomPadding: Dp = 0.dp,
    clickEnabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {}
) {
    // clickable comes before the bottom padding, so the rowBottomPadding gap still responds to
    // clicks; with clickEnabled false, the row does not react to clicks.
    Row(
        modifier = modifier.fillMaxWidth()
            .clickable(
                enabled = clickEnabled,
                onClick = onClick
            )
            .padding(bottom = rowBottomPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left after the trailing Box is measured, so
        // long text wraps instead of pushing that content out.
        Column(
            modifier = Modifier.weight(1f)
                .wrapContentWidth()
                .padding(top = topPadding, bottom = bottomPadding)
        ) {
            SettingsTextItemText(text)

            // A blank subtitle adds no second line.
            if (subtitle.isNotBlank()) {
                SettingsTextDescriptionItemText(subtitle)
            }
        }
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            this.content()
        }
    }
}

/**
 * A getter, so each read goes through the lazy value.
 */
val ItemHeight get() = heightLazy.value
