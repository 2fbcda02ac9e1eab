package com.zaldanor.launcher.managers

/**
 * A failed read is tried at most three times, with 500 ms between attempts.
 */
private const val FIREBASE_READ_RETRY_ATTEMPTS = 3
private const val FIREBASE_READ_RETRY_DELAY_MS = 500L
private const val LOAD_WALLPAPERS_FROM_BEFORE_SITE = false
private const val WALLPAPER_BASE_URL = "https://launcher-site.example/images/wallpapers"
