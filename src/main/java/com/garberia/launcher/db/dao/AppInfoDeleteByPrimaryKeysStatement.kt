/*
 * Holds a reusable delete for exactly one package, activity and uid triple, bound in that order.
 */
package com.garberia.launcher.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class AppInfoDeleteByPrimaryKeysStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        "DELETE FROM AppInfo WHERE packageName = ? AND activityName = ? AND uid = ?"
}
