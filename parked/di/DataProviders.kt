/*
 * Supplies dependencies without constructing them itself: each DAO is read from a property of an
 * already built BeforeDb, and the font file is resolved by the given FontProvider.
 */
package di

import android.content.Context
import app.appinfo.AppInfoDao
import app.appinfo.NotificationDao
import app.appinfo.ScreenUnlockDao
import app.appinfo2.FontProvider
import com.garberia.launcher.db.BeforeDb
import java.io.File
import java.time.format.DateTimeFormatter

/**
 * Providers for the database DAOs, the font file and the date formatter.
 */
abstract class DataProviders {

    companion object {

        fun provideAppInfoDao(db: BeforeDb): AppInfoDao = db.appInfoDao

        fun resolveFontFile(
            context: Context,
            fontProvider: FontProvider
        ): File = fontProvider.resolve(context)

        fun provideNotificationDao(db: BeforeDb): NotificationDao = db.notificationDao

        /**
         * Each call returns a new formatter that prints a four-digit year, a two-digit month and a
         * two-digit day, joined by hyphens.
         */
        fun createDateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        fun provideScreenUnlockDao(db: BeforeDb): ScreenUnlockDao = db.screenUnlockDao

    }
}
