package com.zaldanor.launcher.services

/**
 * These actions are private to the launcher and differ from the platform's android.intent.action
 * values that the receiver matches on.
 */
const val ACTION_SYNC_APP_LIST = "com.elrenex.launcher.dev.action.PACKAGE_SYNC"
const val ACTION_PACKAGE_REPLACED = "com.elrenex.launcher.dev.action.PACKAGE_REPLACED"
const val ACTION_PACKAGE_ADDED = "com.elrenex.launcher.dev.action.PACKAGE_ADDED"
const val ACTION_PACKAGE_CHANGED = "com.elrenex.launcher.dev.action.PACKAGE_CHANGED"
const val ACTION_PACKAGE_REMOVED = "com.elrenex.launcher.dev.action.PACKAGE_REMOVED"
const val EXTRA_PACKAGE_NAME = "com.elrenex.launcher.extra.PACKAGE_NAME"
