package app.settings

/**
 * The notification filter level: the same values, in the same stored order, as NotificationMode.
 */
typealias NotificationFilterLevel = com.garberia.launcher.values.NotificationMode
