/*
 * Describes a named folder of app ids with an optional home-screen position, serialized by Gson
 * under fixed field names.
 */
package com.garberia.launcher.values

import com.google.gson.annotations.SerializedName

data class Folder(
    @SerializedName("name") var name: String,
    @SerializedName("appInfoIds") var appInfoIds: List<Int>,
    @SerializedName("homeScreenOrder") var homeScreenOrder: Int?
) {
    init {
        require(name.isNotBlank()) {
            "Blank names are not allowed for folders"
        }

        // A negative order such as -1 fails require with IllegalArgumentException, while null
        // skips the check; later var assignments are not rechecked.
        homeScreenOrder?.takeIf { it < 0 }?.let {
            require(false) {
                IndexOutOfBoundsException("Invalid homescreen $homeScreenOrder")
            }
        }
    }
}
