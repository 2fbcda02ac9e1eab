/*
 * Defines a tag and a notification channel ID for each of two notification kinds, update and
 * thanks.
 */
package com.zaldanor.launcher.notifications

const val NEW_UPDATE_TAG = "NewUpdate"
const val NEW_UPDATE_NOTIFICATION_CHANNEL_ID = "com.zaldanor.launcher.update"

const val SAY_THANKS_TAG = "SayThanks"
const val SAY_THANKS_NOTIFICATION_CHANNEL_ID = "com.zaldanor.launcher.thanks"
