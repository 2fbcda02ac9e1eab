/*
 * Declares a Moshi adapter for AppInfo that keeps the JSON property names it can pick out and
 * returns a fixed name from toString.
 */
package com.garberia.launcher.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppInfo>() {
    /**
     * Options maps each name it reads to its position in this list, so reordering the names shifts
     * every index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "packageName", "label", "icon", "customLabel", "activityName",
        "useActivityName", "filter", "homeScreen", "homeScreenOrder",
        "lastLaunched", "launchCount", "appSize", "uid",
        "installDate", "customIcon", "customIconBack", "customIconFront",
        "customIconMask", "hidden", "pinned", "shortcutType"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"AppInfo"})"
}
