/*
 * Wraps the Material3 modal bottom sheet in composables that show a sheet with no drag handle, its
 * content placed in a full-width column padded for insets and the keyboard. showModalBottomSheet
 * renders either an inline preview surface in inspection mode or the real sheet, and both paths go
 * through sheetContentLayout. showResponsiveModalBottomSheet caps the width at 480dp and rebuilds
 * the sheet state whenever the screen dimensions change, then delegates to showModalBottomSheet.
 * sheetProperties turns the back-press flag into the sheet's window properties.
 */
package app.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import app.design.preview.PreviewSheetSurface
import app.design.theme.AppTheme

/**
 * Width cap passed only by showResponsiveModalBottomSheet; showModalBottomSheet defaults to
 * BottomSheetDefaults.SheetMaxWidth instead.
 */
private val maxSheetWidth: Dp = 480.dp

/**
 *
 * 顯示底部彈窗 自定義實現
 *
 * @param modifier Modifier
 * @param sheetState SheetState
 * @param sheetMaxWidth Dp
 * @param onDismissRequest Function0<Unit>
 * @param shouldDismissOnBackPress Boolean
 * @param windowInsets WindowInsets
 * @param contentWindowInsets WindowInsets
 * @param shape Shape
 * @param containerColor Color
 * @param tonalElevation Dp
 * @param content ColumnScope.() -> Unit
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showModalBottomSheet(
    modifier: Modifier = Modifier.wrapContentHeight(),
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    ),
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    onDismissRequest: () -> Unit,
    shouldDismissOnBackPress: Boolean,
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    contentWindowInsets: WindowInsets = BottomSheetDefaults.windowInsets,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = AppTheme.colorScheme.surface,
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    content: @Composable ColumnScope.() -> Unit,
) {
    // In inspection mode the content is drawn inline on a preview surface instead of the modal
    // sheet. Only modifier, tonalElevation and contentWindowInsets reach this branch; sheetState,
    // shape, containerColor, sheetMaxWidth and onDismissRequest are not passed here.
    if (LocalInspectionMode.current) {
        PreviewSheetSurface(
            modifier = modifier,
            tonalElevation = tonalElevation,
        ) {
            // Uses the same inner layout as the live branch, so previews show the same padding and
            // alignment as the real sheet.
            sheetContentLayout(
                windowInsets = contentWindowInsets,
                content = content
            )
        }
    } else {
        // dragHandle is null, so the sheet shows no handle. The default windowInsets of zero leave
        // the sheet surface itself unpadded, and system bar spacing comes from contentWindowInsets
        // inside sheetContentLayout.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            sheetMaxWidth = sheetMaxWidth,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            dragHandle = null,
            windowInsets = windowInsets,
            properties = sheetProperties(shouldDismissOnBackPress)
        ) {
            sheetContentLayout(
                windowInsets = contentWindowInsets,
                content = content
            )
        }
    }
}

/**
 * 顯示響應式底部彈窗
 * @param modifier Modifier
 * @param sheetStateProvider SheetState
 * @param onDismissRequest Function0<Unit>
 * @param shouldDismissOnBackPress Boolean
 * @param windowInsets WindowInsets
 * @param contentWindowInsets WindowInsets
 * @param shape Shape
 * @param containerColor Color
 * @param tonalElevation Dp
 * @param content ColumnScope.() -> Unit
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showResponsiveModalBottomSheet(
    modifier: Modifier = Modifier.wrapContentHeight(),
    sheetStateProvider: @Composable () -> SheetState = {
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
    },
    onDismissRequest: () -> Unit,
    shouldDismissOnBackPress: Boolean,
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    contentWindowInsets: WindowInsets = BottomSheetDefaults.windowInsets,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = AppTheme.colorScheme.surface,
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Reading the configuration here makes this composable recompose when the screen size or
    // orientation changes.
    val configuration = LocalConfiguration.current

    // 當螢幕方向或尺寸變化時，強制重新創建並讀取 sheetState
    key(configuration.screenWidthDp, configuration.screenHeightDp) {
        // Because the provider is called inside key, any remember it performs is tied to the
        // current width and height. For example, rotating from 411x891 to 891x411 changes the key,
        // drops the old state and creates a fresh one, which by default skips the partially
        // expanded state.
        val sheetState = sheetStateProvider()
        // Overrides the sheet's max width with maxSheetWidth (480dp). Every other argument is
        // passed through unchanged.
        showModalBottomSheet(
            modifier = modifier,
            sheetState = sheetState,
            sheetMaxWidth = maxSheetWidth,
            onDismissRequest = onDismissRequest,
            shouldDismissOnBackPress = shouldDismissOnBackPress,
            windowInsets = windowInsets,
            contentWindowInsets = contentWindowInsets,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            content = content
        )
    }
}

/**
 * BottomSheet 內容佈局
 * @param windowInsets WindowInsets
 * @param content ColumnScope.() -> Unit
 */
@Composable
private fun sheetContentLayout(
    windowInsets: WindowInsets,
    content: @Composable ColumnScope.() -> Unit,
) {
    // windowInsetsPadding runs before imePadding. Because windowInsetsPadding consumes the insets
    // it applies, imePadding adds only the part of the keyboard height not already covered.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(windowInsets)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

/**
 * ModalBottomSheetProperties
 * @param shouldDismissOnBackPress Boolean
 * @return ModalBottomSheetProperties
 */
@ExperimentalMaterial3Api
private fun sheetProperties(shouldDismissOnBackPress: Boolean): ModalBottomSheetProperties {
    // SecureFlagPolicy.Inherit makes the sheet window follow the secure flag of its parent window.
    // isFocusable true lets the sheet window take focus, for example for key events and text
    // input. The back-press behavior comes straight from the caller.
    return ModalBottomSheetProperties(
        securePolicy = SecureFlagPolicy.Inherit,
        isFocusable = true,
        shouldDismissOnBackPress = shouldDismissOnBackPress,
    )
}
