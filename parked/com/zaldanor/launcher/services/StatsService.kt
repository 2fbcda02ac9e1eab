package com.zaldanor.launcher.services

import android.content.Context

import com.zaldanor.launcher.prefs.Prefs

import timber.log.Timber

object StatsService {

    fun trackAppLaunchForRecents(context: Context, packageName: String) {
        val prefs = Prefs(context)
        val appRecentList = mutableListOf<String>()
        appRecentList.addAll(prefs.recentPackages)

        val currentIndex = appRecentList.indexOf(packageName)

        // The list is capped at eight entries: a new package pushes out the oldest one at the end,
        // while a package already present is only moved.
        if (currentIndex == -1 && appRecentList.size == 8) {
            appRecentList.removeAt(appRecentList.lastIndex)
        } else if (currentIndex != -1) {
            // the app is already in the list; remove it so it can be moved to the top
            appRecentList.removeAt(currentIndex)
        }

        // add the package at top of the list
        appRecentList.add(0, packageName)

        // update the prefs
        prefs.recentPackages = appRecentList
        // Counts every launch, including repeats of apps already in the list, so it can exceed the
        // list size.
        prefs.recentAppsCount++
        Timber.d("ADDED TO RECENTS> $packageName")
    }
}
