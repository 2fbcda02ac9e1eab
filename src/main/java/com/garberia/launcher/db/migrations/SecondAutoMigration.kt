/*
 * Runs when Room opens a version 9 database. The AppInfo change is made by building a new table
 * under a temporary name, copying the rows and swapping it in.
 */
package com.garberia.launcher.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema 9 to 10: NotificationInfo gets a nullable tag, and AppInfo is rebuilt with its webShortcut
 * flag renamed to shortcutType, values kept: 0 is NONE and 1 is BROWSER.
 */
class SecondAutoMigration : Migration(9, 10) {
  override fun migrate(db: SupportSQLiteDatabase) {
    // Existing notifications get NULL as their tag.
    db.execSQL("ALTER TABLE `NotificationInfo` ADD COLUMN `tag` TEXT DEFAULT NULL")
    // The new table keeps the composite key of packageName, activityName and uid.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_AppInfo` (`packageName` TEXT NOT NULL, `label` TEXT NOT NULL, `icon` TEXT, `customLabel` TEXT, `activityName` TEXT NOT NULL, `useActivityName` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `homeScreen` INTEGER NOT NULL, `homeScreenOrder` INTEGER NOT NULL, `lastLaunched` INTEGER, `launchCount` INTEGER NOT NULL, `appSize` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `installDate` INTEGER, `customIcon` TEXT, `customIconBack` TEXT, `customIconFront` TEXT, `customIconMask` TEXT, `hidden` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `shortcutType` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `activityName`, `uid`))")
    // Columns pair by position, so the last selected column, webShortcut, fills shortcutType,
    // while every other column copies to the column of the same name.
    db.execSQL("INSERT INTO `_new_AppInfo` (`packageName`,`label`,`icon`,`customLabel`,`activityName`,`useActivityName`,`filter`,`homeScreen`,`homeScreenOrder`,`lastLaunched`,`launchCount`,`appSize`,`uid`,`installDate`,`customIcon`,`customIconBack`,`customIconFront`,`customIconMask`,`hidden`,`pinned`,`shortcutType`) SELECT `packageName`,`label`,`icon`,`customLabel`,`activityName`,`useActivityName`,`filter`,`homeScreen`,`homeScreenOrder`,`lastLaunched`,`launchCount`,`appSize`,`uid`,`installDate`,`customIcon`,`customIconBack`,`customIconFront`,`customIconMask`,`hidden`,`pinned`,`webShortcut` FROM `AppInfo`")
    // The drop must come before the rename, because the new table can't take the name AppInfo
    // while the old table still holds it.
    db.execSQL("DROP TABLE `AppInfo`")
    db.execSQL("ALTER TABLE `_new_AppInfo` RENAME TO `AppInfo`")
  }
}
