/*
 * Upgrades the schema from 2 to 3 by adding appSize and InstallDate to AppInfo. Each ALTER sits in
 * its own try, so one failing, for example on an existing column, does not stop the other.
 */
package com.zaldanor.launcher.db.migrations

import android.database.sqlite.SQLiteException

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("ALTER TABLE 'AppInfo' ADD COLUMN 'appSize' INTEGER NOT NULL DEFAULT 0")
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
        try {
            database.execSQL("ALTER TABLE 'AppInfo' ADD COLUMN 'InstallDate' INTEGER")
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
    }
}
