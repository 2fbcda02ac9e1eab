/*
 * Builds the MigrationService by passing the application and the set of SharedPreferences
 * migrations to the persistence module's companion. Both inputs are read from their providers on
 * every get call. The factory keeps only the two providers, so it can be created once and asked
 * repeatedly, and each call returns whatever the companion produces for that call.
 */
package com.zaldanor.launcher.persistence.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.zaldanor.launcher.persistence.Migration;
import com.zaldanor.launcher.persistence.MigrationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class PersistenceModule_Companion_ProvidesMigrationService$app_releaseFactory implements Factory<MigrationService> {
  private final Provider<Application> applicationProvider;

  /**
   * The whole migration set is fetched as one value and passed on as it comes, with no ordering
   * imposed here.
   */
  private final Provider<Set<Migration<SharedPreferences>>> migrationsProvider;

  public PersistenceModule_Companion_ProvidesMigrationService$app_releaseFactory(
      Provider<Application> applicationProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    this.applicationProvider = applicationProvider;
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public MigrationService get() {
    // Each input is read from its provider at call time, so a changed application or migration set
    // is picked up on the next call.
    return providesMigrationService$app_release(applicationProvider.get(), migrationsProvider.get());
  }

  public static PersistenceModule_Companion_ProvidesMigrationService$app_releaseFactory create(
      Provider<Application> applicationProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    return new PersistenceModule_Companion_ProvidesMigrationService$app_releaseFactory(applicationProvider, migrationsProvider);
  }

  public static MigrationService providesMigrationService$app_release(Application application,
      Set<Migration<SharedPreferences>> migrations) {
    // checkNotNullFromProvides throws rather than returning null if the companion produces no
    // service.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.Companion.providesMigrationService$app_release(application, migrations));
  }
}
