/*
 * Builds a MigrationService by passing the Application and a set of SharedPreferences migrations
 * to PersistenceModule.providesMigrationService$app_release. Both inputs are kept as Provider
 * fields from construction and are queried only when get() runs. The static method then throws a
 * NullPointerException with a fixed message if the module returns no service.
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

/** Provide {@link MigrationService} access for rest of application */
public final class PersistenceModule_ProvidesMigrationService$app_releaseFactory implements Factory<MigrationService> {
  private final Provider<Application> applicationProvider;

  /**
   * The whole set of migrations is supplied in one value, and an empty set is passed on unchanged.
   */
  private final Provider<Set<Migration<SharedPreferences>>> migrationsProvider;

  public PersistenceModule_ProvidesMigrationService$app_releaseFactory(
      Provider<Application> applicationProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    this.applicationProvider = applicationProvider;
    this.migrationsProvider = migrationsProvider;
  }

  public static PersistenceModule_ProvidesMigrationService$app_releaseFactory create(
      Provider<Application> applicationProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    return new PersistenceModule_ProvidesMigrationService$app_releaseFactory(applicationProvider, migrationsProvider);
  }

  /**
   * This static form lets a caller that already holds both values skip the providers and still get
   * the same null check.
   */
  public static MigrationService providesMigrationService$app_release(Application application,
      Set<Migration<SharedPreferences>> migrations) {
    return Preconditions.checkNotNull(
        PersistenceModule.providesMigrationService$app_release(application, migrations), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MigrationService get() {
    // Java evaluates arguments left to right, so the Application is fetched before the migration
    // set. Each call returns whatever the module method produces, with no caching here.
    return providesMigrationService$app_release(applicationProvider.get(), migrationsProvider.get());
  }
}
