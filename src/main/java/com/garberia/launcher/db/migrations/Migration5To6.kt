/*
 * One statement, run when Room opens a version 5 database, creates the notification table keyed by
 * id.
 */
package com.garberia.launcher.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Makes sure the NotificationInfo table exists, in the shape that Migration7To8 then extends with
 * userUid; a database that already has it keeps it and its rows.
 */
class Migration5To6 : Migration(5, 6) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // Only style, the two icon paths and extraPicture may be null; no column has a default, so
    // inserts must supply every other column.
    database.execSQL(
      """CREATE TABLE IF NOT EXISTS `NotificationInfo` (`id` TEXT NOT NULL, `style` TEXT, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `title` TEXT NOT NULL, `bodyText` TEXT NOT NULL, `color` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `smallIconPath` TEXT, `largeIconPath` TEXT, `extraPicture` TEXT, PRIMARY KEY(`id`))"""
    )
  }
}
