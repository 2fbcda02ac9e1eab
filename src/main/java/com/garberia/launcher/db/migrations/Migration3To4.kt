/*
 * Upgrades the database from schema 3 to 4 by adding seven columns to AppInfo: a custom label,
 * four custom icon paths, and the hidden and pinned flags. Each ALTER runs in its own try, so a
 * SQLiteException from one statement is printed and the remaining columns are still added.
 */
package com.garberia.launcher.db.migrations

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
  override fun migrate(database: SupportSQLiteDatabase) {
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'customLabel' TEXT""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'customIcon' TEXT""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'customIconBack' TEXT""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'customIconFront' TEXT""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'customIconMask' TEXT""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
    // hidden and pinned are NOT NULL, so they need DEFAULT 0 for SQLite to fill existing rows. The
    // TEXT columns above are nullable and start as NULL.
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'pinned' INTEGER NOT NULL DEFAULT 0""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
  }
}
