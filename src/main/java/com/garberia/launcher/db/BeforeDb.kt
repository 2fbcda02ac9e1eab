package com.garberia.launcher.db

import app.appinfo.AppInfoDao
import dao.NotificationDaoContract
import dao.ScreenUnlockDaoContract
import room.RoomDatabase

/**
 * Room database with three DAOs. The accessor names are crossed with their return types, so
 * callers must pick by type, not by name.
 */
abstract class BeforeDb : RoomDatabase() {
    abstract fun notificationDao(): AppInfoDao
    abstract fun appInfoDao(): NotificationDaoContract
    abstract fun screenUnlockDao(): ScreenUnlockDaoContract
}
