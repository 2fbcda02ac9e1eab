/*
 * Holds a folder's name, its app ids and an optional home-screen position, serialized with Gson
 * under the same field names.
 */
package com.zaldanor.launcher.models

import com.google.gson.annotations.SerializedName

data class Folder(
    @SerializedName("name")
    var name: String,
    @SerializedName("appInfoIds")
    var appInfoIds: MutableList<Int>,
    @SerializedName("homeScreenOrder")
    var homeScreenOrder: Int?
) {
    /**
     * These checks run only at construction, so later writes to the var properties are not
     * validated.
     */
    init {
        require(name.isNotBlank()) { "Blank names are not allowed for folders" }
        if (homeScreenOrder != null) {
            require(homeScreenOrder!! >= 0) { IndexOutOfBoundsException("Invalid homescreen $homeScreenOrder") }
        }
    }
    val isOnHomeScreen: Boolean get() = homeScreenOrder != null
}
