/*
 * Shared intent extra keys, a selection-activity qualifier name, a notification filename prefix
 * and a one-mebibyte byte count.
 */
package com.garberia.launcher.common

const val KEY_SELECT_APPS_ACTIVITY = "SelectAppActivity"

const val EXTRA_REQUEST_KEY = "request_key"
const val EXTRA_OP_CODE = "op_code"
const val EXTRA_RESULT = "result"

const val NOTIFICATION_FILENAME_PREFIX = "notification"
const val ONE_MB_BYTES = 1024 * 1024
