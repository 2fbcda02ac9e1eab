/*
 * Declares a log tag string that is visible only within this file.
 */
package com.zaldanor.launcher.managers

private const val LOG_TAG = "ThemeManager"
