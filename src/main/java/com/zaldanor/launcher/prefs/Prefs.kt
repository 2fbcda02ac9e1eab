package com.zaldanor.launcher.prefs

/**
 * Message text shared by deprecation annotations on the raw JSON accessors.
 */
private const val RAW_JSON_DEPRECATION = "Will be replaced with a real class"
