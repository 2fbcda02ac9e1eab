/*
 * Adds one column to AppInfo when Room opens a version 4 database.
 */
package com.garberia.launcher.db.migrations

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the webShortcut flag to AppInfo; existing rows are installed apps, so it starts at 0.
 */
class Migration4To5 : Migration(4, 5) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // A failing ALTER is only printed, so migrate returns normally and the upgrade continues.
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'webShortcut' INTEGER NOT NULL DEFAULT 0""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
  }
}
