/*
 * Declares the Dagger bindings for the data layer. It binds two manager interfaces to their
 * implementations. The companion provides three DAOs taken from the BeforeDb instance, a font File
 * and a date formatter. Every binding here is singleton-scoped, so each DAO, manager and formatter
 * is created once per component.
 */
package com.garberia.launcher.data.di

import android.content.Context

import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.AppInfoManagerImpl
import com.garberia.launcher.FontProvider
import com.garberia.launcher.NotificationsManager
import com.garberia.launcher.NotificationsManagerImpl
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.db.dao.AppInfoDao
import com.garberia.launcher.db.dao.NotificationInfoDao
import com.garberia.launcher.db.dao.ScreenUnlockDao

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.time.format.DateTimeFormatter

import javax.inject.Singleton

/**
 * The pattern is a four-digit year, a two-digit month and a two-digit day, separated by hyphens.
 */
private const val SCREEN_UNLOCK_DATE_FORMAT = "yyyy-MM-dd"

@Module
internal abstract class DataModule {
    @Binds
    @Singleton
    internal abstract fun bindsAppInfoManager(impl: AppInfoManagerImpl): AppInfoManager

    @Binds
    @Singleton
    internal abstract fun bindsNotificationsManager(impl: NotificationsManagerImpl): NotificationsManager

    companion object {
        @Provides
        @Singleton
        internal fun provideAppInfoDao(db: BeforeDb): AppInfoDao = db.appInfoDao()

        /**
         * The File comes from FontProvider.getFontPath with the application context, so any
         * consumer that injects a bare File receives this path.
         */
        @Provides
        @Singleton
        internal fun provideCustomFontPath(
            @ApplicationContext context: Context,
            fontProvider: FontProvider,
        ): File = fontProvider.getFontPath(context)

        @Provides
        @Singleton
        internal fun provideNotificationInfoDao(db: BeforeDb): NotificationInfoDao = db.notificationInfoDao()

        @Provides
        @Singleton
        internal fun provideScreenUnlockCountDateFormatter(): DateTimeFormatter =
            DateTimeFormatter.ofPattern(SCREEN_UNLOCK_DATE_FORMAT)

        @Provides
        @Singleton
        internal fun provideScreenUnlockDao(db: BeforeDb): ScreenUnlockDao = db.screenUnlockDao()
    }
}
