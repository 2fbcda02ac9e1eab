/*
 * Binds one AppInfo into a 21-column insert-or-replace statement so that Room's
 * EntityInsertionAdapter can write it to the AppInfo table. Room takes the SQL from createQuery
 * and calls bind once for each entity, which fills the placeholders in column order. The only
 * state this class shares is the AppInfoDao_Impl passed in, and it reads that object's date type
 * converter only to turn lastLaunched into a stored number.
 */
package com.garberia.launcher.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.garberia.launcher.models.AppInfo

internal class AppInfoInsertAdapter(
    database: RoomDatabase,
    private val dao: AppInfoDao_Impl
) : EntityInsertionAdapter<AppInfo>(database) {
    /**
     * The column order here fixes the placeholder indexes 1 to 21 that bind uses, so a column
     * added here must also be bound at its matching index. INSERT OR REPLACE makes SQLite delete
     * any row that clashes on a unique or primary key and then insert the new one, so inserting an
     * app that already exists overwrites it instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `AppInfo` (`packageName`,`label`,`icon`,`customLabel`,`activityName`,`useActivityName`,`filter`,`homeScreen`,`homeScreenOrder`,`lastLaunched`,`launchCount`,`appSize`,`uid`,`installDate`,`customIcon`,`customIconBack`,`customIconFront`,`customIconMask`,`hidden`,`pinned`,`webShortcut`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based and follow the column list above. Each nullable text or number is
     * checked first so that a null becomes SQL NULL instead of a bound value.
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
        // Booleans are stored as integers, 1 for true and 0 for false; a useActivityName of true
        // binds 1. AppInfoDao's queries rely on this when they compare filter with 0 and
        // homeScreen with 1.
        val _tmp: Int = if (entity.useActivityName) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.filter) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.homeScreen) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        statement.bindLong(9, entity.homeScreenOrder.toLong())
        // The converter may return null, and then the column gets NULL; otherwise it stores the
        // Long it returns.
        val _tmp_3 = dao.__dateTypeConverter.dateToTimestamp(entity.lastLaunched)
        if (_tmp_3 == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmp_3)
        }
        statement.bindLong(11, entity.launchCount.toLong())
        // appSize is bound without conversion because it is already a Long, while the Int counters
        // beside it are widened first.
        statement.bindLong(12, entity.appSize)
        statement.bindLong(13, entity.uid.toLong())
        // installDate is a nullable number kept as it is, with no converter, unlike lastLaunched.
        val installDate = entity.installDate
        if (installDate == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, installDate)
        }
        // Each of the four custom icon strings is nullable on its own, so any mix of set and unset
        // values can be stored.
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
        // hidden, pinned and webShortcut follow the same 1 and 0 encoding as the flags above.
        val _tmp_4: Int = if (entity.hidden) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.pinned) 1 else 0
        statement.bindLong(20, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.webShortcut) 1 else 0
        statement.bindLong(21, _tmp_6.toLong())
    }
}
