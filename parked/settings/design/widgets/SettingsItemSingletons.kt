/*
 * Holds fixed composable lambdas that build sample settings items: a bare title, a title with a
 * button action, a long wrapping description with and without that action, and a custom row with
 * an image and text. The lambdas chain into each other, so lambda4 becomes the content of lambda5,
 * which becomes the action of lambda6, and lambda8, lambda9 and lambda10 repeat the same chain. As
 * object vals, each lambda is created once and reused on every recomposition.
 */
package settings.design.widgets

import J.d1
import J.q_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.R
import w.c_2

internal object SettingsItemSingletons {
    /**
     * Takes a c_2 argument but emits no UI; lambda2 below is the same.
     */
    val lambda1: @Composable (settingsItemScope: c_2) -> Unit = {}

    val lambda2: @Composable (settingsItemScope: c_2) -> Unit = {}

    val lambda3: @Composable () -> Unit = {
        settingsItemText(
            title = "Test settings item!!!"
        )
    }

    val lambda4: @Composable (RowScope.() -> Unit) = {
        d1.b(
            text = "Button"
        )
    }

    /**
     * The click handler is empty, so pressing does nothing; lambda4 is passed as the content.
     */
    val lambda5: @Composable (c_2.() -> Unit) = {
        q_2.a(
            onClick = {},
            content = lambda4
        )
    }

    val lambda6: @Composable () -> Unit = {
        settingsItemText(
            title = "Test settings item!!!",
            action = lambda5
        )
    }

    val lambda7: @Composable () -> Unit = {
        settingsItemText(
            title = "Test settings item",
            description = "Description that can be quite long! Perhaps it can even wrap depending on the screen width!!!"
        )
    }

    val lambda8: @Composable (RowScope.() -> Unit) = {
        d1.b(
            text = "Button"
        )
    }

    val lambda9: @Composable (c_2.() -> Unit) = {
        q_2.a(
            onClick = {},
            content = lambda8
        )
    }

    val lambda10: @Composable () -> Unit = {
        settingsItemText(
            title = "Test settings item",
            description = "Description that can be quite long! Perhaps it can even wrap depending on the screen width!!!",
            action = lambda9
        )
    }

    /**
     * The row aligns children to the top, but both children override this with CenterVertically.
     */
    val lambda11: @Composable (c_2.() -> Unit) = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Size comes before padding, so the 16dp end padding sits inside the 56dp box and
            // leaves 40dp for the drawable; the null description marks it as decorative.
            Image(
                painter = painterResource(id = R.drawable.preview_image),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically)
            )

            d1.b(
                text = "Wow look at this thing?! Neat?",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }

    }

    /**
     * Passes the custom row to settingsItem as its content instead of a title.
     */
    val lambda12: @Composable () -> Unit = {
        settingsItem(content = lambda11)
    }
}
