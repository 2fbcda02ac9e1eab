/*
 * Holds a reusable delete for one package under a single uid; the placeholders are packageName,
 * then uid.
 */
package com.garberia.launcher.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class AppInfoDeleteByPackageAndUidStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM AppInfo WHERE packageName = ? AND uid = ?"
}
