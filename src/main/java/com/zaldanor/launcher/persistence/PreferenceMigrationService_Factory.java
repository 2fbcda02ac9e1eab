/*
 * Builds a PreferenceMigrationService from a target version number, the SharedPreferences store to
 * migrate, and the set of migrations. All three are read from their providers on every get call.
 * The service comes from a direct constructor call, so each call returns a new object.
 */
package com.zaldanor.launcher.persistence;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class PreferenceMigrationService_Factory implements Factory<PreferenceMigrationService> {
  /**
   * The version arrives as a boxed Integer, but newInstance takes a plain int.
   */
  private final Provider<Integer> currentVersionProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Set<Migration<SharedPreferences>>> migrationsProvider;

  public PreferenceMigrationService_Factory(Provider<Integer> currentVersionProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    this.currentVersionProvider = currentVersionProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public PreferenceMigrationService get() {
    // The Integer from currentVersionProvider is unboxed to fit newInstance's int parameter, so a
    // null version would throw a NullPointerException here before the service is built.
    return newInstance(currentVersionProvider.get(), sharedPreferencesProvider.get(), migrationsProvider.get());
  }

  public static PreferenceMigrationService_Factory create(
      Provider<Integer> currentVersionProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    return new PreferenceMigrationService_Factory(currentVersionProvider, sharedPreferencesProvider, migrationsProvider);
  }

  public static PreferenceMigrationService newInstance(int currentVersion,
      SharedPreferences sharedPreferences, Set<Migration<SharedPreferences>> migrations) {
    // The migration set is passed through unchanged; the constructor receives exactly what the
    // provider returned.
    return new PreferenceMigrationService(currentVersion, sharedPreferences, migrations);
  }
}
