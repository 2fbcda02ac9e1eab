/*
 * Converts a nullable CharSequence to a String, giving an empty string for null.
 */
package com.zaldanor.launcher.services.extensions

fun CharSequence?.orEmpty() = this?.toString() ?: ""
