package app.settings

import com.google.gson.annotations.SerializedName

data class Folder(
    // Folder names can not be blank.
    @SerializedName("name")
    var name: String,
    @SerializedName("appInfoIds")
    var appInfoIds: List<Int>,
    @SerializedName("homeScreenOrder")
    var homeScreenOrder: Int?,
) {
    /**
     * Checks run only at construction, so later assignments to the vars name or homeScreenOrder
     * bypass them.
     */
    init {
        // Blank names are not allowed.
        if (name.isBlank()) {
            throw IllegalArgumentException("Blank names are not allowed for folders")
        }

        // Home screen index can be null or a non-negative integer.
        if (homeScreenOrder != null && homeScreenOrder!! < 0) {
            // The IndexOutOfBoundsException is only turned into message text, so callers catch
            // IllegalArgumentException; zero is accepted.
            throw IllegalArgumentException(IndexOutOfBoundsException("Invalid homescreen $homeScreenOrder").toString())
        }
    }

    /**
     * Determines if a folder is on the home screen.
     */
    fun hasHomeScreenOrder(): Boolean = homeScreenOrder != null
}
