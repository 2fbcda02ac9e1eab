/*
 * Marks a notification as an ongoing event, one NotificationStyle case.
 */
package com.zaldanor.launcher.services

data object Ongoing : NotificationStyle
