/*
 * Upgrades the database from schema 6 to 7 by rebuilding AppInfo with uid in its primary key,
 * because SQLite cannot change a primary key in place. Rows are copied into new_AppInfo with the
 * current user's uid. The old table is then dropped and the new one renamed, so these steps must
 * run in this order. Finally, stored icon files are renamed so they match the rewritten icon
 * paths.
 */
package com.garberia.launcher.db.migrations

import android.content.Context
import android.os.Process
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garberia.launcher.common.extensions.uid
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File

class Migration6To7(@ApplicationContext private val context: Context) :
  Migration(6, 7) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // Read once, so the copied rows, their icon paths and the renamed files all use the same uid.
    val uid: Int = Process.myUserHandle().uid
    database.execSQL(
      """CREATE TABLE IF NOT EXISTS 'new_AppInfo' (
  'packageName' TEXT NOT NULL,
  'label' TEXT NOT NULL,
  'icon' TEXT,
  'customLabel' TEXT,
  'activityName' TEXT NOT NULL,
  'useActivityName' INTEGER NOT NULL,
  'filter' INTEGER NOT NULL,
  'homeScreen' INTEGER NOT NULL,
  'homeScreenOrder' INTEGER NOT NULL,
  'lastLaunched' INTEGER,
  'launchCount' INTEGER NOT NULL,
  'appSize' INTEGER NOT NULL,
  'uid' INTEGER NOT NULL,
  'installDate' INTEGER,
  'customIcon' TEXT,
  'customIconBack' TEXT,
  'customIconFront' TEXT,
  'customIconMask' TEXT,
  'hidden' INTEGER NOT NULL,
  'pinned' INTEGER NOT NULL,
  'webShortcut' INTEGER NOT NULL,
  PRIMARY KEY('packageName', 'activityName', 'uid')
)"""
    )
    // Non-web-shortcut rows with an icon get the uid appended, e.g. icon "path" with uid 10
    // becomes "path10". NULL icons and web shortcut icons are copied unchanged.
    database.execSQL(
      """
        INSERT INTO 'new_AppInfo'(
          packageName,
          label,
          icon,
          customLabel,
          activityName,
          useActivityName,
          filter,
          homeScreen,
          homeScreenOrder,
          lastLaunched,
          launchCount,
          appSize,
          uid,
          InstallDate,
          customIcon,
          customIconBack,
          customIconFront,
          customIconMask,
          hidden,
          pinned,
          webShortcut
        ) SELECT
            packageName,
            label,
            (CASE WHEN icon IS NOT NULL AND webShortcut = 0 THEN icon || '$uid' ELSE icon END) icon,
            customLabel,
            activityName,
            useActivityName,
            filter,
            homeScreen,
            homeScreenOrder,
            lastLaunched,
            launchCount,
            appSize,
            $uid,
            InstallDate,
            customIcon,
            customIconBack,
            customIconFront,
            customIconMask,
            hidden,
            pinned,
            webShortcut
          FROM 'AppInfo'
      """.trimIndent()
    )
    // Dropping the old table first frees the AppInfo name for the rename on the next line.
    database.execSQL("DROP TABLE 'AppInfo'")
    database.execSQL("ALTER TABLE 'new_AppInfo' RENAME TO 'AppInfo'")
    // Stored icon files get the user uid appended, matching the migrated icon paths
    val files =
      context
        .filesDir
        .absoluteFile
        .listFiles { file -> file.name.startsWith("appIcon") }
        ?: emptyArray()
    files.forEach { file ->
      file.renameTo(File(file.absolutePath + uid))
    }
  }
}
