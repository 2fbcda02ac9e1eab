package com.zaldanor.launcher.services

/**
 * Style of a notification without a template; it has no style name, so it is not a NamedStyle.
 */
data object Normal : NotificationStyle
