/*
 * Declares the database type the app codes against, with one accessor per DAO; a subclass supplies
 * the actual DAO instances.
 */
package com.garberia.launcher.db

import com.garberia.launcher.db.dao.AppInfoDao
import com.garberia.launcher.db.dao.NotificationInfoDao
import com.garberia.launcher.db.dao.ScreenUnlockDao
import androidx.room.RoomDatabase

/**
 * Room database with three DAOs.
 */
abstract class BeforeDb : RoomDatabase() {
    abstract fun appInfoDao(): AppInfoDao
    abstract fun notificationInfoDao(): NotificationInfoDao
    abstract fun screenUnlockDao(): ScreenUnlockDao
}
