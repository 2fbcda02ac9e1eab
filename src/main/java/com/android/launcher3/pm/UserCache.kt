/*
 * Exposes ManagedProfileMonitor's active profiles, re-read on each userProfiles access, and its
 * profile event flow under another name.
 */
package com.android.launcher3.pm

import android.content.Context
import android.os.UserHandle
import app.managedprofile.ManagedProfileMonitor

/**
 * The user profiles the launcher shows apps for, and their added and removed events.
 */
class UserCache(context: Context) : ManagedProfileMonitor(context) {

    val userProfiles: List<UserHandle>
        get() = getActiveProfiles()

    val usersSharedFlow = profileEvents
}
