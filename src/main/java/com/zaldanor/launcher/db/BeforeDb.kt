/*
 * Room database over the AppInfo and NotificationInfo tables at schema version 4. Date fields are
 * stored through DateTypeConverter, and Room generates the bodies of the two DAO getters.
 */
package com.zaldanor.launcher.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.zaldanor.launcher.db.converters.DateTypeConverter
import com.zaldanor.launcher.db.dao.AppInfoDao
import com.zaldanor.launcher.db.dao.NotificationInfoDao
import com.zaldanor.launcher.models.AppInfo
import com.zaldanor.launcher.models.NotificationInfo

@Database(entities = arrayOf(AppInfo::class, NotificationInfo::class), version = 4)
@TypeConverters(DateTypeConverter::class)
abstract class BeforeDb: RoomDatabase() {
    abstract fun appInfoDao(): AppInfoDao
    abstract fun notificationInfoDao(): NotificationInfoDao
}
