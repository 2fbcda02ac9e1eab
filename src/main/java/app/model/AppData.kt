/*
 * Identifies an app entry by package, activity and user id, with value equality from the data
 * class.
 */
package app.model

data class AppData(
    val packageName: String,
    val activityName: String,
    val userUid: Int,
)
