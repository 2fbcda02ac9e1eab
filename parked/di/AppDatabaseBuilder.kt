/*
 * Creates the Room database for BeforeDb, stored in the file before.v2.1.db, and registers the
 * schema migrations that Room runs when it opens an older stored version.
 */
package di

import android.content.Context
import androidx.room.Room
import app.migrations.Migration1To2
import app.migrations.Migration2To3
import app.migrations.Migration3To4
import app.migrations.Migration4To5
import app.migrations.Migration5To6
import app.migrations.Migration7To8
import com.garberia.launcher.db.BeforeDb

object AppDatabaseBuilder {
    fun buildDatabase(context: Context): BeforeDb {
        // Two of the migrations take the context because their constructors require it.
        return Room.databaseBuilder(context, BeforeDb::class.java, "before.v2.1.db")
            .addMigrations(
                Migration1To2(),
                Migration2To3(),
                Migration3To4(),
                Migration4To5(),
                Migration5To6(context),
                Migration7To8(context)
            ).build()
    }
}
