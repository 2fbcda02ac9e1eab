package di

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.persistence.Migration
import app.persistence.MigrationService
import app.persistence.PreferencesMigrator
import com.google.gson.Gson

abstract class GsonModule {

    companion object {
        /**
         * One Gson instance is shared by every caller of provideGson.
         */
        private val gson: Gson = Gson()

        fun provideGson(): Gson = gson

        /**
         * Preferences are migrated from their stored version up to version 10 using the supplied
         * migrations.
         */
        fun createMigratingStore(application: Application, migrations: Set<@JvmSuppressWildcards Migration<SharedPreferences>>): MigrationService {
            val pref = PreferenceManager.getDefaultSharedPreferences(application)
            // 10 is the current preferences version: the end of the last migration (9 to 10)
            return PreferencesMigrator(10, pref, migrations)
        }

    }
}
