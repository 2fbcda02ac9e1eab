/*
 * Upgrades the database from schema 2 to 3 by adding appSize and InstallDate to AppInfo. Each
 * statement has its own try, so a failing one is printed and the next still runs.
 */
package com.garberia.launcher.db.migrations

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {
  override fun migrate(database: SupportSQLiteDatabase) {
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'appSize' INTEGER NOT NULL DEFAULT 0""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
    // InstallDate is nullable with no default, so existing rows get NULL, while appSize above is
    // filled with 0.
    try {
      database
        .execSQL("""ALTER TABLE 'AppInfo' ADD COLUMN 'InstallDate' INTEGER""")
    } catch (sqle: SQLiteException) {
      sqle.printStackTrace()
    }
  }
}
