package app.util

import android.content.Context
import android.content.res.Resources
import com.garberia.launcher.values.TextValue

/**
 * Resolve [TextValue.Resource] to a string from resources.
 */
fun TextValue.resolveText(context: Context): String = resolveTextWith(context.resources)

/**
 * This when is an expression, so it must cover every TextValue subtype.
 */
internal fun TextValue.resolveTextWith(resources: Resources): String = when (this) {
    is TextValue.Resource -> resources.getString(id)
    is TextValue.StringValue -> value
}
