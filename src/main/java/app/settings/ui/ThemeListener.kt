package app.settings.ui

/**
 * The toast the apps settings screen shows for a resync: while it runs, and once it is done.
 */
sealed interface ThemeListener {
    object UpdatingApps : ThemeListener
    object AllSet : ThemeListener
}
