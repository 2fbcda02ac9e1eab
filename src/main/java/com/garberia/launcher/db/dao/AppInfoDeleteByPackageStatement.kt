/*
 * Holds a reusable delete that removes every row of one package, whatever its activity or uid.
 */
package com.garberia.launcher.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class AppInfoDeleteByPackageStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM AppInfo WHERE packageName = ?"
}
