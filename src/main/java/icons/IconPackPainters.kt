package icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap

/**
 * A filter that draws in shades of grey.
 */
@Composable
fun rememberGrayscaleColorFilter(): ColorFilter =
    remember { ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) }

/**
 * The launcher icon of the installed app [packageName], or null when it can't be read.
 */
@Composable
fun rememberIconPackPainter(packageName: String): Painter? {
    val packageManager = LocalContext.current.packageManager
    return remember(packageName) {
        runCatching { BitmapPainter(packageManager.getApplicationIcon(packageName).toBitmap().asImageBitmap()) }.getOrNull()
    }
}
