/*
 * Two stateless objects, so a when can match them by identity.
 */
package app.settings.ui

/**
 * The toast the apps settings screen shows for a resync: while it runs, and once it is done.
 */
sealed interface ResyncToast {
    object UpdatingApps : ResyncToast
    object AllSet : ResyncToast
}
