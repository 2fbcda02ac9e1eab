/*
 * Lists the fields a backup keeps for each app. displayName and appLabel may be null, and the rest
 * are always present.
 */
package app.backup2

/**
 * An app named in a backup: the restore matches it to an installed app by these fields.
 */
interface AppReference {
    val packageName: String
    val activityName: String
    val uid: Int
    val displayName: String?
    val appLabel: String?
}
