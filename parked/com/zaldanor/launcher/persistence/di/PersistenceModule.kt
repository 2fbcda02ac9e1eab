/*
 * Wires preference persistence into Dagger. One shared Gson instance is provided, and a
 * MigrationService is built from the default SharedPreferences, the target version and every
 * Migration<SharedPreferences> contributed to a multibound set. Each @Binds @IntoSet method adds
 * one migration to that set, so a new migration needs its own binding here.
 */
package com.zaldanor.launcher.persistence.di

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.zaldanor.launcher.persistence.Migration
import com.zaldanor.launcher.persistence.MigrationService
import com.zaldanor.launcher.persistence.PreferenceMigrationService
import com.zaldanor.launcher.persistence.migrations.Migration0To1
import com.zaldanor.launcher.persistence.migrations.Migration1To2
import com.zaldanor.launcher.persistence.migrations.Migration2To3
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Target version handed to PreferenceMigrationService.
 */
private const val PREFERENCES_VERSION = 3

@Module
abstract class PersistenceModule {
    companion object {
        /**
         * Created once, so every Gson injected through this module is the same instance.
         */
        private val providesGson = Gson()

        @Provides
        fun getProvidesGson(): Gson {
            return providesGson
        }

        @Provides
        internal fun providesMigrationService(
            application: Application,
            migrations: Set<@JvmSuppressWildcards Migration<SharedPreferences>>
        ): MigrationService {
            return PreferenceMigrationService(
                PREFERENCES_VERSION,
                PreferenceManager.getDefaultSharedPreferences(application),
                migrations
            )
        }
    }

    @Binds
    @IntoSet
    internal abstract fun bindsIntoSetMigration0To1(impl: Migration0To1): Migration<SharedPreferences>

    @Binds
    @IntoSet
    internal abstract fun bindsIntoSetMigration1To2(impl: Migration1To2): Migration<SharedPreferences>

    @Binds
    @IntoSet
    internal abstract fun bindsIntoSetMigration2To3(impl: Migration2To3): Migration<SharedPreferences>
}
