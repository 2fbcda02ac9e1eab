/*
 * Rewrites every column of an existing AppInfo row and backs the @Update methods of AppInfoDao
 * through Room's EntityDeletionOrUpdateAdapter. Room calls bind for each entity. Placeholders 1 to
 * 21 get the new values in the same order the insert adapter uses, and placeholders 22 to 24 get
 * the packageName, activityName and uid that pick out the row. As with inserts, lastLaunched goes
 * through the date type converter of the AppInfoDao_Impl passed in. An entity with no matching row
 * changes nothing, and the update then counts zero rows.
 */
package com.garberia.launcher.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.garberia.launcher.models.AppInfo

internal class AppInfoUpdateAdapter(
    database: RoomDatabase,
    private val dao: AppInfoDao_Impl
) : EntityDeletionOrUpdateAdapter<AppInfo>(database) {
    /**
     * UPDATE OR ABORT stops the statement and raises an error on a constraint clash instead of
     * replacing rows. The WHERE clause matches on the same three columns that deleteByPrimaryKeys
     * in AppInfoDao uses.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `AppInfo` SET `packageName` = ?,`label` = ?,`icon` = ?,`customLabel` = ?,`activityName` = ?,`useActivityName` = ?,`filter` = ?,`homeScreen` = ?,`homeScreenOrder` = ?,`lastLaunched` = ?,`launchCount` = ?,`appSize` = ?,`uid` = ?,`installDate` = ?,`customIcon` = ?,`customIconBack` = ?,`customIconFront` = ?,`customIconMask` = ?,`hidden` = ?,`pinned` = ?,`webShortcut` = ? WHERE `packageName` = ? AND `activityName` = ? AND `uid` = ?"

    /**
     * The SET values must stay in the same order as the column list in createQuery. Any column
     * added to the table has to be bound here and in the insert adapter at the same index.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: AppInfo) {
        statement.bindString(1, entity.packageName)
        statement.bindString(2, entity.label)
        val icon = entity.icon
        if (icon == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, icon)
        }
        val customLabel = entity.customLabel
        if (customLabel == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, customLabel)
        }
        statement.bindString(5, entity.activityName)
        val _tmp: Int = if (entity.useActivityName) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.filter) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.homeScreen) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        statement.bindLong(9, entity.homeScreenOrder.toLong())
        // A null result from the converter stores NULL in lastLaunched; otherwise it stores the
        // returned Long.
        val _tmp_3 = dao.__dateTypeConverter.dateToTimestamp(entity.lastLaunched)
        if (_tmp_3 == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmp_3)
        }
        statement.bindLong(11, entity.launchCount.toLong())
        statement.bindLong(12, entity.appSize)
        // uid is bound at index 13 as a SET value and bound again at index 24 for the WHERE
        // clause.
        statement.bindLong(13, entity.uid.toLong())
        val installDate = entity.installDate
        if (installDate == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, installDate)
        }
        val customIcon = entity.customIcon
        if (customIcon == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, customIcon)
        }
        val customIconBack = entity.customIconBack
        if (customIconBack == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, customIconBack)
        }
        val customIconFront = entity.customIconFront
        if (customIconFront == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, customIconFront)
        }
        val customIconMask = entity.customIconMask
        if (customIconMask == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, customIconMask)
        }
        val _tmp_4: Int = if (entity.hidden) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.pinned) 1 else 0
        statement.bindLong(20, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.webShortcut) 1 else 0
        statement.bindLong(21, _tmp_6.toLong())
        // The key values come from the same entity as SET values 1, 5 and 13, so the key columns
        // are written back unchanged. For example, an AppInfo with packageName "a", activityName
        // "b" and uid 0 updates only the row already keyed (a, b, 0).
        statement.bindString(22, entity.packageName)
        statement.bindString(23, entity.activityName)
        statement.bindLong(24, entity.uid.toLong())
    }
}
