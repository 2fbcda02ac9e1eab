package di

import android.app.Application
import androidx.preference.PreferenceManager
import app.persistence.MigratingStore
import app.persistence.Migration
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
         * Preferences are migrated from their stored version up to version 12 using the supplied
         * migrations.
         */
        fun createMigratingStore(application: Application, migrations: Set<@JvmSuppressWildcards Migration>): MigratingStore {
            val pref = PreferenceManager.getDefaultSharedPreferences(application)
            // 12 is the current preferences version
            return PreferencesMigrator(12, pref, migrations)
        }

    }
}
