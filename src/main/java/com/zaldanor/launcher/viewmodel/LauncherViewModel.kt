/*
 * File-private tuning constants; SAY_THANKS_DELAY_MINS is 24 × 60 = 1440 minutes, one day.
 */
package com.zaldanor.launcher.viewmodel

private const val INTERNAL_NOTIFICATION_CHANNEL_NAME = "ChannelLauncher"
private const val SETUP_HOMESCREEN_MAX = 8L
private const val ROOM_RETRY_ATTEMPTS = 5L
private const val SAY_THANKS_DELAY_MINS = 24 * 60
private const val SERVICE_POLLING_RATE_MS = 60000L
