/*
 * Holds a reusable delete for one package and activity across every uid; the placeholders are
 * packageName, then activityName.
 */
package com.garberia.launcher.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class AppInfoDeleteByPackAndActivityStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        "DELETE FROM AppInfo WHERE packageName = ? AND activityName = ?"
}
