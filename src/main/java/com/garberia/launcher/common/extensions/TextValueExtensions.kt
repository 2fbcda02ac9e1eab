/*
 * Turns a TextValue into text: resource ids are looked up in Resources, while plain string values
 * are returned unchanged.
 */
package com.garberia.launcher.common.extensions

import android.content.Context
import android.content.res.Resources

import com.garberia.launcher.values.TextValue

fun TextValue.toString(context: Context): String {
    return toString(context.resources)
}

fun TextValue.toString(resources: Resources): String = when (this) {
    is TextValue.Resource -> resources.getString(id)
    is TextValue.StringValue -> value
}
