/*
 * Wires up migration of the default SharedPreferences. Each of seven Migration objects is added to
 * a Dagger multibound set, and the companion hands that set to PreferenceMigrationService together
 * with PREFERENCES_VERSION and the app's default preferences. The companion also exposes one
 * shared Gson instance.
 */
package com.garberia.launcher.data.di

import android.app.Application
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.garberia.launcher.persistence.Migration
import com.garberia.launcher.persistence.MigrationService
import com.garberia.launcher.persistence.PreferenceMigrationService
import com.garberia.launcher.persistence.migrations.Migration0To1
import com.garberia.launcher.persistence.migrations.Migration1To2
import com.garberia.launcher.persistence.migrations.Migration2To3
import com.garberia.launcher.persistence.migrations.Migration3to4
import com.garberia.launcher.persistence.migrations.Migration4To5
import app.migrations.FontSelectionMigration
import com.garberia.launcher.persistence.migrations.Migration6To7
import com.google.gson.Gson

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
internal abstract class PreferencesModule {
    companion object {
        /**
         * Created once with the companion, so every injection of Gson receives this same object
         * even though the provider is unscoped.
         */
        private val providesGson = Gson()

        @Provides
        fun getProvidesGson() = providesGson

        @Provides
        internal fun providesMigrationService(
            application: Application,
            migrations: Set<@JvmSuppressWildcards Migration<SharedPreferences>>,
        ): MigrationService =
            PreferenceMigrationService(
                PREFERENCES_VERSION,
                PreferenceManager.getDefaultSharedPreferences(application),
                migrations,
            )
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

    @Binds
    @IntoSet
    internal abstract fun bindsIntoSetMigration3To4(impl: Migration3to4): Migration<SharedPreferences>

    @Binds
    @IntoSet
    internal abstract fun bindsIntoSetMigration4To5(impl: Migration4To5): Migration<SharedPreferences>

    /**
     * The method name and the class name differ here. Only the bound type matters to Dagger, which
     * adds this object to the set.
     */
    @Binds
    @IntoSet
    internal abstract fun bindsIntoSetMigration5To6(impl: FontSelectionMigration): Migration<SharedPreferences>

    @Binds
    @IntoSet
    internal abstract fun bindsIntoSetMigration6To7(impl: Migration6To7): Migration<SharedPreferences>
}
