/*
 * Upgrades the database from schema 7 to 8 by tagging each NotificationInfo row with the current
 * user's uid. It appends "." plus the uid to the row's three stored image paths. It then renames
 * the matching files in the app's files directory the same way, so paths and files stay in step.
 */
package com.garberia.launcher.db.migrations

import android.content.Context
import android.os.Process
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garberia.launcher.common.extensions.uid
import java.io.File

class Migration7To8(private val context: Context) : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val uid: Int = Process.myUserHandle().uid

        // Existing rows take the current uid through the column default.
        database.execSQL("ALTER TABLE 'NotificationInfo' ADD COLUMN 'userUid' INTEGER NOT NULL DEFAULT $uid")
        // In SQLite, NULL || text is NULL, so a NULL path stays NULL instead of becoming just the
        // suffix. For example, "p" with uid 10 becomes "p.10".
        database.execSQL(
            """
      UPDATE 'NotificationInfo'
      SET
        smallIconPath = smallIconPath || '.$uid',
        largeIconPath = largeIconPath || '.$uid',
        extraPicture = extraPicture || '.$uid'
      """.trimIndent()
        )

        // Stored notification images get a ".<uid>" suffix, matching the updated paths
        val files: Array<out File> = context.filesDir.absoluteFile
            .listFiles { f -> f.name.startsWith("notification") || f.name.contains("extraPicture") }
            ?: emptyArray()
        files.forEach { file ->
            file.renameTo(File(file.absolutePath + "." + uid))
        }
    }
}
