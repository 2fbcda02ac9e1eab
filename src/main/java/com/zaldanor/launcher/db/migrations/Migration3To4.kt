/*
 * Upgrades the schema from 3 to 4 by adding seven columns to AppInfo, each in its own try block. A
 * failing statement, such as one for a column that already exists, is printed and skipped. The
 * remaining columns are still added, and the migration returns normally. Room then compares the
 * table with the entity, so a column skipped for any other reason surfaces as an error when the
 * database opens.
 */
package com.zaldanor.launcher.db.migrations

import android.database.sqlite.SQLiteException

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("ALTER TABLE 'AppInfo' ADD COLUMN 'customLabel' TEXT")
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
        try {
            database.execSQL("ALTER TABLE 'AppInfo' ADD COLUMN 'customIcon' TEXT")
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
        try {
            database.execSQL("ALTER TABLE 'AppInfo' ADD COLUMN 'customIconBack' TEXT")
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
        try {
            database.execSQL("ALTER TABLE 'AppInfo' ADD COLUMN 'customIconFront' TEXT")
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
        try {
            database.execSQL("ALTER TABLE 'AppInfo' ADD COLUMN 'customIconMask' TEXT")
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
        try {
            // SQLite needs a non-null default to add a NOT NULL column; existing rows take the
            // value 0.
            database.execSQL("ALTER TABLE 'AppInfo' ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0")
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
        try {
            database.execSQL("ALTER TABLE 'AppInfo' ADD COLUMN 'pinned' INTEGER NOT NULL DEFAULT 0")
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
    }
}
