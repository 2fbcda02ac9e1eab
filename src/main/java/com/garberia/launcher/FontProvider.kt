package com.garberia.launcher

/**
 * Name under which a user-supplied font is stored.
 */
private const val CUSTOM_FONT_NAME = "CustomFont"
