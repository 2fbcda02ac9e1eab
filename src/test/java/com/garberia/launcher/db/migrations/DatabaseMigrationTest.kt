/*
 * Writes a database file at an old schema version with raw SQLite, then opens it through
 * DatabaseModule.provideDb and reads it through the DAOs. This shows whether Room's migrations
 * keep the rows and map old columns to new fields. oldDatabase must run before openAt10, and it
 * deletes the file first so no earlier schema carries over.
 */
package com.garberia.launcher.db.migrations

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.data.di.DatabaseModule
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.values.shortcuts.ShortcutType
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Column definitions shared by the old AppInfo schemas. Each INSERT lists its values by position
 * in this order, so a column added here needs a value in every INSERT.
 */
private const val APP_COLUMNS = "`packageName` TEXT NOT NULL, `label` TEXT NOT NULL, `icon` TEXT, `customLabel` TEXT, `activityName` TEXT NOT NULL, `useActivityName` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `homeScreen` INTEGER NOT NULL, `homeScreenOrder` INTEGER NOT NULL, `lastLaunched` INTEGER, `launchCount` INTEGER NOT NULL, `appSize` INTEGER NOT NULL"
private const val ICON_COLUMNS = "`customIcon` TEXT, `customIconBack` TEXT, `customIconFront` TEXT, `customIconMask` TEXT, `hidden` INTEGER NOT NULL, `pinned` INTEGER NOT NULL"

/** A database written at an old schema version opens at 10 through DatabaseModule, rows kept. */
@RunWith(AndroidJUnit4::class)
class DatabaseMigrationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun oldDatabase(version: Int, vararg sql: String) {
        context.deleteDatabase("before.v2.1.db")
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("before.v2.1.db"), null).use { db ->
            sql.forEach { db.execSQL(it) }
            // db.version writes SQLite's user_version, which Room reads to choose the migrations
            // to run.
            db.version = version
        }
    }

    /**
     * Opens and reads on a worker thread, since Room by default refuses queries on the main
     * thread. The database is closed after read so the next test can delete the file.
     */
    private fun <T> openAt10(read: (BeforeDb) -> T): T = Executors.newSingleThreadExecutor().submit<T> {
        DatabaseModule.provideDb(context).let { db -> read(db).also { db.close() } }
    }.get()

    @Test
    fun version4AppsOpenAt10WithTheirSettings() {
        oldDatabase(4,
            "CREATE TABLE `AppInfo` ($APP_COLUMNS, `InstallDate` INTEGER, $ICON_COLUMNS, PRIMARY KEY(`packageName`, `activityName`))",
            "INSERT INTO AppInfo VALUES ('com.mail', 'Mail', 'appIcon_mail', 'Post', 'Main', 0, 0, 1, 2, NULL, 3, 9, 77, NULL, NULL, NULL, NULL, 0, 1)")

        val app = openAt10 { it.appInfoDao().readAll().single() }
        val uid = Process.myUserHandle().uid

        // After migration the icon name gets the profile uid appended, InstallDate 77 becomes
        // installDate, and the row takes that uid. With no web flag in this schema, shortcutType
        // is NONE.
        assertEquals(listOf("Mail", "Post", "appIcon_mail$uid"), listOf(app.label, app.customLabel, app.icon))
        assertEquals(listOf(2, 3L, 9L, 77L, uid), listOf(app.homeScreenOrder, app.launchCount, app.appSize, app.installDate, app.uid))
        assertEquals(listOf(true, true, ShortcutType.NONE), listOf(app.homeScreen, app.pinned, app.shortcutType))
    }

    @Test
    fun version8WebShortcutBecomesBrowserAndNotificationsStay() {
        oldDatabase(8,
            "CREATE TABLE `AppInfo` ($APP_COLUMNS, `uid` INTEGER NOT NULL, `installDate` INTEGER, $ICON_COLUMNS, `webShortcut` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `activityName`, `uid`))",
            "INSERT INTO AppInfo VALUES ('org.web', 'Site', NULL, NULL, 'https://x.org', 0, 0, 0, -1, NULL, 0, 0, 0, NULL, NULL, NULL, NULL, NULL, 0, 0, 1)",
            "CREATE TABLE `NotificationInfo` (`id` TEXT NOT NULL, `style` TEXT, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `title` TEXT NOT NULL, `bodyText` TEXT NOT NULL, `color` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `smallIconPath` TEXT, `largeIconPath` TEXT, `extraPicture` TEXT, `userUid` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "INSERT INTO NotificationInfo VALUES ('n1', NULL, 'com.chat', 'Chat', 'Hi', 'there', 7, 100, NULL, NULL, NULL, 0)")

        // clearByPackageName returning 1 shows that the notification row survived the migration.
        val (app, cleared) = openAt10 { it.appInfoDao().readAll().single() to it.notificationInfoDao().clearByPackageName("com.chat") }

        assertEquals(ShortcutType.BROWSER, app.shortcutType)
        assertEquals(1, cleared)
    }
}
