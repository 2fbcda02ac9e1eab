/*
 * Holds file-private constants: MAX_RETRIES of 3 and RETRY_DELAY_MS of 5,000 milliseconds.
 */
package com.zaldanor.launcher.managers

private const val MAX_RETRIES = 3
private const val RETRY_DELAY_MS = 5_000L
