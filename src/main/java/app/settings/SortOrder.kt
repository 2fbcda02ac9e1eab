package app.settings

/**
 * The apps-list sort order: the same values, in the same stored order, as AppFilterMode.
 */
typealias SortOrder = com.garberia.launcher.values.AppFilterMode
