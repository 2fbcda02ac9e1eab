package app.settings.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.intents.StringRes
import app.settings3.PackageRemovedIconPackObserver
import app.typography.sheetTextStyle

/**
 * Lambda implementations for CommonBottomSheet.
 */
object CommonBottomSheetComposables {

    /**
     * Single-line sheet text.
     */
    val sheetLambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(StringRes.sheetText), style = sheetTextStyle(),
            overflow = TextOverflow.b(), maxLines = 1
        )
    }

    /**
     * Filled material icon.
     */
    val sheetLambda2: @Composable () -> Unit = {
        Icon(
            H.c_2.a(Icons.Filled),
            stringResource(StringRes.sheetIconDescription)
        )
    }

    /**
     * Drawable icon.
     */
    val sheetLambda3: @Composable () -> Unit = {
        Icon(
            painterResource(PackageRemovedIconPackObserver.sheetIcon),
            stringResource(StringRes.sheetText)
        )
    }

    /**
     * Text button label.
     */
    val sheetLambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.sheetButtonLabel), style = sheetTextStyle()
        )
    }
}
