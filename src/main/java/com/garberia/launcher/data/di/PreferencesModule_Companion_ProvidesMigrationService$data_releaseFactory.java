/*
 * Builds the MigrationService from the Application and the set of SharedPreferences migrations,
 * and pulls both from their providers on every get. The migrations arrive as one Set, so their
 * iteration order is whatever that Set gives; this factory imposes no order of its own.
 */
package com.garberia.launcher.data.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.garberia.launcher.persistence.Migration;
import com.garberia.launcher.persistence.MigrationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class PreferencesModule_Companion_ProvidesMigrationService$data_releaseFactory implements Factory<MigrationService> {
  private final Provider<Application> applicationProvider;

  /**
   * Provider of the whole set of Migration<SharedPreferences> objects; the set is passed on as
   * received, including when it is empty.
   */
  private final Provider<Set<Migration<SharedPreferences>>> migrationsProvider;

  public PreferencesModule_Companion_ProvidesMigrationService$data_releaseFactory(
      Provider<Application> applicationProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    this.applicationProvider = applicationProvider;
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public MigrationService get() {
    // The Application is fetched before the migration set, matching the parameter order of the
    // module method.
    return providesMigrationService$data_release(applicationProvider.get(), migrationsProvider.get());
  }

  public static PreferencesModule_Companion_ProvidesMigrationService$data_releaseFactory create(
      Provider<Application> applicationProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    return new PreferencesModule_Companion_ProvidesMigrationService$data_releaseFactory(applicationProvider, migrationsProvider);
  }

  public static MigrationService providesMigrationService$data_release(Application application,
      Set<Migration<SharedPreferences>> migrations) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.Companion.providesMigrationService$launcher(application, migrations));
  }
}
