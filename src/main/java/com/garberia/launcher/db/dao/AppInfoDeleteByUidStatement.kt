/*
 * Holds a reusable delete that removes every row stored for one uid, whatever its package or
 * activity.
 */
package com.garberia.launcher.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class AppInfoDeleteByUidStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM AppInfo WHERE uid = ?"
}
