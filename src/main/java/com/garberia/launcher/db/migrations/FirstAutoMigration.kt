/*
 * One statement creates the unlock-count table that the unlock DAO reads and writes.
 */
package com.garberia.launcher.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema 8 to 9: adds the ScreenUnlock table, one count per date.
 */
class FirstAutoMigration : Migration(8, 9) {
  override fun migrate(db: SupportSQLiteDatabase) {
    // IF NOT EXISTS leaves a table that is already there, and its rows, as they are.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenUnlock` (`date` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`date`))")
  }
}
